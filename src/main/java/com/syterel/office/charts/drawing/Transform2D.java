/*
 * Holds the 2D placement of a chart drawing shape: position offset, size extents, rotation and
 * horizontal and vertical flips. It can be built empty, from an offset and/or extents, or by
 * reading an xfrm element. toString writes it back as a cdr-prefixed xfrm fragment that leaves out
 * unset parts.
 */
package com.syterel.office.charts.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.drawing.DrawingEnumUtil;
import com.syterel.office.drawing.Extents;
import com.syterel.office.drawing.Offset;
import com.syterel.xml.stream.XMLStreamException;

public class Transform2D
{
	/**
	 * Integer.MIN_VALUE marks an absent rot attribute. toString writes rot for any other value,
	 * including 0, so passing MIN_VALUE to setRotation removes it from the output.
	 */
	private int rotation = Integer.MIN_VALUE;
	private boolean horizontalFlip;
	private boolean verticalFlip;
	private Extents extents;
	private Offset offset;

	public Transform2D()
	{

	}

	public Transform2D(InternalXMLStreamReader reader) throws XMLStreamException
	{
		read(reader);
	}

	public Transform2D(Extents extents)
	{
		this.extents = extents;
	}

	public Transform2D(Offset offset)
	{
		this.offset = offset;
	}
	
	public Transform2D(Offset offset, Extents extents)
	{
		this.offset = offset;
		this.extents = extents;
	}
	
	/**
	 * The three attributes are read before the loop, while the reader is still on the xfrm start
	 * element. A missing or empty attribute keeps its default, and a non-numeric rot makes
	 * Integer.parseInt throw NumberFormatException.
	 */
	private void read(InternalXMLStreamReader reader) throws XMLStreamException
	{
		String horizontalFlipAsString = reader.get().getAttributeValue(null, "flipH");
		String verticalFlipAsString = reader.get().getAttributeValue(null, "flipV");
		String rotationAsString = reader.get().getAttributeValue(null, "rot");

		if (horizontalFlipAsString != null && horizontalFlipAsString.length() > 0)
		{
			horizontalFlip = DrawingEnumUtil.parseBoolean(horizontalFlipAsString);
		}

		if (verticalFlipAsString != null && verticalFlipAsString.length() > 0)
		{
			verticalFlip = DrawingEnumUtil.parseBoolean(verticalFlipAsString);
		}

		if (rotationAsString != null && rotationAsString.length() > 0)
		{
			rotation = Integer.parseInt(rotationAsString);
		}

		// The off and ext children are matched in the main DrawingML namespace, and the closing
		// xfrm in the chart drawing namespace. The loop stops on that end element without
		// advancing.
		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("ext") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				extents = new Extents(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("off") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				offset = new Offset(reader);
			}
			
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("xfrm") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing"))
			{
				break;
			}

			reader.get().next();
		}
	}

	/**
	 * Copies the flips and rotation by value and duplicates each non-null offset and extents
	 * through its own clone.
	 */
	public Transform2D clone()
	{
		Transform2D copy = new Transform2D();

		if (extents != null)
		{
			copy.extents = extents.clone();
		}

		copy.horizontalFlip = horizontalFlip;

		if (offset != null)
		{
			copy.offset = offset.clone();
		}

		copy.rotation = rotation;
		copy.verticalFlip = verticalFlip;

		return copy;
	}

	public String toString()
	{
		String result = "";

		// Rotation is assigned rather than appended because it comes first. For example, rot 90
		// with a horizontal flip gives <cdr:xfrm rot="90" flipH="1">, followed by off and then
		// ext.
		if (rotation > Integer.MIN_VALUE)
		{
			result = " rot=\"" + rotation + "\"";
		}

		if (horizontalFlip)
		{
			result += " flipH=\"1\"";
		}

		if (verticalFlip)
		{
			result += " flipV=\"1\"";
		}

		result = "<cdr:xfrm" + result + ">";

		if (offset != null)
		{
			result += offset.toString();
		}
		
		if (extents != null)
		{
			result += extents.toString();
		}
		
		result += "</cdr:xfrm>";

		return result;
	}

	public boolean isHorizontalFlip()
	{
		return horizontalFlip;
	}

	public void setHorizontalFlip(boolean horizontalFlip)
	{
		this.horizontalFlip = horizontalFlip;
	}

	public boolean isVerticalFlip()
	{
		return verticalFlip;
	}

	public void setVerticalFlip(boolean verticalFlip)
	{
		this.verticalFlip = verticalFlip;
	}

	public int getRotation()
	{
		return rotation;
	}

	public void setRotation(int rotation)
	{
		this.rotation = rotation;
	}

	/**
	 * Returns the held instance, so changes made through it alter this transform; the setters
	 * likewise store exactly what they are given.
	 */
	public Extents getExtents()
	{
		return extents;
	}

	public void setExtents(Extents extents)
	{
		this.extents = extents;
	}

	public Offset getOffset()
	{
		return offset;
	}

	public void setOffset(Offset offset)
	{
		this.offset = offset;
	}
}
