/*
 * Reads and writes a chart-drawing absSizeAnchor, which pairs one drawing element with a start
 * point and an extent. The reader constructor walks the XML stream until the closing
 * absSizeAnchor. It hands each recognised child to that child's own parser and stores the result
 * in the element and start fields inherited from Anchor, or in shapeExtent here. clone builds a
 * deep copy through the empty constructor, and toString writes the children back in from, ext,
 * element order.
 */
package com.syterel.office.charts.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class AbsoluteSizeAnchor extends Anchor
{
	/**
	 * Extent read from the cdr:ext child; while it is null, toString writes no ext element.
	 */
	private ShapeExtent shapeExtent;

    /**
     * Empty anchor used by clone; every child starts out null.
     */
    public AbsoluteSizeAnchor()
    {
    }

    public AbsoluteSizeAnchor(InternalXMLStreamReader reader) throws XMLStreamException
    {
        readAbsoluteSizeAnchor(reader);
    }

    /**
     * Loops event by event, starting from the reader's current position, and stops with the reader
     * left on the closing cdr:absSizeAnchor end element.
     */
    private void readAbsoluteSizeAnchor(InternalXMLStreamReader reader) throws XMLStreamException
    {
        while (!(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("absSizeAnchor") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing")))
        {
            // All five shape kinds write the same element field, so if more than one appears, only
            // the last one read is kept.
            if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("pic") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing"))
            {
            	element = new Picture(reader);
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("graphicFrame") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing"))
            {
            	element = new GraphicFrame(reader);
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sp") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing"))
            {
                element = new Shape(reader);
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("grpSp") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing"))
            {
            	element = new GroupShape(reader);
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("cxnSp") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing"))
            {
            	element = new ConnectionShape(reader);
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("from") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing"))
            {
            	this.start = new StartAnchorPoint(reader);
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("ext") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing"))
            {
                shapeExtent = new ShapeExtent(reader);
            }

            // Runs after every branch, so the event a child parser stops on is stepped over before
            // the loop test checks again for the closing anchor.
            reader.get().next();
        }
    }

    /**
     * Deep copy: each non-null child is cloned, and null children stay null in the copy.
     */
    public AbsoluteSizeAnchor clone()
    {
        AbsoluteSizeAnchor absoluteSizeAnchor = new AbsoluteSizeAnchor();

        if (element != null)
        {
        	absoluteSizeAnchor.element = element.clone();
        }
        
        if (start != null)
        {
        	absoluteSizeAnchor.start = start.clone();
        }
        
        if (shapeExtent != null)
        {
        	absoluteSizeAnchor.shapeExtent = shapeExtent.clone();
        }

        return absoluteSizeAnchor;
    }

    /**
     * Writes from, then ext, then the element, whatever order they were read in, and declares the
     * cdr namespace on its own start tag. For example, with only a start set, the output is the
     * start tag, start.toString() and the closing tag.
     */
    public String toString()
    {
        String result = "<cdr:absSizeAnchor xmlns:cdr=\"http://schemas.openxmlformats.org/drawingml/2006/chartDrawing\">";
        
        if (start != null)
        {
        	result = result + start.toString();
        }

        if (shapeExtent != null)
        {
            result = result + shapeExtent.toString();
        }

        if (element != null)
        {
        	result = result + element.toString();
        }
        
        result = result + "</cdr:absSizeAnchor>";

        return result;
    }

    public ShapeExtent getShapeExtent()
    {
        return shapeExtent;
    }

    public void setShapeExtent(ShapeExtent value)
    {
    	this.shapeExtent = value;
    }
}
