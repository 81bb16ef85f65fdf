/*
 * The DrawingML fontRef element: the theme's major or minor font (idx "major", "minor" or
 * "none"), in the colour given.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class FontReference
{
	private ColorChoice colorChoice;
	private String index;

	public FontReference()
	{

	}

	/**
	 * Expects the reader on the fontRef start tag and leaves it on the end tag.
	 */
	public FontReference(InternalXMLStreamReader reader) throws XMLStreamException
	{
		index = reader.get().getAttributeValue(null, "idx");
		colorChoice = ColorChoice.readIn(reader);
	}

	@Override
	public FontReference clone()
	{
		FontReference copy = new FontReference();
		copy.colorChoice = colorChoice != null ? colorChoice.clone() : null;
		copy.index = index;

		return copy;
	}

	@Override
	public String toString()
	{
		return "<a:fontRef" + XmlFragments.attribute("idx", index) + ">" + XmlFragments.join(colorChoice) + "</a:fontRef>";
	}

	public ColorChoice getColorChoice()
	{
		return colorChoice;
	}

	public void setColorChoice(ColorChoice value)
	{
		colorChoice = value;
	}

	public String getIndex()
	{
		return index;
	}

	public void setIndex(String value)
	{
		index = value;
	}
}
