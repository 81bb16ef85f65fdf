/*
 * The DrawingML alphaMod colour transform: the alpha channel multiplied by a percentage.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class AlphaModulation extends ValueColorTransform
{
	public AlphaModulation()
	{
		super("alphaMod");
	}

	AlphaModulation(InternalXMLStreamReader reader) throws XMLStreamException
	{
		super("alphaMod", reader);
	}
}
