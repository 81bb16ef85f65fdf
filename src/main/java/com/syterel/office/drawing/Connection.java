/*
 * The base of the two ends of a connector (stCxn, endCxn): the id of the shape the end is joined
 * to and the index of the connection site on that shape.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

abstract class Connection
{
	private final String elementName;
	String id;
	int index = Integer.MIN_VALUE;

	Connection(String elementName)
	{
		this.elementName = elementName;
	}

	/**
	 * Expects the reader on the start tag and leaves it on the end tag.
	 */
	Connection(InternalXMLStreamReader reader, String elementName) throws XMLStreamException
	{
		this.elementName = elementName;
		id = reader.get().getAttributeValue(null, "id");
		index = XmlFragments.intAttribute(reader, "idx", Integer.MIN_VALUE);
		XmlFragments.skipTo(reader, elementName);
	}

	@Override
	public abstract Connection clone();

	@Override
	public String toString()
	{
		return "<a:" + elementName + XmlFragments.attribute("id", id) + XmlFragments.attribute("idx", index) + "/>";
	}

	public String getID()
	{
		return id;
	}

	public void setID(String value)
	{
		id = value;
	}

	public int getIndex()
	{
		return index;
	}

	public void setIndex(int value)
	{
		index = value;
	}
}
