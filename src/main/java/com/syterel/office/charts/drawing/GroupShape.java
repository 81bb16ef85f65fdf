/*
 * The chart drawing's cdr:grpSp element: a group of shapes, groups, graphic frames, connectors
 * and pictures, with its non-visual properties (cdr:nvGrpSpPr) and its shape properties
 * (cdr:grpSpPr).
 */
package com.syterel.office.charts.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

public class GroupShape implements IAnchorElement, IGroupElement
{
	/**
	 * Written under cdr:grpSpPr unless a read replaces it. ShapeProperties read from markup takes
	 * its element name from the end tag it stops on.
	 */
	private NonVisualGroupShapeProperties nonVisualProperties = new NonVisualGroupShapeProperties();
	private ShapeProperties shapeProperties = new ShapeProperties("cdr:grpSpPr");
	/**
	 * Holds the children in document order. toString writes them back in that same order, after
	 * the two property parts.
	 */
	private List<IGroupElement> content = new ArrayList<IGroupElement>();

	public GroupShape()
	{

	}

	GroupShape(InternalXMLStreamReader reader) throws XMLStreamException
	{
		// past the group's own start tag, which is taken for a nested group otherwise
		reader.get().next();

		// The loop ends only on a cdr:grpSp end tag. A nested group's constructor stops on its own
		// end tag, and the next() below then steps past it, so the inner group's end tag never
		// ends this group.
		while (!(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("grpSp") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing")))
		{
			// Only chart drawing children are matched. Elements in other namespaces, and chart
			// drawing names not listed here, are passed over by the next() below.
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing"))
			{
				String localName = reader.get().getLocalName();

				if (localName.equals("nvGrpSpPr"))
				{
					nonVisualProperties = new NonVisualGroupShapeProperties(reader);
				}
				else if (localName.equals("grpSpPr"))
				{
					shapeProperties = new ShapeProperties(reader);
				}
				else if (localName.equals("sp"))
				{
					content.add(new Shape(reader));
				}
				else if (localName.equals("grpSp"))
				{
					content.add(new GroupShape(reader));
				}
				else if (localName.equals("graphicFrame"))
				{
					content.add(new GraphicFrame(reader));
				}
				else if (localName.equals("cxnSp"))
				{
					content.add(new ConnectionShape(reader));
				}
				else if (localName.equals("pic"))
				{
					content.add(new Picture(reader));
				}
			}

			reader.get().next();
		}
	}

	public GroupShape clone()
	{
		GroupShape copy = new GroupShape();
		// NonVisualGroupShapeProperties offers copy rather than clone.
		copy.nonVisualProperties = nonVisualProperties.copy();
		copy.shapeProperties = shapeProperties.clone();

		// Each child is cloned through IGroupElement.clone, so the copy's list holds new elements
		// rather than the ones in this group.
		for (IGroupElement element : content)
		{
			copy.content.add(element.clone());
		}

		return copy;
	}

	public String toString()
	{
		String result = "<cdr:grpSp>";
		String temp = nonVisualProperties.toString();

		// Either property part is dropped when it writes as empty, so a group made with new
		// GroupShape() and given no children writes as <cdr:grpSp></cdr:grpSp>.
		if (!temp.equals("<cdr:nvGrpSpPr></cdr:nvGrpSpPr>"))
		{
			result = result + temp;
		}

		temp = shapeProperties.toString();

		if (!ShapeProperties.isEmpty(temp))
		{
			result = result + temp;
		}

		for (IGroupElement element : content)
		{
			result = result + element.toString();
		}

		return result + "</cdr:grpSp>";
	}

	/**
	 * The live list of the group's shapes, groups, graphic frames, connectors and pictures.
	 */
	public List<IGroupElement> getContent()
	{
		return content;
	}

	public ShapeProperties getShapeProperties()
	{
		return shapeProperties;
	}

	public String getID()
	{
		// The id and the name live in the cNvPr part inside nvGrpSpPr. The group keeps no copy of
		// its own, so reads and writes go straight to that part.
		return nonVisualProperties.getNonVisualProperties().getID();
	}

	public void setID(String value)
	{
		nonVisualProperties.getNonVisualProperties().setID(value);
	}

	public String getName()
	{
		return nonVisualProperties.getNonVisualProperties().getName();
	}

	public void setName(String value)
	{
		nonVisualProperties.getNonVisualProperties().setName(value);
	}
}
