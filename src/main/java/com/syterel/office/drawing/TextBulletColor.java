/*
 * The colour of a paragraph's bullet: buClr with its colour, or buClrTx, the colour of the text,
 * when no colour is set.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class TextBulletColor extends Color
{
	public TextBulletColor()
	{

	}

	public TextBulletColor(ColorChoice value)
	{
		colorChoice = value;
	}

	/**
	 * Expects the reader on the buClr or buClrTx start tag and leaves it on the end tag.
	 */
	TextBulletColor(InternalXMLStreamReader reader) throws XMLStreamException
	{
		colorChoice = ColorChoice.readIn(reader);
	}

	@Override
	public TextBulletColor clone()
	{
		return new TextBulletColor(colorChoice != null ? colorChoice.clone() : null);
	}

	@Override
	public String toString()
	{
		return colorChoice != null ? "<a:buClr>" + colorChoice + "</a:buClr>" : "<a:buClrTx/>";
	}
}
