/*
 * The chart drawing's cdr:cNvGraphicFramePr element: the locks of a graphic frame.
 */
package com.syterel.office.charts.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.drawing.GraphicFrameLocking;
import com.syterel.xml.stream.XMLStreamException;

final class NonVisualGraphicFrameProperties
{
	/**
	 * Stays null until a:graphicFrameLocks is read or setLocking is called. While it is null,
	 * toString writes an empty element, which GraphicFrameNonVisualProperties then leaves out.
	 */
	private GraphicFrameLocking locking;

	NonVisualGraphicFrameProperties()
	{

	}

	NonVisualGraphicFrameProperties(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (!(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("cNvGraphicFramePr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing")))
		{
			// The locks element belongs to the DrawingML main namespace, not the chart drawing
			// one. A graphicFrameLocks child in the chart drawing namespace would not match this
			// test and would be passed over.
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("graphicFrameLocks") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				locking = new GraphicFrameLocking(reader);
			}

			reader.get().next();
		}
	}

	final NonVisualGraphicFrameProperties copy()
	{
		NonVisualGraphicFrameProperties copy = new NonVisualGraphicFrameProperties();

		// Clones the locks only when there are some. A frame without locks gives a copy whose
		// locking is also null.
		if (locking != null)
		{
			copy.locking = locking.clone();
		}

		return copy;
	}

	public final String toString()
	{
		return "<cdr:cNvGraphicFramePr>" + (locking != null ? locking.toString() : "") + "</cdr:cNvGraphicFramePr>";
	}

	final GraphicFrameLocking getLocking()
	{
		return locking;
	}

	final void setLocking(GraphicFrameLocking locking)
	{
		this.locking = locking;
	}
}
