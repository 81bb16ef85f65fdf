/*
 * Holds the id and value of a w:fitText element, either read from a positioned stream reader or
 * set directly, and writes them back out as a self-closing tag.
 */
package com.syterel.office.word;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

public class ManualRunWidth 
{
	/**
	 * Integer.MIN_VALUE marks a field as unset, and toString leaves out any field that still holds
	 * it.
	 */
	private int id = Integer.MIN_VALUE; 
	private int value = Integer.MIN_VALUE;
	
	public ManualRunWidth()
	{
		
	}
	
	public ManualRunWidth(int value)
	{
		this.value = value;
	}
	
	public ManualRunWidth(int value, int id)
	{
		this.id = id;
		this.value = value;
	}
	
	ManualRunWidth(InternalXMLStreamReader reader) throws XMLStreamException
	{
		readElement(reader);
	}
	
	/**
	 * Attributes are read from the current start tag; a missing or empty attribute keeps the unset
	 * marker.
	 */
	private void readElement(InternalXMLStreamReader reader) throws XMLStreamException
	{
		String idValue = reader.get().getAttributeValue(Util.W, "id");
		String valueValue = reader.get().getAttributeValue(Util.W, "val");
		
		if (idValue != null && idValue.length() > 0)
		{
			this.id = Integer.parseInt(idValue);
		}
		
		if (valueValue != null && valueValue.length() > 0)
		{
			this.value = Integer.parseInt(valueValue);
		}
	
		// Advances to the matching w:fitText end tag so the caller resumes parsing after this
		// element.
		while (!(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("fitText") && reader.get().getNamespaceURI().equals(Util.W)))
		{
			reader.get().next();
		}
	}
	
	public ManualRunWidth clone()
	{
		ManualRunWidth copy = new ManualRunWidth();
		copy.id = this.id;
		copy.value = this.value;
		return copy;
	}
	
	public String toString()
	{
		String fitTextTag = "";
		
		// A parsed value of exactly -2147483648 equals the unset marker, so it is left out as
		// well.
		if (this.id > Integer.MIN_VALUE)
		{
			fitTextTag += " w:id=\"" + this.id + "\"";
		}
		
		if (this.value > Integer.MIN_VALUE)
		{
			fitTextTag += " w:val=\"" + this.value + "\"";
		}
		
		return "<w:fitText" + fitTextTag + "/>";
	}

	public int getID()
	{
		return id;
	}

	public void setID(int id)
	{
		this.id = id;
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
