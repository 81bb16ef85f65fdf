/*
 * The DrawingML satMod colour transform: the saturation multiplied by a percentage.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class SaturationModulation extends ValueColorTransform
{
	public SaturationModulation()
	{
		super("satMod");
	}

	SaturationModulation(InternalXMLStreamReader reader) throws XMLStreamException
	{
		super("satMod", reader);
	}
}
