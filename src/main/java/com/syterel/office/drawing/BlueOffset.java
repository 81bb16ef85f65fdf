/*
 * The DrawingML blueOff colour transform: the blue component shifted by a percentage.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class BlueOffset extends ValueColorTransform
{
	public BlueOffset()
	{
		super("blueOff");
	}

	BlueOffset(InternalXMLStreamReader reader) throws XMLStreamException
	{
		super("blueOff", reader);
	}
}
