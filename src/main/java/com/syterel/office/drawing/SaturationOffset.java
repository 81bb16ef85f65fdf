/*
 * The DrawingML satOff colour transform: the saturation shifted by a percentage.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class SaturationOffset extends ValueColorTransform
{
	public SaturationOffset()
	{
		super("satOff");
	}

	SaturationOffset(InternalXMLStreamReader reader) throws XMLStreamException
	{
		super("satOff", reader);
	}
}
