/*
 * The base of the DrawingML elements that wrap one colour, such as extrusionClr, contourClr,
 * highlight and prstShdw: the colour they hold.
 */
package com.syterel.office.drawing;

public abstract class Color
{
	protected ColorChoice colorChoice;

	@Override
	public abstract Color clone();

	public ColorChoice getColorChoice()
	{
		return colorChoice;
	}

	public void setColorChoice(ColorChoice value)
	{
		colorChoice = value;
	}
}
