/*
 * The DrawingML stCxn element: the shape and connection site at the start of a connector.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class ConnectionStart extends Connection
{
	public ConnectionStart()
	{
		super("stCxn");
	}

	public ConnectionStart(InternalXMLStreamReader reader) throws XMLStreamException
	{
		super(reader, "stCxn");
	}

	@Override
	public ConnectionStart clone()
	{
		ConnectionStart copy = new ConnectionStart();
		copy.id = id;
		copy.index = index;

		return copy;
	}
}
