/*
 * The numerator of a fraction (m:num).
 */
package com.syterel.office.word.math;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class Numerator extends MathArgument
{
	public Numerator()
	{

	}

	/**
	 * A nested fraction reads its own m:num through that element's end tag, so only this element's
	 * end stops the read.
	 */
	Numerator(InternalXMLStreamReader reader) throws XMLStreamException
	{
		read(reader, "num");
	}

	@Override
	public Numerator clone()
	{
		return copyTo(new Numerator());
	}

	@Override
	public String toString()
	{
		// The same local name is used for reading and writing, so the element is written back as
		// m:num.
		return toString("num");
	}
}
