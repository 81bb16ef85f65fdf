/*
 * The properties of an upper limit (m:limUppPr): its control properties. Empty, it writes
 * <m:limUppPr></m:limUppPr>, which isEmpty recognises so that it is left out.
 */
package com.syterel.office.word.math;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class UpperLimitProperties
{
	private ControlProperties controlProperties = new ControlProperties();

	public UpperLimitProperties()
	{

	}

	UpperLimitProperties(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (true)
		{
			if (MathArgument.isStartElement(reader, "ctrlPr"))
			{
				controlProperties = new ControlProperties(reader);
			}

			if (MathArgument.isEndElement(reader, "limUppPr"))
			{
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public UpperLimitProperties clone()
	{
		UpperLimitProperties copy = new UpperLimitProperties();
		copy.controlProperties = controlProperties.clone();

		return copy;
	}

	@Override
	public String toString()
	{
		String xml = "<m:limUppPr>";
		String controlPropertiesXml = controlProperties.toString();

		if (!ControlProperties.isEmpty(controlPropertiesXml))
		{
			xml += controlPropertiesXml;
		}

		return xml + "</m:limUppPr>";
	}

	static boolean isEmpty(String xml)
	{
		return xml.equals("<m:limUppPr></m:limUppPr>");
	}

	public ControlProperties getControlProperties()
	{
		return controlProperties;
	}
}
