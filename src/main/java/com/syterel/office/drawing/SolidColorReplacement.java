/*
 * Models a DrawingML color-replacement element that carries one color, reading it from an XML
 * stream and writing it back as an a:clrRepl element. The reading constructor scans from the
 * element's start to its matching end. It maps each of six color element names to its ColorChoice
 * implementation, whose constructor reads the color. clone copies the chosen color and toString
 * wraps its markup in the clrRepl tags.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class SolidColorReplacement 
{
	/**
	 * Null until a recognised color element is read or setColorChoice is called; the setter stores
	 * the given object as is, without copying it.
	 */
	private ColorChoice colorChoice;
	
	public SolidColorReplacement()
	{
		
	}
	
	SolidColorReplacement(InternalXMLStreamReader reader) throws XMLStreamException
	{
		readColorReplacement(reader); 
	}
	
	private void readColorReplacement(InternalXMLStreamReader reader) throws XMLStreamException
	{
		// The names are tested in turn on each event, and each match overwrites colorChoice, so if
		// the element holds more than one color child the last one read is kept. Events matching
		// none of the names, including other elements, are skipped.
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
			
			// Only the closing clrRepl in the DrawingML namespace ends the loop. The test also
			// runs on the event a color constructor left the reader at.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("clrRepl") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) 
			{
				break;
			}

			reader.get().next();
		}
	}
	
	@Override
	public SolidColorReplacement clone()
	{
		SolidColorReplacement copy = new SolidColorReplacement();
		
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
			// Both branches open the same tag; with no color the result is just the empty pair of
			// clrRepl tags.
			str = "<a:clrRepl>";
			str += colorChoice.toString();
		}
		else
		{
			str = "<a:clrRepl>";
		}
		
		str += "</a:clrRepl>";
		
		return str;
	}
	
	/**
	 * Represents the choice of solid color for this solid color replacement
	 * 
	 * @return 	Color
	 * 
	 */
	public ColorChoice getColorChoice()
	{
		return colorChoice;
	}
	
	/**
	 * Represents the choice of solid color for this solid color replacement
	 * 
	 * @param value 	Color
	 * 
	 */
	public void setColorChoice(ColorChoice value)
	{
		colorChoice = value;
	}
}
