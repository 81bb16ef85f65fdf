/*
 * Reads a DrawingML txSp element into a text body, a useSpRect flag and a 2D transform, and writes
 * it back as XML. The reader constructor walks events until the closing txSp tag and hands the
 * reader to ShapeTextBody or Transform2D when their start tags appear. clone copies each part
 * rather than sharing it with the original. toString rebuilds the markup from whatever the fields
 * hold at the time of the call.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class TextShape implements IGroupElement
{
	private ShapeTextBody shapeTextBody;
	/**
	 * Set to true when a useSpRect start tag is read; it is never cleared during reading, so later
	 * events cannot undo it.
	 */
	private boolean shapeTextRectangle;
	private Transform2D transform2D;

	public TextShape()
	{

	}

	/**
	 * The reader must be positioned at or inside the txSp element; parsing ends only on its end
	 * tag in the DrawingML main namespace.
	 */
	TextShape(InternalXMLStreamReader reader) throws XMLStreamException
	{
		readElements(reader);
	}

	private void readElements(InternalXMLStreamReader reader) throws XMLStreamException
	{
		// Each pass inspects the current event and then advances once at the bottom, so the
		// end-tag check runs after any child reader has returned.
		while (true)
		{
			if ( reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("txBody") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				shapeTextBody = new ShapeTextBody(reader);
			}
			else if ( reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("useSpRect") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main") )
			{
				shapeTextRectangle = true;
			}
			else if ( reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("xfrm") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main") )
			{
				transform2D = new Transform2D(reader);
			}
			else if ( reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main") )
			{
				// Steps past events named extLst that are not end tags, stopping at the first
				// event that is an end tag or carries another name; whatever follows is then
				// walked by the outer loop.
				while (true)
				{
					if ( !reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main") )
					{
						reader.get().next();
					}
					else
					{
						break;
					}
				}
			}

			// End tags of nested elements do not match here and fall through to next().
			if ( reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("txSp") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main") )
			{
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public TextShape clone()
	{
		// The no-argument constructor leaves every field unset, so each one is copied explicitly;
		// null parts stay null in the copy.
		TextShape copy = new TextShape();

		if (shapeTextBody != null)
		{
			copy.shapeTextBody = shapeTextBody.clone();
		}

		copy.shapeTextRectangle = shapeTextRectangle;

		if (transform2D != null)
		{
			copy.transform2D = transform2D.clone();
		}

		return copy;
	}

	@Override
	public String toString()
	{
		String elementName = "a:txSp";

		String s = "<" + elementName +">";

		if (shapeTextBody != null)
		{
			s += shapeTextBody.toString();
		}

		// The flag and the transform are written as alternatives: with the flag true and a
		// transform also present, only "<a:useSpRect/>" appears.
		if (shapeTextRectangle)
		{
			s += "<a:useSpRect/>";
		}
		else if (transform2D != null)
		{
			s += transform2D.toString();
		}

		s += "</" + elementName +">";

		return s;
	}

	/**
	 * Represents text body properties for a text shape.
	 * 
	 */
	public ShapeTextBody getShapeTextBody()
	{
		return shapeTextBody;
	}

	public void setShapeTextBody(ShapeTextBody shapeTextBody)
	{
		this.shapeTextBody = shapeTextBody;
	}

	public boolean isShapeTextRectangle()
	{
		return shapeTextRectangle;
	}

	public void setShapeTextRectangle(boolean isShapeTextRectangle)
	{
		this.shapeTextRectangle = isShapeTextRectangle;
	}

	public Transform2D getTransform2D()
	{
		return transform2D;
	}

	public void setTransform2D(Transform2D transform2D)
	{
		this.transform2D = transform2D;
	}
}
