/*
 * The properties of a function (m:funcPr): its control properties. Empty, it writes
 * <m:funcPr></m:funcPr>, which isEmpty recognises so that it is left out.
 */
package com.syterel.office.word.math;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class FunctionProperties
{
	private ControlProperties controlProperties = new ControlProperties();

	public FunctionProperties()
	{

	}

	FunctionProperties(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (true)
		{
			if (MathArgument.isStartElement(reader, "ctrlPr"))
			{
				controlProperties = new ControlProperties(reader);
			}

			if (MathArgument.isEndElement(reader, "funcPr"))
			{
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public FunctionProperties clone()
	{
		FunctionProperties copy = new FunctionProperties();
		copy.controlProperties = controlProperties.clone();

		return copy;
	}

	@Override
	public String toString()
	{
		String xml = "<m:funcPr>";
		String controlPropertiesXml = controlProperties.toString();

		if (!ControlProperties.isEmpty(controlPropertiesXml))
		{
			xml += controlPropertiesXml;
		}

		return xml + "</m:funcPr>";
	}

	static boolean isEmpty(String xml)
	{
		return xml.equals("<m:funcPr></m:funcPr>");
	}

	public ControlProperties getControlProperties()
	{
		return controlProperties;
	}
}
