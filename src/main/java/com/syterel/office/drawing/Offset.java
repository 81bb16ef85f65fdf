/*
 * The DrawingML off element: the position of a shape's bounding box, top left corner (x, y),
 * in English Metric Units.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Unit;
import com.syterel.xml.stream.XMLStreamException;

public class Offset
{
	private Unit x = new Unit();
	private Unit y = new Unit();

	public Offset()
	{

	}

	public Offset(Unit x, Unit y)
	{
		this.x = x;
		this.y = y;
	}

	/**
	 * Expects the reader on the off start tag and leaves it on the end tag.
	 */
	public Offset(InternalXMLStreamReader reader) throws XMLStreamException
	{
		x = new Unit(reader.get().getAttributeValue(null, "x"));
		y = new Unit(reader.get().getAttributeValue(null, "y"));
		XmlFragments.skipTo(reader, "off");
	}

	@Override
	public Offset clone()
	{
		return new Offset(x.clone(), y.clone());
	}

	@Override
	public String toString()
	{
		return "<a:off x=\"" + x.toEnglishMetricUnit() + "\" y=\"" + y.toEnglishMetricUnit() + "\"/>";
	}
}
