/*
 * The DrawingML sat colour transform: the saturation set to a percentage.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class Saturation extends ValueColorTransform
{
	public Saturation()
	{
		super("sat");
	}

	Saturation(InternalXMLStreamReader reader) throws XMLStreamException
	{
		super("sat", reader);
	}
}
