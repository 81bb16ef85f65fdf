/*
 * The chart drawing's cdr:nvGraphicFramePr element: a graphic frame's cdr:cNvPr (id, name, ...)
 * and cdr:cNvGraphicFramePr (locks). A part left as it was made is not written.
 */
package com.syterel.office.charts.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

final class GraphicFrameNonVisualProperties
{
	/**
	 * Both parts start as new empty objects rather than null, so clone and toString need no null
	 * checks, and a frame read without either child still has parts to set values on.
	 */
	private NonVisualProperties nonVisualProperties = new NonVisualProperties();
	private NonVisualGraphicFrameProperties nonVisualDrawingProperties = new NonVisualGraphicFrameProperties();

	GraphicFrameNonVisualProperties()
	{

	}

	/**
	 * Expects the reader on the cdr:nvGraphicFramePr start tag and stops on its end tag. A
	 * repeated cNvPr or cNvGraphicFramePr replaces the one read before it, and any other child is
	 * passed over by next().
	 */
	GraphicFrameNonVisualProperties(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (!(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("nvGraphicFramePr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing")))
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("cNvPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing"))
			{
				nonVisualProperties = new NonVisualProperties(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("cNvGraphicFramePr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing"))
			{
				nonVisualDrawingProperties = new NonVisualGraphicFrameProperties(reader);
			}

			reader.get().next();
		}
	}

	/**
	 * True for the element written with nothing set.
	 */
	static boolean isEmpty(String value)
	{
		// Compares against what toString gives when both parts are dropped, so a caller holding
		// the written form can leave the whole element out.
		return value.equals("<cdr:nvGraphicFramePr></cdr:nvGraphicFramePr>");
	}

	public GraphicFrameNonVisualProperties clone()
	{
		GraphicFrameNonVisualProperties copy = new GraphicFrameNonVisualProperties();
		copy.nonVisualProperties = nonVisualProperties.clone();
		// NonVisualGraphicFrameProperties offers copy rather than clone. Both calls make new part
		// objects, so the copy does not share its part objects with this one.
		copy.nonVisualDrawingProperties = nonVisualDrawingProperties.copy();

		return copy;
	}

	public String toString()
	{
		String result = "<cdr:nvGraphicFramePr>";
		String disp = nonVisualProperties.toString();

		// The cNvPr part is dropped when NonVisualProperties.isEmpty judges its written form
		// empty.
		if (!NonVisualProperties.isEmpty(disp))
		{
			result = result + disp;
		}

		disp = nonVisualDrawingProperties.toString();

		// The locks part writes as this empty element whenever no locking is set, and it is then
		// left out.
		if (!disp.equals("<cdr:cNvGraphicFramePr></cdr:cNvGraphicFramePr>"))
		{
			result = result + disp;
		}

		return result + "</cdr:nvGraphicFramePr>";
	}

	final NonVisualProperties getNonVisualProperties()
	{
		return nonVisualProperties;
	}

	final NonVisualGraphicFrameProperties getNonVisualDrawingProperties()
	{
		return nonVisualDrawingProperties;
	}
}
