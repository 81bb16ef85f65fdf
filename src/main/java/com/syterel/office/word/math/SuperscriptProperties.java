/*
 * The properties of a superscript (m:sSupPr): its control properties. Empty, it writes
 * <m:sSupPr></m:sSupPr>, which isEmpty recognises so that it is left out.
 */
package com.syterel.office.word.math;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class SuperscriptProperties
{
	private ControlProperties controlProperties = new ControlProperties();

	public SuperscriptProperties()
	{

	}

	SuperscriptProperties(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (true)
		{
			if (MathArgument.isStartElement(reader, "ctrlPr"))
			{
				controlProperties = new ControlProperties(reader);
			}

			if (MathArgument.isEndElement(reader, "sSupPr"))
			{
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public SuperscriptProperties clone()
	{
		SuperscriptProperties copy = new SuperscriptProperties();
		copy.controlProperties = controlProperties.clone();

		return copy;
	}

	@Override
	public String toString()
	{
		String xml = "<m:sSupPr>";
		String controlPropertiesXml = controlProperties.toString();

		if (!ControlProperties.isEmpty(controlPropertiesXml))
		{
			xml += controlPropertiesXml;
		}

		return xml + "</m:sSupPr>";
	}

	static boolean isEmpty(String xml)
	{
		return xml.equals("<m:sSupPr></m:sSupPr>");
	}

	public ControlProperties getControlProperties()
	{
		return controlProperties;
	}
}
