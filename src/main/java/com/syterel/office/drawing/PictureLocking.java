/*
 * The DrawingML picLocks element: what may not be done to a picture.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class PictureLocking extends Locking
{
	private static final String[] ATTRIBUTES = common("noCrop");

	public PictureLocking()
	{
		super("picLocks", ATTRIBUTES);
	}

	public PictureLocking(InternalXMLStreamReader reader) throws XMLStreamException
	{
		super(reader, "picLocks", ATTRIBUTES);
	}

	@Override
	public PictureLocking clone()
	{
		PictureLocking copy = new PictureLocking();
		copy.locks = locks.clone();

		return copy;
	}
}
