/*
 * The chart drawing's cdr:nvSpPr element: a shape's cdr:cNvPr (id, name, ...) and cdr:cNvSpPr
 * (text box, locks). A part left as it was made is not written.
 */
package com.syterel.office.charts.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

final class ShapeNonVisual
{
	/**
	 * Both parts start as new empty objects rather than null, so copy and toString need no null
	 * checks, and a shape read without either child still has parts to set values on.
	 */
	private NonVisualProperties nonVisualProperties = new NonVisualProperties();
	private NonVisualShapeProperties nonVisualShapeProperties = new NonVisualShapeProperties();

	ShapeNonVisual()
	{

	}

	/**
	 * Expects the reader on the cdr:nvSpPr start tag and stops on its end tag. A repeated cNvPr or
	 * cNvSpPr replaces the one read before it, and other children are passed over.
	 */
	ShapeNonVisual(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (!(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("nvSpPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing")))
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("cNvPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing"))
			{
				nonVisualProperties = new NonVisualProperties(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("cNvSpPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing"))
			{
				nonVisualShapeProperties = new NonVisualShapeProperties(reader);
			}

			reader.get().next();
		}
	}

	final ShapeNonVisual copy()
	{
		ShapeNonVisual copy = new ShapeNonVisual();
		copy.nonVisualProperties = nonVisualProperties.clone();
		// NonVisualShapeProperties offers copy where NonVisualProperties offers clone. Both make
		// new part objects, so the copy shares neither part object with this one.
		copy.nonVisualShapeProperties = nonVisualShapeProperties.copy();

		return copy;
	}

	public final String toString()
	{
		String result = "<cdr:nvSpPr>";
		String disp = nonVisualProperties.toString();

		// The cNvPr part is dropped when NonVisualProperties.isEmpty judges its written form
		// empty.
		if (!NonVisualProperties.isEmpty(disp))
		{
			result = result + disp;
		}

		disp = nonVisualShapeProperties.toString();

		// The cNvSpPr part is dropped when it is neither a text box nor locked. With both parts
		// dropped, the result is <cdr:nvSpPr></cdr:nvSpPr>.
		if (!disp.equals("<cdr:cNvSpPr></cdr:cNvSpPr>"))
		{
			result = result + disp;
		}

		return result + "</cdr:nvSpPr>";
	}

	final NonVisualProperties getNonVisualProperties()
	{
		return nonVisualProperties;
	}

	final NonVisualShapeProperties getNonVisualShapeProperties()
	{
		return nonVisualShapeProperties;
	}
}
