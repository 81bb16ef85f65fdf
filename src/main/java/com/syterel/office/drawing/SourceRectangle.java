/*
 * Reads the l, t, r and b offsets of a DrawingML srcRect element into the four offset fields
 * inherited from RelativeRectangle, and writes them back as a self-closing a:srcRect element. Only
 * offsets that are set are written, in the order l, t, r, b.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class SourceRectangle extends RelativeRectangle 
{
	public SourceRectangle()
	{
		
	}
	
	public SourceRectangle(InternalXMLStreamReader reader) throws XMLStreamException
	{
		// Attributes are read before the loop, while the reader is on the start element, and an
		// absent or empty attribute leaves its inherited field unchanged. Integer.parseInt accepts
		// only whole numbers, so "-5000" becomes -5000 but "12.5" throws NumberFormatException out
		// of the constructor.
		String b = reader.get().getAttributeValue(null, "b");
		String l = reader.get().getAttributeValue(null, "l");
		String r = reader.get().getAttributeValue(null, "r");
		String t = reader.get().getAttributeValue(null, "t");

		if (b != null && b.length() > 0) 
		{
			bottomOffset = Integer.parseInt(b);
		}

		if (l != null && l.length() > 0) 
		{
			leftOffset = Integer.parseInt(l);
		}

		if (r != null && r.length() > 0) 
		{
			rightOffset = Integer.parseInt(r);
		}

		if (t != null && t.length() > 0) 
		{
			topOffset = Integer.parseInt(t);
		}

		while(true)
		{
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("srcRect") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) 
			{
				break;
			}

			reader.get().next();
		}
	}
	
	/**
	 * Create clone of SourceRectangle object
	 * 
	 * @return Clone of SourceRectangle object
	 * 
	 */
	@Override
	public SourceRectangle clone()
	{
		// Copies only the four offsets, as plain int values.
		SourceRectangle copy	= new SourceRectangle();
		copy.bottomOffset		= bottomOffset;
		copy.leftOffset			= leftOffset;
		copy.rightOffset		= rightOffset;
		copy.topOffset			= topOffset;	

		return copy;
	}
	
	@Override
	public String toString()
	{
		String str = "<a:srcRect"; //start node
		
		// Integer.MIN_VALUE marks an offset that is not set
		if (leftOffset > Integer.MIN_VALUE) 
		{
			str += " l=\"" + leftOffset + "\"";
		}
		
		if (topOffset > Integer.MIN_VALUE) 
		{
			str += " t=\"" + topOffset + "\"";
		}
		
		if (rightOffset > Integer.MIN_VALUE) 
		{
			str += " r=\"" + rightOffset + "\"";
		}
		
		if (bottomOffset > Integer.MIN_VALUE) 
		{
			str += " b=\"" + bottomOffset + "\"";
		}
		
		str += "/>";
		
		return str;
	}
}
