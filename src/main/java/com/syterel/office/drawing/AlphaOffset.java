/*
 * The DrawingML alphaOff colour transform: the alpha channel shifted by a percentage.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class AlphaOffset extends ValueColorTransform
{
	public AlphaOffset()
	{
		super("alphaOff");
	}

	AlphaOffset(InternalXMLStreamReader reader) throws XMLStreamException
	{
		super("alphaOff", reader);
	}
}
