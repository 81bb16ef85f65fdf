/*
 * The DrawingML lumOff colour transform: the luminance shifted by a percentage.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class LuminanceOffset extends ValueColorTransform
{
	public LuminanceOffset()
	{
		super("lumOff");
	}

	LuminanceOffset(InternalXMLStreamReader reader) throws XMLStreamException
	{
		super("lumOff", reader);
	}
}
