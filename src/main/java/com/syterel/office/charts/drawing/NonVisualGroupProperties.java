/*
 * Holds the non-visual settings of a chart drawing group shape, which here is only its group shape
 * locking. read takes it from a cNvGrpSpPr element and skips extension lists. copy duplicates it,
 * and toString writes it back as a cdr-prefixed fragment.
 */
package com.syterel.office.charts.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.drawing.GroupShapeLocking;
import com.syterel.xml.stream.XMLStreamException;

final class NonVisualGroupProperties
{
	private GroupShapeLocking groupShapeLocking;

	public final Object clone() throws CloneNotSupportedException
	{
		return copy();
	}

	public NonVisualGroupProperties()
	{

	}

	NonVisualGroupProperties(InternalXMLStreamReader reader) throws XMLStreamException
	{
		read(reader);
	}

	/**
	 * The loop runs until the cNvGrpSpPr end element in the chart drawing namespace and leaves the
	 * reader on it. A grpSpLocks child in the main DrawingML namespace is parsed by
	 * GroupShapeLocking, and a second one would replace the first.
	 */
	private void read(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("grpSpLocks") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				groupShapeLocking = new GroupShapeLocking(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				// Advances to the end of the extension list so none of its children are matched
				// above; the content is discarded.
				while (!(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")))
				{
					reader.get().next();
				}
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("cNvGrpSpPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing"))
			{
				break;
			}

			reader.get().next();
		}
	}

	public final NonVisualGroupProperties copy()
	{
		NonVisualGroupProperties copy = new NonVisualGroupProperties();

		if (groupShapeLocking != null)
		{
			copy.groupShapeLocking = groupShapeLocking.clone();
		}

		return copy;
	}

	public final String toString()
	{
		// With no locking the output is exactly <cdr:cNvGrpSpPr></cdr:cNvGrpSpPr>, the string
		// NonVisualGroupShapeProperties tests for to leave this element out.
		String result = "<cdr:cNvGrpSpPr>";

		if (groupShapeLocking != null)
		{
			result += groupShapeLocking.toString();
		}

		result += "</cdr:cNvGrpSpPr>";

		return result;
	}

	/**
	 * Returns the held instance, so changes made through it alter this object.
	 */
	final GroupShapeLocking getGroupShapeLocking()
	{
		return groupShapeLocking;
	}

	final void setGroupShapeLocking(GroupShapeLocking groupShapeLocking)
	{
		this.groupShapeLocking = groupShapeLocking;
	}
}
