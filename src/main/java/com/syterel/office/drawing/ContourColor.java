/*
 * The DrawingML contourClr element of a 3-D shape: the colour of the contour around it.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class ContourColor extends Color
{
	public ContourColor()
	{

	}

	public ContourColor(InternalXMLStreamReader reader) throws XMLStreamException
	{
		colorChoice = ColorChoice.readIn(reader);
	}

	@Override
	public ContourColor clone()
	{
		ContourColor copy = new ContourColor();

		if (colorChoice != null)
		{
			copy.colorChoice = colorChoice.clone();
		}

		return copy;
	}

	@Override
	public String toString()
	{
		return "<a:contourClr>" + XmlFragments.join(colorChoice) + "</a:contourClr>";
	}
}
