/*
 * The start of a range of custom XML markup moved here in a tracked change
 * (w:customXmlMoveToRangeStart), with the author and date of the change.
 */
package com.syterel.office.word.customMarkup;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class CustomXmlMoveToStart extends CustomXmlRangeStart
{
	public CustomXmlMoveToStart()
	{
		super("customXmlMoveToRangeStart");
	}

	public CustomXmlMoveToStart(InternalXMLStreamReader reader) throws XMLStreamException
	{
		this();
		read(reader);
	}

	public CustomXmlMoveToStart clone()
	{
		return copyStartTo(new CustomXmlMoveToStart());
	}
}
