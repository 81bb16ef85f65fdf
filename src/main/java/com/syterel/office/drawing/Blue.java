/*
 * The DrawingML blue colour transform: the blue component set to a percentage.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class Blue extends ValueColorTransform
{
	public Blue()
	{
		super("blue");
	}

	Blue(InternalXMLStreamReader reader) throws XMLStreamException
	{
		super("blue", reader);
	}
}
