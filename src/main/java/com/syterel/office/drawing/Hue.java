/*
 * Models the DrawingML hue colour transform, a single integer val attribute that HslColor collects
 * among its transforms. The reader constructor parses val and advances to the closing hue tag;
 * toString and clone work from that one value.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class Hue extends ColorTransform
{	
	/**
	 * Integer.MIN_VALUE means val is absent, so toString writes every other value, negative ones
	 * included.
	 */
	private int value = Integer.MIN_VALUE;
	
	public Hue()
	{
		
	}
	
	Hue(InternalXMLStreamReader reader) throws XMLStreamException
	{
		String val = reader.get().getAttributeValue(null, "val");

		if (val != null && val.length() > 0)
		{
			value = Integer.parseInt(val);
		}

		while (true)
		{
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("hue") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public Hue clone()
	{
		Hue hue = new Hue();
		
		hue.value = value;
		
		return hue;
	}
	
	@Override
	public String toString()
	{
		String str = value > Integer.MIN_VALUE ? " val=\"" + value + "\"" : "";

		str = "<a:hue" + str + "/>";
		
		return str;
	}
	
	//----------------------------------------PUBLIC PROPERTIES---------------------------------------------------
	
	public int getValue()
	{
		return value;
	}

	public void setValue(int value)
	{
		this.value = value;
	}
}
