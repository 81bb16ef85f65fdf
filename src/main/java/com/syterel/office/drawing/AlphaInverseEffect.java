/*
 * The DrawingML alphaInv effect of a blip: its alpha values inverted, with the colour it may name.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class AlphaInverseEffect
{
	/**
	 * Null when no colour was read or set.
	 */
	private ColorChoice colorChoice;

	public AlphaInverseEffect()
	{

	}

	AlphaInverseEffect(InternalXMLStreamReader reader) throws XMLStreamException
	{
		// Reading is left entirely to ColorChoice.readIn. Unlike AlphaBiLevelEffect, there is no
		// attribute to take from the start tag first.
		colorChoice = ColorChoice.readIn(reader);
	}

	@Override
	public AlphaInverseEffect clone()
	{
		AlphaInverseEffect copy = new AlphaInverseEffect();

		// Clones the colour only when there is one. An effect without a colour gives a copy whose
		// colorChoice is also null.
		if (colorChoice != null)
		{
			copy.colorChoice = colorChoice.clone();
		}

		return copy;
	}

	@Override
	public String toString()
	{
		return "<a:alphaInv>" + XmlFragments.join(colorChoice) + "</a:alphaInv>";
	}

	public ColorChoice getColorChoice()
	{
		return colorChoice;
	}

	public void setColorChoice(ColorChoice value)
	{
		colorChoice = value;
	}
}
