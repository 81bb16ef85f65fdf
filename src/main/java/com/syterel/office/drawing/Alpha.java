/*
 * The DrawingML alpha colour transform: the colour's opacity set to a percentage.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class Alpha extends ValueColorTransform
{
	public Alpha()
	{
		super("alpha");
	}

	Alpha(InternalXMLStreamReader reader) throws XMLStreamException
	{
		super("alpha", reader);
	}
}
