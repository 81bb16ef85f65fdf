/*
 * The DrawingML cxnSpLocks element: what may not be done to a connector.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class ConnectionShapeLocking extends Locking
{
	/**
	 * The attribute list comes from common() once, when the class loads, and every constructor
	 * passes that same array on.
	 */
	private static final String[] ATTRIBUTES = common();

	public ConnectionShapeLocking()
	{
		super("cxnSpLocks", ATTRIBUTES);
	}

	public ConnectionShapeLocking(InternalXMLStreamReader reader) throws XMLStreamException
	{
		super(reader, "cxnSpLocks", ATTRIBUTES);
	}

	@Override
	public ConnectionShapeLocking clone()
	{
		ConnectionShapeLocking copy = new ConnectionShapeLocking();
		// The copy takes locks.clone() rather than the original's locks reference.
		copy.locks = locks.clone();

		return copy;
	}
}
