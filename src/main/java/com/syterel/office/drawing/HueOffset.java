/*
 * The DrawingML hueOff colour transform: the hue shifted by an angle, in 60000ths of a degree.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class HueOffset extends ValueColorTransform
{
	public HueOffset()
	{
		super("hueOff");
	}

	HueOffset(InternalXMLStreamReader reader) throws XMLStreamException
	{
		super("hueOff", reader);
	}
}
