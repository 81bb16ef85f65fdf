/*
 * The DrawingML blur effect: a blur of the given radius, which grows the object's bounds unless
 * grow is off.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Unit;
import com.syterel.xml.stream.XMLStreamException;

public class BlurEffect
{
	private Unit radius;

	/**
	 * True is the default, so only false is written.
	 */
	private boolean grow = true;

	public BlurEffect()
	{

	}

	BlurEffect(InternalXMLStreamReader reader) throws XMLStreamException
	{
		String rad = reader.get().getAttributeValue(null, "rad");
		String growAttribute = reader.get().getAttributeValue(null, "grow");

		if (rad != null && rad.length() > 0)
		{
			radius = new Unit(rad);
		}

		if (growAttribute != null && growAttribute.length() > 0)
		{
			grow = DrawingEnumUtil.parseBoolean(growAttribute);
		}

		XmlFragments.skipTo(reader, "blur");
	}

	@Override
	public BlurEffect clone()
	{
		BlurEffect copy = new BlurEffect();

		if (radius != null)
		{
			copy.radius = radius.clone();
		}

		copy.grow = grow;

		return copy;
	}

	@Override
	public String toString()
	{
		String str = "<a:blur";

		if (radius != null)
		{
			str += " rad=\"" + radius.toEnglishMetricUnit() + "\"";
		}

		if (!grow)
		{
			str += " grow=\"0\"";
		}

		return str + "/>";
	}

	public Unit getRadius()
	{
		return radius;
	}

	public void setRadius(Unit value)
	{
		radius = value;
	}

	public boolean isGrow()
	{
		return grow;
	}

	public void setGrow(boolean value)
	{
		grow = value;
	}
}
