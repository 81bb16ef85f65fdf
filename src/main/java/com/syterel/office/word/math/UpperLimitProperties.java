/*
 * The properties of an upper limit (m:limUppPr): its control properties, as ControlPropertiesOnly
 * holds them.
 */
package com.syterel.office.word.math;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class UpperLimitProperties extends ControlPropertiesOnly
{
	public UpperLimitProperties()
	{
		super("limUppPr");
	}

	UpperLimitProperties(InternalXMLStreamReader reader) throws XMLStreamException
	{
		this();
		read(reader);
	}

	@Override
	public UpperLimitProperties clone()
	{
		return copyTo(new UpperLimitProperties());
	}

	static boolean isEmpty(String xml)
	{
		return xml.equals("<m:limUppPr></m:limUppPr>");
	}
}
