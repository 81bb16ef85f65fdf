/*
 * The DrawingML defRPr element: the default properties of the text of a paragraph or list level.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class DefaultTextRunProperties extends TextRunProperties
{
	public DefaultTextRunProperties()
	{
		super("defRPr");
	}

	DefaultTextRunProperties(InternalXMLStreamReader reader) throws XMLStreamException
	{
		super("defRPr", reader);
	}

	@Override
	public DefaultTextRunProperties clone()
	{
		return copyTo(new DefaultTextRunProperties());
	}
}
