/*
 * The DrawingML lnRef element: a line taken from the theme's line styles by its index, in the
 * colour given.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class LineReference
{
	private ColorChoice colorChoice;

	/**
	 * -1 writes no idx.
	 */
	private int styleMatrixIndex = -1;

	public LineReference()
	{

	}

	/**
	 * Expects the reader on the lnRef start tag and leaves it on the end tag.
	 */
	public LineReference(InternalXMLStreamReader reader) throws XMLStreamException
	{
		styleMatrixIndex = XmlFragments.intAttribute(reader, "idx", -1);
		colorChoice = ColorChoice.readIn(reader);
	}

	@Override
	public LineReference clone()
	{
		LineReference copy = new LineReference();
		copy.colorChoice = colorChoice != null ? colorChoice.clone() : null;
		copy.styleMatrixIndex = styleMatrixIndex;

		return copy;
	}

	@Override
	public String toString()
	{
		return "<a:lnRef" + (styleMatrixIndex >= 0 ? " idx=\"" + styleMatrixIndex + "\"" : "") + ">" + XmlFragments.join(colorChoice) + "</a:lnRef>";
	}

	public ColorChoice getColorChoice()
	{
		return colorChoice;
	}

	public void setColorChoice(ColorChoice value)
	{
		colorChoice = value;
	}

	public int getStyleMatrixIndex()
	{
		return styleMatrixIndex;
	}

	public void setStyleMatrixIndex(int value)
	{
		styleMatrixIndex = value;
	}
}
