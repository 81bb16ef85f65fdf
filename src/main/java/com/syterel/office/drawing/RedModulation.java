/*
 * The DrawingML redMod colour transform: the red component multiplied by a percentage.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class RedModulation extends ValueColorTransform
{
	public RedModulation()
	{
		super("redMod");
	}

	RedModulation(InternalXMLStreamReader reader) throws XMLStreamException
	{
		super("redMod", reader);
	}
}
