/*
 * Reads the val attribute of a DrawingML tint color transform and writes it back as a self-closing
 * a:tint, omitting val while it holds Integer.MIN_VALUE.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class Tint extends ColorTransform
{
	private int value = Integer.MIN_VALUE;

	public Tint()
	{
		
	}
	
	/**
	 * Attributes come from the current event, so the reader must be on the tint start tag; the
	 * loop then skips to its end tag.
	 */
	Tint(InternalXMLStreamReader reader) throws XMLStreamException
	{
		String valueAttribute = reader.get().getAttributeValue(null, "val");
		
		if ( valueAttribute != null && valueAttribute.length() > 0)
		{
			value = Integer.parseInt(valueAttribute);
		}
		
		while (true)
        {
            if ( reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tint") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
            {
                break;
            }

            reader.get().next();
        }
	}
	
	@Override
	public Tint clone()
	{
		Tint copy = new Tint();

		copy.value = value;

		return copy;
	}

	@Override
	public String toString()
	{
		String elementName = "a:tint";
		String s = "";

		// Any other value, including 0 or a negative, is written; 40000 gives <a:tint
		// val="40000"/>.
		if (value > Integer.MIN_VALUE)
		{
			s += " val=\"" + value + "\"";
		}

		s = "<" + elementName + s + "/>";

		return s;
	}

	public int getValue()
	{
		return value;
	}

	public void setValue(int value)
	{
		this.value = value;
	}
}
