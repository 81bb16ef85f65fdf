/*
 * The DrawingML redOff colour transform: the red component shifted by a percentage.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class RedOffset extends ValueColorTransform
{
	public RedOffset()
	{
		super("redOff");
	}

	RedOffset(InternalXMLStreamReader reader) throws XMLStreamException
	{
		super("redOff", reader);
	}
}
