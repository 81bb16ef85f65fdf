/*
 * The DrawingML green colour transform: the green component set to a percentage.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class Green extends ValueColorTransform
{
	public Green()
	{
		super("green");
	}

	Green(InternalXMLStreamReader reader) throws XMLStreamException
	{
		super("green", reader);
	}
}
