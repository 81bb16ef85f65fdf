/*
 * The end of a range of custom XML markup inserted in a tracked change (w:customXmlInsRangeEnd).
 */
package com.syterel.office.word.customMarkup;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.word.MarkupRange;
import com.syterel.xml.stream.XMLStreamException;

public class CustomXmlInsertionEnd extends MarkupRange
{
	public CustomXmlInsertionEnd()
	{

	}

	public CustomXmlInsertionEnd(InternalXMLStreamReader reader) throws XMLStreamException
	{
		read(reader, "customXmlInsRangeEnd");
	}

	public CustomXmlInsertionEnd clone()
	{
		return copyTo(new CustomXmlInsertionEnd());
	}

	public String toString()
	{
		return toString("customXmlInsRangeEnd", "");
	}
}
