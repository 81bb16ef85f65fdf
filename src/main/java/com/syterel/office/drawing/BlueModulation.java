/*
 * The DrawingML blueMod colour transform: the blue component multiplied by a percentage.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class BlueModulation extends ValueColorTransform
{
	public BlueModulation()
	{
		super("blueMod");
	}

	BlueModulation(InternalXMLStreamReader reader) throws XMLStreamException
	{
		super("blueMod", reader);
	}
}
