/*
 * Groups the general non-visual properties and the picture-specific ones under a chart drawing
 * nvPicPr element. read hands the cNvPr and cNvPicPr children to their own parsers. copy
 * duplicates both, and toString writes each child only when its output carries content.
 */
package com.syterel.office.charts.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

final class NonVisualPictureShapeProperties
{
	/**
	 * Both fields start non-null, read only replaces them with newly built objects, and there are
	 * no setters, so copy and toString need no null checks.
	 */
	private NonVisualProperties nonVisualProperties = new NonVisualProperties();
	private NonVisualPictureProperties nonVisualPictureProperties = new NonVisualPictureProperties();

	public final Object clone() throws CloneNotSupportedException
	{
		return copy();
	}

	public NonVisualPictureShapeProperties()
	{

	}

	NonVisualPictureShapeProperties(InternalXMLStreamReader reader) throws XMLStreamException
	{
		read(reader);
	}

	/**
	 * Stops on the nvPicPr end element without advancing, so the caller finds the reader there. If
	 * a child repeats, the later one replaces the earlier.
	 */
	private void read(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("cNvPicPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing"))
			{
				nonVisualPictureProperties = new NonVisualPictureProperties(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("cNvPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing"))
			{
				nonVisualProperties = new NonVisualProperties(reader);
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("nvPicPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing"))
			{
				break;
			}

			reader.get().next();
		}
	}

	public final NonVisualPictureShapeProperties copy()
	{
		NonVisualPictureShapeProperties copy = new NonVisualPictureShapeProperties();

		copy.nonVisualPictureProperties = nonVisualPictureProperties.copy();
		copy.nonVisualProperties = nonVisualProperties.clone();

		return copy;
	}

	public final String toString()
	{
		String result = "<cdr:nvPicPr>";

		String disp = nonVisualProperties.toString();

		if (!NonVisualProperties.isEmpty(disp))
		{
			result = result + disp;
		}

		disp = nonVisualPictureProperties.toString();

		// The empty form matches only when preferRelativeResize is true and there is no locking,
		// since either one adds text to the NonVisualPictureProperties output.
		if (!disp.equals("<cdr:cNvPicPr></cdr:cNvPicPr>"))
		{
			result = result + disp;
		}

		result = result + "</cdr:nvPicPr>";

		return result;
	}

	final NonVisualPictureProperties getNonVisualPictureProperties()
	{
		return nonVisualPictureProperties;
	}

	final NonVisualProperties getNonVisualProperties()
	{
		return nonVisualProperties;
	}
}
