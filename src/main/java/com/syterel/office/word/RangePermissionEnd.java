/*
 * The end of a range that given editors may change (w:permEnd).
 */
package com.syterel.office.word;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class RangePermissionEnd extends MarkupRange
{
	public RangePermissionEnd()
	{

	}

	public RangePermissionEnd(InternalXMLStreamReader reader) throws XMLStreamException
	{
		read(reader, "permEnd");
	}

	public RangePermissionEnd clone()
	{
		return copyTo(new RangePermissionEnd());
	}

	public String toString()
	{
		return toString("permEnd", "");
	}
}
