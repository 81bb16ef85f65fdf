/*
 * Models the DrawingML headEnd element as three enum settings for line end length, type and width.
 * The reading constructor takes the len, type and w attributes through DrawingEnumUtil and then
 * advances to the closing headEnd tag. toString writes back only the settings that differ from
 * NONE, and clone copies all three.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class HeadEnd
{	
	/**
	 * NONE in any of these fields means the attribute is absent: the parser leaves it for a
	 * missing or empty attribute, and toString skips it.
	 */
	private LineEndLength length = LineEndLength.NONE;	
	private LineEndType type = LineEndType.NONE;
	private LineEndWidth width = LineEndWidth.NONE;

	public HeadEnd()
	{
		
	}
	
	HeadEnd(InternalXMLStreamReader reader) throws XMLStreamException
	{
		read(reader);
	}

	private void read(InternalXMLStreamReader reader) throws XMLStreamException
	{
		// The attributes are read before the loop below because they are only available while the
		// reader is on the headEnd start tag; the loop then leaves the reader on the end tag for
		// the caller.
		String len = reader.get().getAttributeValue(null, "len");
		String typeAttribute = reader.get().getAttributeValue(null, "type");
		String w = reader.get().getAttributeValue(null, "w");

		if (len != null && len.length() > 0)
		{
			length = DrawingEnumUtil.parseLineEndLength(len);
		}
		if (typeAttribute != null && typeAttribute.length() > 0)
		{
			this.type = DrawingEnumUtil.parseLineEndType(typeAttribute);
		}
		if (w != null && w.length() > 0)
		{
			this.width = DrawingEnumUtil.parseLineEndWidth(w);
		}

		while (true)
		{
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("headEnd") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public HeadEnd clone()
	{
		HeadEnd headEnd = new HeadEnd();
		headEnd.length = length;
		headEnd.type = type;
		headEnd.width = width;

		return headEnd;
	}

	@Override
	public String toString()
	{
		String str = "";

		// Attributes come out in the order type, w, len. For example, with only width set the
		// output is a single w attribute inside <a:headEnd .../>, and with all three NONE it is
		// <a:headEnd/>.
		if (type != LineEndType.NONE)
		{
			str = " type=\"" + DrawingEnumUtil.formatLineEndType(type) + "\"";
		}

		if (width != LineEndWidth.NONE)
		{
			str += " w=\"" + DrawingEnumUtil.formatLineEndWidth(width) + "\"";
		}

		if (length != LineEndLength.NONE)
		{
			str += " len=\"" + DrawingEnumUtil.formatLineEndLength(length) + "\"";
		}

		str = "<a:headEnd" + str + "/>";

		return str;
	}

	public LineEndLength getLength() 
	{
		return length;
	}

	public void setLength(LineEndLength value)
	{
		length = value;
	}

	public LineEndType getType() 
	{
		return type;
	}

	public void setType(LineEndType value)
	{
		type = value;
	}

	public LineEndWidth getWidth() 
	{
		return width;
	}

	public void setWidth(LineEndWidth value)
	{
		width = value;
	}
}
