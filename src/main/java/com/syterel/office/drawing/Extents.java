/*
 * The DrawingML ext element: the size of a shape's bounding box, width and height (cx, cy),
 * in English Metric Units.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Unit;
import com.syterel.xml.stream.XMLStreamException;

public class Extents
{
	private Unit cx = new Unit();
	private Unit cy = new Unit();

	public Extents()
	{

	}

	public Extents(Unit cx, Unit cy)
	{
		this.cx = cx;
		this.cy = cy;
	}

	/**
	 * Expects the reader on the ext start tag and leaves it on the end tag.
	 */
	public Extents(InternalXMLStreamReader reader) throws XMLStreamException
	{
		cx = new Unit(reader.get().getAttributeValue(null, "cx"));
		cy = new Unit(reader.get().getAttributeValue(null, "cy"));
		XmlFragments.skipTo(reader, "ext");
	}

	@Override
	public Extents clone()
	{
		return new Extents(cx.clone(), cy.clone());
	}

	@Override
	public String toString()
	{
		return "<a:ext cx=\"" + cx.toEnglishMetricUnit() + "\" cy=\"" + cy.toEnglishMetricUnit() + "\"/>";
	}
}
