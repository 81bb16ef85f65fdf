/*
 * The DrawingML hueMod colour transform: the hue multiplied by a percentage.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class HueModulation extends ValueColorTransform
{
	public HueModulation()
	{
		super("hueMod");
	}

	HueModulation(InternalXMLStreamReader reader) throws XMLStreamException
	{
		super("hueMod", reader);
	}
}
