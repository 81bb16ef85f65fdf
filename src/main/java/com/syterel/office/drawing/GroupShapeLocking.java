/*
 * The DrawingML grpSpLocks element: what may not be done to a group of shapes.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class GroupShapeLocking extends Locking
{
	private static final String[] ATTRIBUTES = { "noGrp", "noUngrp", "noSelect", "noRot", "noChangeAspect", "noMove", "noResize" };

	public GroupShapeLocking()
	{
		super("grpSpLocks", ATTRIBUTES);
	}

	public GroupShapeLocking(InternalXMLStreamReader reader) throws XMLStreamException
	{
		super(reader, "grpSpLocks", ATTRIBUTES);
	}

	@Override
	public GroupShapeLocking clone()
	{
		GroupShapeLocking copy = new GroupShapeLocking();
		copy.locks = locks.clone();

		return copy;
	}
}
