/*
 * The colour transforms that hold one val attribute, such as alpha, lumMod or hueOff: the element
 * name and its value, read from and written as <a:name val="..."/>. Percentages are in
 * thousandths of a percent (50000 is 50%), angles in 60000ths of a degree.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

abstract class ValueColorTransform extends ColorTransform
{
	private final String elementName;

	/**
	 * Integer.MIN_VALUE means val is absent; offsets may be negative, so every other value is
	 * written.
	 */
	private int value = Integer.MIN_VALUE;

	ValueColorTransform(String elementName)
	{
		this.elementName = elementName;
	}

	/**
	 * Expects the reader on the start tag and leaves it on the end tag.
	 */
	ValueColorTransform(String elementName, InternalXMLStreamReader reader) throws XMLStreamException
	{
		this.elementName = elementName;
		value = XmlFragments.intAttribute(reader, "val", Integer.MIN_VALUE);
		XmlFragments.skipTo(reader, elementName);
	}

	@Override
	public String toString()
	{
		return "<a:" + elementName + (value > Integer.MIN_VALUE ? " val=\"" + value + "\"" : "") + "/>";
	}

	public int getValue()
	{
		return value;
	}

	public void setValue(int value)
	{
		this.value = value;
	}
}
