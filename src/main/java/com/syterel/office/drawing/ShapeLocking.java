/*
 * The DrawingML spLocks element: what may not be done to a shape.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class ShapeLocking extends Locking
{
	private static final String[] ATTRIBUTES = common("noTextEdit");

	public ShapeLocking()
	{
		super("spLocks", ATTRIBUTES);
	}

	public ShapeLocking(InternalXMLStreamReader reader) throws XMLStreamException
	{
		super(reader, "spLocks", ATTRIBUTES);
	}

	@Override
	public ShapeLocking clone()
	{
		ShapeLocking copy = new ShapeLocking();
		copy.locks = locks.clone();

		return copy;
	}
}
