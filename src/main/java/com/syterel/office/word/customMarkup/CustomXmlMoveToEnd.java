/*
 * The end of a range of custom XML markup moved here in a tracked change
 * (w:customXmlMoveToRangeEnd).
 */
package com.syterel.office.word.customMarkup;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.word.MarkupRange;
import com.syterel.xml.stream.XMLStreamException;

public class CustomXmlMoveToEnd extends MarkupRange
{
	public CustomXmlMoveToEnd()
	{

	}

	public CustomXmlMoveToEnd(InternalXMLStreamReader reader) throws XMLStreamException
	{
		read(reader, "customXmlMoveToRangeEnd");
	}

	public CustomXmlMoveToEnd clone()
	{
		return copyTo(new CustomXmlMoveToEnd());
	}

	public String toString()
	{
		return toString("customXmlMoveToRangeEnd", "");
	}
}
