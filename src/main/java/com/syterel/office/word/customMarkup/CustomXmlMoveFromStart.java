/*
 * The start of a range of custom XML markup moved away in a tracked change
 * (w:customXmlMoveFromRangeStart), with the author and date of the change.
 */
package com.syterel.office.word.customMarkup;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class CustomXmlMoveFromStart extends CustomXmlRangeStart
{
	public CustomXmlMoveFromStart()
	{
		super("customXmlMoveFromRangeStart");
	}

	public CustomXmlMoveFromStart(InternalXMLStreamReader reader) throws XMLStreamException
	{
		this();
		read(reader);
	}

	public CustomXmlMoveFromStart clone()
	{
		return copyStartTo(new CustomXmlMoveFromStart());
	}
}
