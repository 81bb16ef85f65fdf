/*
 * The DrawingML red colour transform: the red component set to a percentage.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class Red extends ValueColorTransform
{
	public Red()
	{
		super("red");
	}

	Red(InternalXMLStreamReader reader) throws XMLStreamException
	{
		super("red", reader);
	}
}
