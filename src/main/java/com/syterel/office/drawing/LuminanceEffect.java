/*
 * The DrawingML lum effect of a blip: its brightness and contrast changed by percentages.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class LuminanceEffect
{
	/**
	 * In thousandths of a percent, negative ones included; Integer.MIN_VALUE leaves the attribute
	 * out.
	 */
	private int brightness = Integer.MIN_VALUE;
	private int contrast = Integer.MIN_VALUE;

	public LuminanceEffect()
	{

	}

	LuminanceEffect(InternalXMLStreamReader reader) throws XMLStreamException
	{
		brightness = XmlFragments.intAttribute(reader, "bright", Integer.MIN_VALUE);
		contrast = XmlFragments.intAttribute(reader, "contrast", Integer.MIN_VALUE);
		XmlFragments.skipTo(reader, "lum");
	}

	@Override
	public LuminanceEffect clone()
	{
		LuminanceEffect copy = new LuminanceEffect();
		copy.brightness = brightness;
		copy.contrast = contrast;

		return copy;
	}

	@Override
	public String toString()
	{
		String str = "<a:lum";

		if (brightness > Integer.MIN_VALUE)
		{
			str += " bright=\"" + brightness + "\"";
		}

		if (contrast > Integer.MIN_VALUE)
		{
			str += " contrast=\"" + contrast + "\"";
		}

		return str + "/>";
	}

	public int getBrightness()
	{
		return brightness;
	}

	public void setBrightness(int value)
	{
		brightness = value;
	}

	public int getContrast()
	{
		return contrast;
	}

	public void setContrast(int value)
	{
		contrast = value;
	}
}
