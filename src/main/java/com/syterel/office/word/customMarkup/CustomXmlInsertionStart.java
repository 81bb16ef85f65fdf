/*
 * The start of a range of custom XML markup inserted in a tracked change
 * (w:customXmlInsRangeStart), with the author and date of the change.
 */
package com.syterel.office.word.customMarkup;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class CustomXmlInsertionStart extends CustomXmlRangeStart
{
	public CustomXmlInsertionStart()
	{
		super("customXmlInsRangeStart");
	}

	public CustomXmlInsertionStart(InternalXMLStreamReader reader) throws XMLStreamException
	{
		this();
		read(reader);
	}

	public CustomXmlInsertionStart clone()
	{
		return copyStartTo(new CustomXmlInsertionStart());
	}
}
