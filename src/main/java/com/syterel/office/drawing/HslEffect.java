/*
 * Represents the DrawingML hsl effect, a hue, saturation and luminance adjustment written as a
 * self-closing <a:hsl> element. The reading constructor takes the three attributes and advances to
 * the closing hsl tag. toString writes back the attributes that are set, and clone copies all
 * three ints.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class HslEffect
{	
	/**
	 * Hue uses -1 as its unset mark and is written only when zero or more, while luminance and
	 * saturation use Integer.MIN_VALUE so that negative values are kept. For example, a saturation
	 * of -20000 is written as sat="-20000", but a hue of -5 is dropped.
	 */
	private int hue = -1;
	private int luminance = Integer.MIN_VALUE;
	private int saturation = Integer.MIN_VALUE;

	public HslEffect()
	{
	
	}
	
	HslEffect(InternalXMLStreamReader reader) throws XMLStreamException 
	{
		read(reader);
	}
	
	private void read(InternalXMLStreamReader reader) throws XMLStreamException
	{
		// Read before the loop because attributes are only available while the reader is on the
		// hsl start tag; the loop then leaves the reader on the end tag for the caller.
		String hueAttribute = reader.get().getAttributeValue(null, "hue");
		String luminanceAttribute = reader.get().getAttributeValue(null, "lum");
		String saturationAttribute = reader.get().getAttributeValue(null, "sat");

		if (hueAttribute != null && hueAttribute.length() > 0)
		{
			hue = Integer.parseInt(hueAttribute);
		}
		if (luminanceAttribute != null && luminanceAttribute.length() > 0)
		{
			luminance = Integer.parseInt(luminanceAttribute);
		}
		if (saturationAttribute != null && saturationAttribute.length() > 0)
		{
			saturation = Integer.parseInt(saturationAttribute);
		}
		
		while (true)
		{
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("hsl") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public HslEffect clone()
	{
		HslEffect hslEffect = new HslEffect();
		
		hslEffect.hue = hue;
		hslEffect.luminance = luminance;
		hslEffect.saturation = saturation;
		
		return hslEffect;
	}

	@Override
	public String toString()
	{
		String str = "";
		
		if(hue >= 0)
		{
			str = " hue=\"" + hue + "\"";
		}
		
		if(saturation > Integer.MIN_VALUE)
		{
			str += " sat=\"" + saturation + "\"";
		}
		
		if(luminance > Integer.MIN_VALUE)
		{
			str += " lum=\"" + luminance + "\"";
		}

		str = "<a:hsl" + str + "/>";
		
		return str;
	}
	
	//----------------------------------------Public Properties -------------------------------------------
	
	public int getHue()
	{
		return hue;
	}

	public void setHue(int value)
	{
		hue = value;
	}

	public int getLuminance()
	{
		return luminance;
	}

	public void setLuminance(int value)
	{
		luminance = value;
	}

	public int getSaturation()
	{
		return saturation;
	}

	public void setSaturation(int value)
	{
		saturation = value;
	}
}
