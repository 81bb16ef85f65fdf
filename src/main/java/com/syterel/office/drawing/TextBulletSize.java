/*
 * The size of a paragraph's bullet: a percentage of the text's size (buSzPct), a size in points
 * (buSzPts), or the size of the text (buSzTx) when no unit is set.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class TextBulletSize
{
	private TextSpacingUnit unit;
	private double value;

	public TextBulletSize()
	{

	}

	public TextBulletSize(double value, TextSpacingUnit unit)
	{
		this.value = value;
		this.unit = unit;
	}

	/**
	 * Expects the reader on the buSzTx, buSzPct or buSzPts start tag and leaves it on the end
	 * tag. The percentage is read in thousandths of a percent, the points in hundredths.
	 */
	TextBulletSize(InternalXMLStreamReader reader) throws XMLStreamException
	{
		String elementName = reader.get().getLocalName();

		if (elementName.equals("buSzPct"))
		{
			unit = TextSpacingUnit.PERCENT;
			value = XmlFragments.intAttribute(reader, "val", 0) / 1000.0;
		}
		else if (elementName.equals("buSzPts"))
		{
			unit = TextSpacingUnit.POINT;
			value = XmlFragments.intAttribute(reader, "val", 0) / 100.0;
		}

		XmlFragments.skipTo(reader, elementName);
	}

	@Override
	public TextBulletSize clone()
	{
		return new TextBulletSize(value, unit);
	}

	@Override
	public String toString()
	{
		if (unit == TextSpacingUnit.PERCENT)
		{
			return "<a:buSzPct val=\"" + Math.round(value * 1000) + "\"/>";
		}
		else if (unit == TextSpacingUnit.POINT)
		{
			return "<a:buSzPts val=\"" + Math.round(value * 100) + "\"/>";
		}

		return "<a:buSzTx/>";
	}

	public TextSpacingUnit getUnit()
	{
		return unit;
	}

	public void setUnit(TextSpacingUnit value)
	{
		unit = value;
	}

	public double getValue()
	{
		return value;
	}

	public void setValue(double value)
	{
		this.value = value;
	}
}
