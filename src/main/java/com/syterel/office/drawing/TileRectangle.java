/*
 * Reads the l, t, r and b attributes of a DrawingML tileRect element into offset fields inherited
 * from RelativeRectangle, and writes them back as a self-closing a:tileRect. Only present,
 * non-empty attributes overwrite the inherited values. toString omits any offset equal to
 * Integer.MIN_VALUE.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class TileRectangle extends RelativeRectangle
{
	public TileRectangle()
	{
		
	}

	/**
	 * Expects the reader on the tileRect start tag: the attributes are taken first, then events
	 * are skipped to the matching end tag.
	 */
	TileRectangle(InternalXMLStreamReader reader) throws XMLStreamException
	{
		String bottomOffsetAttribute = reader.get().getAttributeValue(null, "b");
		String leftOffsetAttribute = reader.get().getAttributeValue(null, "l");
		String rightOffsetAttribute = reader.get().getAttributeValue(null, "r");
		String topOffsetAttribute = reader.get().getAttributeValue(null, "t");

		if (bottomOffsetAttribute != null && bottomOffsetAttribute.length() > 0)
		{
			// parseInt accepts negative values such as "-25000"; a non-integer throws
			// NumberFormatException.
			bottomOffset = Integer.parseInt(bottomOffsetAttribute);
		}

		if (leftOffsetAttribute != null && leftOffsetAttribute.length() > 0)
		{
			leftOffset = Integer.parseInt(leftOffsetAttribute);
		}

		if (rightOffsetAttribute != null && rightOffsetAttribute.length() > 0)
		{
			rightOffset = Integer.parseInt(rightOffsetAttribute);
		}

		if (topOffsetAttribute != null && topOffsetAttribute.length() > 0)
		{
			topOffset = Integer.parseInt(topOffsetAttribute);
		}

		while (true)
        {
            if ( reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tileRect") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
            {
                break;
            }

            reader.get().next();
        }
	}

	@Override
	public TileRectangle clone()
	{
		TileRectangle copy = new TileRectangle();

		copy.bottomOffset = bottomOffset;
		copy.leftOffset = leftOffset;
		copy.rightOffset = rightOffset;
		copy.topOffset = topOffset;

		return copy;
	}

	@Override
	public String toString()
	{
		String elementName = "a:tileRect";
        String s = "";
        
        // Every offset other than Integer.MIN_VALUE is written, including 0 and negatives, in the
        // order l, t, r, b.
        if (leftOffset > Integer.MIN_VALUE)
        {
            s += " l=\"" + leftOffset + "\"";
        }

        if (topOffset > Integer.MIN_VALUE)
        {
            s += " t=\"" + topOffset + "\"";
        }

        if (rightOffset > Integer.MIN_VALUE)
        {
            s += " r=\"" + rightOffset + "\"";
        }

        if (bottomOffset > Integer.MIN_VALUE)
        {
            s += " b=\"" + bottomOffset + "\"";
        }

        s = "<" + elementName + s + "/>";

        return s;
	}
}
