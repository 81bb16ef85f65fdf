/*
 * The chart drawing's cdr:style element: the DrawingML style of a shape, connector or picture,
 * its line, fill, effect and font taken from the theme by reference.
 */
package com.syterel.office.charts.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class ShapeStyle extends com.syterel.office.drawing.ShapeStyle
{
	public ShapeStyle()
	{

	}

	ShapeStyle(InternalXMLStreamReader reader) throws XMLStreamException
	{
		super(reader);
	}

	@Override
	public ShapeStyle clone()
	{
		ShapeStyle copy = new ShapeStyle();
		copyTo(copy);

		return copy;
	}

	@Override
	public String toString()
	{
		return toXml("cdr:style");
	}
}
