/*
 * The limit of an upper or lower limit object (m:lim).
 */
package com.syterel.office.word.math;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class Limit extends MathArgument
{
	public Limit()
	{

	}

	Limit(InternalXMLStreamReader reader) throws XMLStreamException
	{
		read(reader, "lim");
	}

	@Override
	public Limit clone()
	{
		return copyTo(new Limit());
	}

	@Override
	public String toString()
	{
		return toString("lim");
	}
}
