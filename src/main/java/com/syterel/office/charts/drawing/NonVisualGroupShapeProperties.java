/*
 * Groups the general non-visual properties and the group-specific ones under a chart drawing
 * nvGrpSpPr element. read hands the cNvPr and cNvGrpSpPr children to their own parsers. copy
 * duplicates both, and toString writes each child only if it has content.
 */
package com.syterel.office.charts.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

final class NonVisualGroupShapeProperties
{
	/**
	 * Both fields start non-null, read only assigns newly built objects, and no setters exist, so
	 * the later methods use them without null checks. The getters return these live instances.
	 */
	private NonVisualProperties nonVisualProperties = new NonVisualProperties();
	private NonVisualGroupProperties nonVisualGroupProperties = new NonVisualGroupProperties();

	public final Object clone() throws CloneNotSupportedException
	{
		return copy();
	}

	NonVisualGroupShapeProperties()
	{

	}

	NonVisualGroupShapeProperties(InternalXMLStreamReader reader) throws XMLStreamException
	{
		read(reader);
	}

	/**
	 * Ends on the nvGrpSpPr end element without advancing past it. Children are matched by local
	 * name in the chart drawing namespace, and a repeated child replaces the earlier one.
	 */
	private void read(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("cNvGrpSpPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing"))
			{
				nonVisualGroupProperties = new NonVisualGroupProperties(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("cNvPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing"))
			{
				nonVisualProperties = new NonVisualProperties(reader);
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("nvGrpSpPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing"))
			{
				break;
			}

			reader.get().next();
		}
	}

	public final NonVisualGroupShapeProperties copy()
	{
		NonVisualGroupShapeProperties copy = new NonVisualGroupShapeProperties();

		copy.nonVisualGroupProperties = nonVisualGroupProperties.copy();
		copy.nonVisualProperties = nonVisualProperties.clone();

		return copy;
	}

	public final String toString()
	{
		String result = "<cdr:nvGrpSpPr>";

		String disp = nonVisualProperties.toString();

		if (!NonVisualProperties.isEmpty(disp))
		{
			result = result + disp;
		}

		disp = nonVisualGroupProperties.toString();

		// Compared with the exact empty output of NonVisualGroupProperties.toString. A group with
		// no locking therefore yields <cdr:nvGrpSpPr> followed directly by the cNvPr text, or by
		// the closing tag.
		if (!disp.equals("<cdr:cNvGrpSpPr></cdr:cNvGrpSpPr>"))
		{
			result = result + disp;
		}

		result = result + "</cdr:nvGrpSpPr>";

		return result;
	}

	final NonVisualGroupProperties getNonVisualGroupProperties()
	{
		return nonVisualGroupProperties;
	}

	final NonVisualProperties getNonVisualProperties()
	{
		return nonVisualProperties;
	}
}
