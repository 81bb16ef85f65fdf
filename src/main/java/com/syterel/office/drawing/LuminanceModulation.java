/*
 * The DrawingML lumMod colour transform: the luminance multiplied by a percentage.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class LuminanceModulation extends ValueColorTransform
{
	public LuminanceModulation()
	{
		super("lumMod");
	}

	LuminanceModulation(InternalXMLStreamReader reader) throws XMLStreamException
	{
		super("lumMod", reader);
	}
}
