/*
 * The chart drawing's cdr:cNvPr element: the id, name, description, title and hidden flag of a
 * shape, connector, picture, group or graphic frame, held as the DrawingML a:cNvPr holds them.
 */
package com.syterel.office.charts.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.drawing.NonVisualDrawingProperties;
import com.syterel.xml.stream.XMLStreamException;

public class NonVisualProperties extends NonVisualDrawingProperties
{
	public NonVisualProperties()
	{

	}

	NonVisualProperties(InternalXMLStreamReader reader) throws XMLStreamException
	{
		super(reader);
	}

	@Override
	public NonVisualProperties clone()
	{
		NonVisualProperties copy = new NonVisualProperties();
		copyTo(copy);

		return copy;
	}

	@Override
	public String toString()
	{
		return toXml("cdr:cNvPr");
	}
}
