/*
 * Reads the hue and amt attributes of a tint element into two ints and writes them back as a
 * self-closing a:tint. It uses the same element name as Tint, and reading stops at the first tint
 * end tag in the DrawingML main namespace.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class TintEffect 
{
	/**
	 * -1 marks an unset hue; toString writes hue only for values of 0 or more.
	 */
	private int hue = -1;
	/**
	 * Integer.MIN_VALUE marks an unset amount, so negative amounts above it are still written.
	 */
	private int amount = Integer.MIN_VALUE;
	
	public TintEffect()
	{
		
	}
	
	TintEffect(InternalXMLStreamReader reader) throws XMLStreamException
	{
		readElement(reader);
	}
	
	/**
	 * Attributes are read from the current event before the loop advances, so the reader must
	 * start on the tint start tag.
	 */
	private void readElement(InternalXMLStreamReader reader) throws XMLStreamException
	{
		String hueAttribute = reader.get().getAttributeValue(null, "hue");
        String amountAttribute = reader.get().getAttributeValue(null, "amt");

        if (hueAttribute != null && hueAttribute.length() > 0)
        {
        	hue = Integer.parseInt(hueAttribute);
        }

        if (amountAttribute != null && amountAttribute.length() > 0)
        {
        	amount = Integer.parseInt(amountAttribute);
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
	public TintEffect clone()
	{
		TintEffect copy = new TintEffect();

		copy.hue = hue;
		copy.amount = amount;

		return copy;
	}

	@Override
	public String toString()
	{
		String elementName = "a:tint";
        String s = "";

        if (hue >= 0)
        {
            s += " hue=\"" + hue + "\"";
        }

        if (amount > Integer.MIN_VALUE)
        {
            s += " amt=\"" + amount + "\"";
        }

        s = "<" + elementName + s + "/>";

        return s;
	}

	public int getHue()
	{
		return hue;
	}

	public void setHue(int hue)
	{
		this.hue = hue;
	}

	public int getAmount()
	{
		return amount;
	}

	public void setAmount(int amount)
	{
		this.amount = amount;
	}
}
