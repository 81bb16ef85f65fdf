/*
 * The cNvPr element of a picture (pic:cNvPr): the same properties as a shape's, written in the
 * picture namespace.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class DrawingObjectProperties extends NonVisualDrawingProperties
{
	public DrawingObjectProperties()
	{

	}

	public DrawingObjectProperties(InternalXMLStreamReader reader) throws XMLStreamException
	{
		super(reader);
	}

	DrawingObjectProperties copy()
	{
		DrawingObjectProperties copy = new DrawingObjectProperties();
		copyTo(copy);

		return copy;
	}

	@Override
	public DrawingObjectProperties clone()
	{
		return copy();
	}

	@Override
	public String toString()
	{
		return toXml("pic:cNvPr");
	}
}
