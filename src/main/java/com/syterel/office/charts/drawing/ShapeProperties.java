/*
 * The chart drawing's cdr:spPr element of a shape, connector or picture, or the cdr:grpSpPr of a
 * group: the DrawingML shape properties (position and size, geometry, fill, outline, effects)
 * under the chart drawing's own element name.
 */
package com.syterel.office.charts.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class ShapeProperties extends com.syterel.office.drawing.ShapeProperties
{
	private String qualifiedName = "cdr:spPr";

	public ShapeProperties()
	{

	}

	ShapeProperties(String qualifiedName)
	{
		this.qualifiedName = qualifiedName;
	}

	/**
	 * Expects the reader on the cdr:spPr or cdr:grpSpPr start tag and leaves it on the end tag,
	 * whose name the properties are written under.
	 */
	ShapeProperties(InternalXMLStreamReader reader) throws XMLStreamException
	{
		super(reader);
		qualifiedName = "cdr:" + reader.get().getLocalName();
	}

	@Override
	public ShapeProperties clone()
	{
		ShapeProperties copy = new ShapeProperties(qualifiedName);
		copyTo(copy);

		return copy;
	}

	@Override
	public String toString()
	{
		return toXml(qualifiedName);
	}
}
