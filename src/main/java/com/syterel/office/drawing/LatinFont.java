/*
 * The DrawingML latin element: the font of Latin text.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class LatinFont extends TextFont
{
	public LatinFont()
	{
		super("latin");
	}

	public LatinFont(InternalXMLStreamReader reader) throws XMLStreamException
	{
		super("latin", reader);
	}

	@Override
	public LatinFont clone()
	{
		return copyTo(new LatinFont());
	}
}
