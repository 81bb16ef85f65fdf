/*
 * Groups the general non-visual properties and the connector-specific ones under a chart drawing
 * nvCxnSpPr element. read dispatches the cNvPr and cNvCxnSpPr children to their own parsers. copy
 * duplicates both, and toString writes only the children whose output is not empty.
 */
package com.syterel.office.charts.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

final class NonVisualConnectorShapeProperties
{
	/**
	 * Both fields start non-null, read only replaces them with newly built objects, and there are
	 * no setters, so copy and toString dereference them without checks.
	 */
	private NonVisualProperties nonVisualProperties = new NonVisualProperties();
	private NonVisualConnectorProperties nonVisualConnectorProperties = new NonVisualConnectorProperties();

	public final Object clone() throws CloneNotSupportedException
	{
		return copy();
	}

	public NonVisualConnectorShapeProperties()
	{

	}

	NonVisualConnectorShapeProperties(InternalXMLStreamReader reader) throws XMLStreamException
	{
		read(reader);
	}

	/**
	 * Stops on the nvCxnSpPr end element without calling next, leaving the reader there for the
	 * caller. If a child repeats, the later one replaces the earlier.
	 */
	private void read(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("cNvCxnSpPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing"))
			{
				nonVisualConnectorProperties = new NonVisualConnectorProperties(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("cNvPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing"))
			{
				nonVisualProperties = new NonVisualProperties(reader);
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("nvCxnSpPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing"))
			{
				break;
			}

			reader.get().next();
		}
	}

	public final NonVisualConnectorShapeProperties copy()
	{
		NonVisualConnectorShapeProperties copy = new NonVisualConnectorShapeProperties();

		copy.nonVisualConnectorProperties = nonVisualConnectorProperties.copy();
		copy.nonVisualProperties = nonVisualProperties.clone();

		return copy;
	}

	public final String toString()
	{
		String result = "<cdr:nvCxnSpPr>";

		String disp = nonVisualProperties.toString();

		if (!NonVisualProperties.isEmpty(disp))
		{
			result = result + disp;
		}

		disp = nonVisualConnectorProperties.toString();

		// Drops the connector child when it has no content by comparing with the exact text
		// NonVisualConnectorProperties.toString gives when all its parts are null. If that format
		// changes, this literal must change with it.
		if (!disp.equals("<cdr:cNvCxnSpPr></cdr:cNvCxnSpPr>"))
		{
			result = result + disp;
		}

		result = result + "</cdr:nvCxnSpPr>";

		return result;
	}

	final NonVisualConnectorProperties getNonVisualConnectorProperties()
	{
		return nonVisualConnectorProperties;
	}

	final NonVisualProperties getNonVisualProperties()
	{
		return nonVisualProperties;
	}
}
