/*
 * The chart drawing's cdr:ext element: the width and height (cx, cy) of an element anchored at an
 * absolute size, in English Metric Units.
 */
package com.syterel.office.charts.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Unit;
import com.syterel.xml.stream.XMLStreamException;

public class ShapeExtent
{
	private Unit width = new Unit();
	private Unit height = new Unit();

	public ShapeExtent()
	{

	}

	public ShapeExtent(Unit width, Unit height)
	{
		this.width = width;
		this.height = height;
	}

	ShapeExtent(InternalXMLStreamReader reader) throws XMLStreamException
	{
		// cx and cy are taken from the start tag before the loop. The loop then passes over any
		// children until </cdr:ext>, so nothing inside the element is kept.
		width = new Unit(reader.get().getAttributeValue(null, "cx"));
		height = new Unit(reader.get().getAttributeValue(null, "cy"));

		while (!(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("ext") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing")))
		{
			reader.get().next();
		}
	}

	public ShapeExtent clone()
	{
		// The Unit objects are cloned rather than shared, so changing the copy's width or height
		// leaves this extent as it is.
		return new ShapeExtent(width.clone(), height.clone());
	}

	public String toString()
	{
		// Both values are written in English Metric Units through toEnglishMetricUnit. The tag is
		// self-closing because no children are held.
		return "<cdr:ext cx=\"" + width.toEnglishMetricUnit() + "\" cy=\"" + height.toEnglishMetricUnit() + "\"/>";
	}
}
