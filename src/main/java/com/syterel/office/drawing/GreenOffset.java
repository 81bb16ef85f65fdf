/*
 * The DrawingML greenOff colour transform: the green component shifted by a percentage.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class GreenOffset extends ValueColorTransform
{
	public GreenOffset()
	{
		super("greenOff");
	}

	GreenOffset(InternalXMLStreamReader reader) throws XMLStreamException
	{
		super("greenOff", reader);
	}
}
