/*
 * Models a DrawingML stretch element, which may hold one fillRect child, reading it from an XML
 * stream and writing it back as a:stretch.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class Stretch 
{
	/**
	 * Null when no fillRect child was read or set; toString then writes an empty stretch element
	 * and clone leaves the copy's field null.
	 */
	private FillRectangle fillRectangle;
	
	public Stretch()
	{
		
	}
	
	public Stretch(InternalXMLStreamReader reader) throws XMLStreamException
	{
		readStretch(reader); 
	}
	
	private void readStretch(InternalXMLStreamReader reader) throws XMLStreamException
	{
		// Skips every event except a fillRect start, which goes to FillRectangle's constructor,
		// and stops at the closing stretch tag in the DrawingML namespace; a second fillRect would
		// replace the first.
		while(true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("fillRect") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) 
			{
				fillRectangle = new FillRectangle(reader);
			}
			
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("stretch") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) 
			{
				break;
			}

			reader.get().next();
		}
	}
	
	@Override
	public Stretch clone()
	{
		Stretch copy = new Stretch();
		
		if (fillRectangle != null) 
		{
			copy.fillRectangle = fillRectangle.clone();
		}
		
		return copy;		
	}
	
	@Override
	public String toString()
	{
		String str = "";
		
		if (fillRectangle != null) 
		{
			str = "<a:stretch>";
			str += fillRectangle.toString();
		}
		else
		{
			str = "<a:stretch>";
		}
		
		str += "</a:stretch>";
		
		return str;
	}
	
	/**
	 * Represents the fillRect element
	 * 
	 * @return Fill Rectangle
	 * 
	 */
	public FillRectangle getFillRectangle()
	{
		return fillRectangle;
	}
	
	/**
	 * Represents the fillRect element
	 * 
	 * @param value Fill Rectangle
	 * 
	 */
	public void setFillRectangle(FillRectangle value)
	{
		fillRectangle = value;
	}
}
