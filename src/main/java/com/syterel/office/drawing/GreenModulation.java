/*
 * The DrawingML greenMod colour transform: the green component multiplied by a percentage.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class GreenModulation extends ValueColorTransform
{
	public GreenModulation()
	{
		super("greenMod");
	}

	GreenModulation(InternalXMLStreamReader reader) throws XMLStreamException
	{
		super("greenMod", reader);
	}
}
