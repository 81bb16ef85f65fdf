/*
 * The end of a range of custom XML markup moved away in a tracked change
 * (w:customXmlMoveFromRangeEnd).
 */
package com.syterel.office.word.customMarkup;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.word.MarkupRange;
import com.syterel.xml.stream.XMLStreamException;

public class CustomXmlMoveFromEnd extends MarkupRange
{
	public CustomXmlMoveFromEnd()
	{

	}

	public CustomXmlMoveFromEnd(InternalXMLStreamReader reader) throws XMLStreamException
	{
		read(reader, "customXmlMoveFromRangeEnd");
	}

	public CustomXmlMoveFromEnd clone()
	{
		return copyTo(new CustomXmlMoveFromEnd());
	}

	public String toString()
	{
		return toString("customXmlMoveFromRangeEnd", "");
	}
}
