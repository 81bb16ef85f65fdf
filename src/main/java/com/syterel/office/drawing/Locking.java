/*
 * The base of the DrawingML locking elements (spLocks, cxnSpLocks, picLocks, grpSpLocks,
 * graphicFrameLocks): which of the element's no... attributes are set, each a boolean that is
 * false by default. The locks that are on are written as 1, in the element's attribute order.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

abstract class Locking
{
	private static final String[] COMMON = { "noGrp", "noSelect", "noRot", "noChangeAspect", "noMove", "noResize", "noEditPoints", "noAdjustHandles", "noChangeArrowheads", "noChangeShapeType" };

	private final String elementName;
	private final String[] attributes;
	boolean[] locks;

	Locking(String elementName, String... attributes)
	{
		this.elementName = elementName;
		this.attributes = attributes;
		locks = new boolean[attributes.length];
	}

	/**
	 * Expects the reader on the start tag and leaves it on the end tag.
	 */
	Locking(InternalXMLStreamReader reader, String elementName, String... attributes) throws XMLStreamException
	{
		this(elementName, attributes);

		for (int i = 0; i < attributes.length; i++)
		{
			String value = reader.get().getAttributeValue(null, attributes[i]);
			locks[i] = value != null && DrawingEnumUtil.parseBoolean(value);
		}

		XmlFragments.skipTo(reader, elementName);
	}

	/**
	 * The locking attributes that shapes, connectors and pictures share, followed by the given
	 * ones.
	 */
	static String[] common(String... more)
	{
		String[] names = new String[COMMON.length + more.length];
		System.arraycopy(COMMON, 0, names, 0, COMMON.length);
		System.arraycopy(more, 0, names, COMMON.length, more.length);

		return names;
	}

	@Override
	public abstract Locking clone();

	@Override
	public String toString()
	{
		String str = "<a:" + elementName;

		for (int i = 0; i < attributes.length; i++)
		{
			if (locks[i])
			{
				str += " " + attributes[i] + "=\"1\"";
			}
		}

		return str + "/>";
	}
}
