/*
 * The DrawingML lum colour transform: the luminance set to a percentage.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class Luminance extends ValueColorTransform
{
	public Luminance()
	{
		super("lum");
	}

	Luminance(InternalXMLStreamReader reader) throws XMLStreamException
	{
		super("lum", reader);
	}
}
