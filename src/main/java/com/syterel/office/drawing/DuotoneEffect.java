/*
 * The DrawingML duotone effect of a blip: its colours mapped onto a scale between two colours.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

/**
 * Holds the two colours of a blip's duotone effect, read from the duotone element's children in
 * document order, deep-copied by clone and written back as one a:duotone element.
 */
public class DuotoneEffect
{
	private ColorChoice firstColor;
	private ColorChoice secondColor;

	public DuotoneEffect()
	{

	}

	DuotoneEffect(InternalXMLStreamReader reader) throws XMLStreamException
	{
		// Each pass moves the reader first and only then tests for the duotone end tag.
		while (true)
		{
			reader.get().next();

			if (XmlFragments.isEnd(reader, "duotone"))
			{
				break;
			}

			ColorChoice colorChoice = ColorChoice.read(reader);

			// The first colour read becomes firstColor and every later one overwrites secondColor,
			// so of three colours the third is kept as the second.
			if (colorChoice != null && firstColor == null)
			{
				firstColor = colorChoice;
			}
			else if (colorChoice != null)
			{
				secondColor = colorChoice;
			}
		}
	}

	@Override
	public DuotoneEffect clone()
	{
		DuotoneEffect copy = new DuotoneEffect();

		if (firstColor != null)
		{
			copy.firstColor = firstColor.clone();
		}

		if (secondColor != null)
		{
			copy.secondColor = secondColor.clone();
		}

		return copy;
	}

	@Override
	public String toString()
	{
		return "<a:duotone>" + XmlFragments.join(firstColor, secondColor) + "</a:duotone>";
	}

	public ColorChoice getFirstColor()
	{
		return firstColor;
	}

	public void setFirstColor(ColorChoice value)
	{
		firstColor = value;
	}

	public ColorChoice getSecondColor()
	{
		return secondColor;
	}

	public void setSecondColor(ColorChoice value)
	{
		secondColor = value;
	}
}
