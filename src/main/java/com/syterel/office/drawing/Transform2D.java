/*
 * The DrawingML xfrm element: where a shape lies (off), its size (ext), its rotation in 60000ths
 * of a degree and whether it is flipped.
 */
package com.syterel.office.drawing;

import com.syterel.office.ExtendedBoolean;
import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

/**
 * Holds a shape's placement as a rotation, two flip flags and optional offset and extents
 * children, read from an xfrm element and written back by toString. Rotation uses
 * Integer.MIN_VALUE for unset.
 */
public class Transform2D
{
	private int rotation = Integer.MIN_VALUE;
	/**
	 * A plain boolean, so an explicit flipH="0" and an absent flipH both read as false, and only
	 * true is ever written.
	 */
	private boolean horizontalFlip;
	private boolean verticalFlip;
	private Offset offset;
	private Extents extents;

	public Transform2D()
	{

	}

	public Transform2D(Offset offset, Extents extents)
	{
		this.offset = offset;
		this.extents = extents;
	}

	/**
	 * Expects the reader on the xfrm start tag and leaves it on the end tag.
	 */
	public Transform2D(InternalXMLStreamReader reader) throws XMLStreamException
	{
		rotation = XmlFragments.intAttribute(reader, "rot", Integer.MIN_VALUE);
		// Only TRUE counts as flipped; OFF and FALSE both give false.
		horizontalFlip = XmlFragments.booleanAttribute(reader, "flipH") == ExtendedBoolean.TRUE;
		verticalFlip = XmlFragments.booleanAttribute(reader, "flipV") == ExtendedBoolean.TRUE;

		while (!XmlFragments.isEnd(reader, "xfrm"))
		{
			if (XmlFragments.isStart(reader, "off"))
			{
				offset = new Offset(reader);
			}
			else if (XmlFragments.isStart(reader, "ext"))
			{
				extents = new Extents(reader);
			}

			reader.get().next();
		}
	}

	@Override
	public Transform2D clone()
	{
		// The offset and extents are cloned when present, so the copy shares no nested objects.
		Transform2D copy = new Transform2D(offset != null ? offset.clone() : null, extents != null ? extents.clone() : null);
		copy.rotation = rotation;
		copy.horizontalFlip = horizontalFlip;
		copy.verticalFlip = verticalFlip;

		return copy;
	}

	@Override
	public String toString()
	{
		// With rotation 5400000 (90 degrees) and a horizontal flip the attributes are "
		// rot=\"5400000\" flipH=\"1\"".
		String attributes = XmlFragments.attribute("rot", rotation) + (horizontalFlip ? " flipH=\"1\"" : "") + (verticalFlip ? " flipV=\"1\"" : "");

		// Open and close tags are always written, so a transform with nothing set gives
		// <a:xfrm></a:xfrm>, which XmlFragments.isEmpty treats as empty.
		return "<a:xfrm" + attributes + ">" + XmlFragments.join(offset, extents) + "</a:xfrm>";
	}

	public int getRotation()
	{
		return rotation;
	}

	public void setRotation(int value)
	{
		rotation = value;
	}

	public boolean isHorizontalFlip()
	{
		return horizontalFlip;
	}

	public void setHorizontalFlip(boolean value)
	{
		horizontalFlip = value;
	}

	public boolean isVerticalFlip()
	{
		return verticalFlip;
	}

	public void setVerticalFlip(boolean value)
	{
		verticalFlip = value;
	}

	public Offset getOffset()
	{
		return offset;
	}

	public void setOffset(Offset value)
	{
		offset = value;
	}

	public Extents getExtents()
	{
		return extents;
	}

	public void setExtents(Extents value)
	{
		extents = value;
	}
}
