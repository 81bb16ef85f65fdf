/*
 * The DrawingML graphicFrameLocks element: what may not be done to a graphic frame.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class GraphicFrameLocking extends Locking
{
	/**
	 * Index i of the inherited locks flags stands for ATTRIBUTES[i], and set locks are written in
	 * this order; this list is not built from the common one and has noDrilldown but no noRot.
	 */
	private static final String[] ATTRIBUTES = { "noGrp", "noDrilldown", "noSelect", "noChangeAspect", "noMove", "noResize" };

	public GraphicFrameLocking()
	{
		super("graphicFrameLocks", ATTRIBUTES);
	}

	public GraphicFrameLocking(InternalXMLStreamReader reader) throws XMLStreamException
	{
		super(reader, "graphicFrameLocks", ATTRIBUTES);
	}

	@Override
	public GraphicFrameLocking clone()
	{
		GraphicFrameLocking copy = new GraphicFrameLocking();
		// The flags array is cloned so the copy's locks can change on their own; the element name
		// and attribute list come from the new instance's constructor.
		copy.locks = locks.clone();

		return copy;
	}
}
