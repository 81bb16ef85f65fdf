/*
 * The end of a range of custom XML markup deleted in a tracked change (w:customXmlDelRangeEnd).
 */
package com.syterel.office.word.customMarkup;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.word.MarkupRange;
import com.syterel.xml.stream.XMLStreamException;

public class CustomXmlDeletionEnd extends MarkupRange
{
	public CustomXmlDeletionEnd()
	{

	}

	public CustomXmlDeletionEnd(InternalXMLStreamReader reader) throws XMLStreamException
	{
		read(reader, "customXmlDelRangeEnd");
	}

	public CustomXmlDeletionEnd clone()
	{
		return copyTo(new CustomXmlDeletionEnd());
	}

	public String toString()
	{
		return toString("customXmlDelRangeEnd", "");
	}
}
