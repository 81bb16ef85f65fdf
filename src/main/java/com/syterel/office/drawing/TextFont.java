/*
 * The base of the DrawingML fonts of text (latin, ea, cs, buFont): the typeface, its PANOSE
 * number, and the pitch and family and the character set of the fonts that may stand in for it.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

abstract class TextFont
{
	private final String elementName;
	String typeface;
	String panose;
	int pitchFamily = Integer.MIN_VALUE;
	int characterSet = Integer.MIN_VALUE;

	TextFont(String elementName)
	{
		this.elementName = elementName;
	}

	/**
	 * Expects the reader on the start tag and leaves it on the end tag.
	 */
	TextFont(String elementName, InternalXMLStreamReader reader) throws XMLStreamException
	{
		this.elementName = elementName;
		typeface = reader.get().getAttributeValue(null, "typeface");
		panose = reader.get().getAttributeValue(null, "panose");
		pitchFamily = XmlFragments.intAttribute(reader, "pitchFamily", Integer.MIN_VALUE);
		characterSet = XmlFragments.intAttribute(reader, "charset", Integer.MIN_VALUE);
		XmlFragments.skipTo(reader, reader.get().getLocalName());
	}

	<T extends TextFont> T copyTo(T copy)
	{
		copy.typeface = typeface;
		copy.panose = panose;
		copy.pitchFamily = pitchFamily;
		copy.characterSet = characterSet;

		return copy;
	}

	@Override
	public abstract TextFont clone();

	@Override
	public String toString()
	{
		return "<a:" + elementName + XmlFragments.attribute("typeface", typeface) + XmlFragments.attribute("panose", panose)
				+ XmlFragments.attribute("pitchFamily", pitchFamily) + XmlFragments.attribute("charset", characterSet) + "/>";
	}

	public String getTypeface()
	{
		return typeface;
	}

	public void setTypeface(String value)
	{
		typeface = value;
	}
}
