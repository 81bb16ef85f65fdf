/*
 * Represents a solid fill, one of the IFill kinds, made of a single color read from a DrawingML
 * solidFill element and written back as a:solidFill. Reading runs from the element's start event
 * to its closing tag. It dispatches each of six color element names to the matching ColorChoice
 * class, whose constructor reads that color. clone and toString both work from the one stored
 * color.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class SolidFill implements IFill 
{
	/**
	 * Stays null when the fill has no recognised color child, and toString then writes an empty
	 * solidFill element; the setter keeps the caller's object rather than a copy.
	 */
	private ColorChoice	colorChoice;
	
	public SolidFill()
	{
		
	}
	
	public SolidFill(InternalXMLStreamReader reader) throws XMLStreamException
	{
		readSolidFill(reader); 
	}
	
	private void readSolidFill(InternalXMLStreamReader reader) throws XMLStreamException
	{
		// Each recognised color element replaces the previous choice, so only the last of several
		// color children survives; for example srgbClr followed by schemeClr leaves a SchemeColor.
		while(true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("hslClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) 
			{
				colorChoice = new HslColor(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("prstClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) 
			{
				colorChoice = new PresetColor(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("schemeClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) 
			{
				colorChoice = new SchemeColor(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("scrgbClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) 
			{
				colorChoice = new RgbColor(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("srgbClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) 
			{
				colorChoice = new RgbHexColor(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sysClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) 
			{
				colorChoice = new SystemColor(reader);
			}
			
			// Tested on every event, including the one a color constructor leaves the reader at,
			// before the reader is advanced.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("solidFill") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) 
			{
				break;
			}

			reader.get().next();
		}
	}
	
	@Override
	public SolidFill clone()
	{
		SolidFill copy = new SolidFill();
		
		// The copy holds the result of colorChoice.clone() rather than the same reference.
		if (colorChoice != null) 
		{
			copy.colorChoice = colorChoice.clone();
		}
		
		return copy;		
	}
	
	@Override
	public String toString()
	{
		String str = "";
		
		if (colorChoice != null) 
		{
			str = "<a:solidFill>";
			str += colorChoice.toString();
		}
		else
		{
			str = "<a:solidFill>";
		}
		
		str += "</a:solidFill>";
		
		return str;
	}
	
	/**
	 * Represents the color choice for the solid fill
	 * 
	 * @return Color
	 * 
	 */
	public ColorChoice getColorChoice()
	{
		return colorChoice;
	}
	
	/**
	 * Represents the color choice for the solid fill
	 * 
	 * @param value Color
	 * 
	 */
	public void setColorChoice(ColorChoice value)
	{
		colorChoice = value;
	}
}
