/*
 * The font of a paragraph's bullet: buFont with its typeface, or buFontTx, the font of the text,
 * when no typeface is set.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class TextBulletTypeface extends TextFont
{
	public TextBulletTypeface()
	{
		super("buFont");
	}

	/**
	 * Expects the reader on the buFont or buFontTx start tag and leaves it on the end tag.
	 */
	TextBulletTypeface(InternalXMLStreamReader reader) throws XMLStreamException
	{
		super("buFont", reader);
	}

	@Override
	public TextBulletTypeface clone()
	{
		return copyTo(new TextBulletTypeface());
	}

	@Override
	public String toString()
	{
		return typeface != null ? super.toString() : "<a:buFontTx/>";
	}
}
