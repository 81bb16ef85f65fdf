/*
 * One stop of a DrawingML gradient (gs): its position along the gradient, in thousandths of a
 * percent, and its colour.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class GradientStop
{
	/**
	 * Position along the gradient in thousandths of a percent; it is read from pos with 0 when the
	 * attribute is absent, and toString always writes it, so a stop at 0 still writes pos="0".
	 */
	private int position;
	/**
	 * Null on a stop made with the no-argument constructor until setColorChoice is called.
	 */
	private ColorChoice colorChoice;

	public GradientStop()
	{

	}

	GradientStop(InternalXMLStreamReader reader) throws XMLStreamException
	{
		position = XmlFragments.intAttribute(reader, "pos", 0);
		colorChoice = ColorChoice.readIn(reader);
	}

	@Override
	public GradientStop clone()
	{
		GradientStop copy = new GradientStop();
		copy.position = position;

		// The colour is cloned so that changing the copy's colour leaves this stop unchanged; a
		// null colour stays null in the copy.
		if (colorChoice != null)
		{
			copy.colorChoice = colorChoice.clone();
		}

		return copy;
	}

	@Override
	public String toString()
	{
		return "<a:gs pos=\"" + position + "\">" + XmlFragments.join(colorChoice) + "</a:gs>";
	}

	public int getPosition()
	{
		return position;
	}

	public void setPosition(int value)
	{
		position = value;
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
