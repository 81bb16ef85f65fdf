/*
 * The start of a range of custom XML markup deleted in a tracked change
 * (w:customXmlDelRangeStart), with the author and date of the change.
 */
package com.syterel.office.word.customMarkup;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class CustomXmlDeletionStart extends CustomXmlRangeStart
{
	public CustomXmlDeletionStart()
	{
		super("customXmlDelRangeStart");
	}

	public CustomXmlDeletionStart(InternalXMLStreamReader reader) throws XMLStreamException
	{
		this();
		read(reader);
	}

	public CustomXmlDeletionStart clone()
	{
		return copyStartTo(new CustomXmlDeletionStart());
	}
}
