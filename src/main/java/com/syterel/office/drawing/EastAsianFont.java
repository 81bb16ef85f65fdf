/*
 * The DrawingML ea element: the font of East Asian text.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class EastAsianFont extends TextFont
{
	public EastAsianFont()
	{
		super("ea");
	}

	public EastAsianFont(InternalXMLStreamReader reader) throws XMLStreamException
	{
		super("ea", reader);
	}

	@Override
	public EastAsianFont clone()
	{
		return copyTo(new EastAsianFont());
	}
}
