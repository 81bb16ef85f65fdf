/*
 * The properties of a function (m:funcPr): its control properties, as ControlPropertiesOnly holds
 * them.
 */
package com.syterel.office.word.math;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class FunctionProperties extends ControlPropertiesOnly
{
	public FunctionProperties()
	{
		super("funcPr");
	}

	FunctionProperties(InternalXMLStreamReader reader) throws XMLStreamException
	{
		this();
		read(reader);
	}

	@Override
	public FunctionProperties clone()
	{
		return copyTo(new FunctionProperties());
	}

	static boolean isEmpty(String xml)
	{
		return xml.equals("<m:funcPr></m:funcPr>");
	}
}
