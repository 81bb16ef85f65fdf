/*
 * The DrawingML endCxn element: the shape and connection site at the end of a connector.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class ConnectionEnd extends Connection
{
	public ConnectionEnd()
	{
		super("endCxn");
	}

	public ConnectionEnd(InternalXMLStreamReader reader) throws XMLStreamException
	{
		super(reader, "endCxn");
	}

	@Override
	public ConnectionEnd clone()
	{
		ConnectionEnd copy = new ConnectionEnd();
		copy.id = id;
		copy.index = index;

		return copy;
	}
}
