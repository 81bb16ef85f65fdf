/*
 * The chart drawing's cdr:txBody element: the text of a shape, its DrawingML body properties,
 * list style and paragraphs.
 */
package com.syterel.office.charts.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class ShapeTextBody extends com.syterel.office.drawing.ShapeTextBody
{
	public ShapeTextBody()
	{

	}

	ShapeTextBody(InternalXMLStreamReader reader) throws XMLStreamException
	{
		super(reader);
	}

	@Override
	public ShapeTextBody clone()
	{
		ShapeTextBody copy = new ShapeTextBody();
		copyTo(copy);

		return copy;
	}

	@Override
	public String toString()
	{
		return toXml("cdr:txBody");
	}
}
