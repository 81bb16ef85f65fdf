/*
 * The properties of a subscript (m:sSubPr): its control properties. Empty, it writes
 * <m:sSubPr></m:sSubPr>, which isEmptyProperties recognises so that it is left out.
 */
package com.syterel.office.word.math;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class SubscriptProperties
{
	private ControlProperties controlProperties = new ControlProperties();

	public SubscriptProperties()
	{

	}

	SubscriptProperties(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (true)
		{
			if (MathArgument.isStartElement(reader, "ctrlPr"))
			{
				controlProperties = new ControlProperties(reader);
			}

			if (MathArgument.isEndElement(reader, "sSubPr"))
			{
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public SubscriptProperties clone()
	{
		SubscriptProperties copy = new SubscriptProperties();
		copy.controlProperties = controlProperties.clone();

		return copy;
	}

	@Override
	public String toString()
	{
		String xml = "<m:sSubPr>";
		String controlPropertiesXml = controlProperties.toString();

		if (!ControlProperties.isEmpty(controlPropertiesXml))
		{
			xml += controlPropertiesXml;
		}

		return xml + "</m:sSubPr>";
	}

	static boolean isEmptyProperties(String xml)
	{
		return xml.equals("<m:sSubPr></m:sSubPr>");
	}

	public ControlProperties getControlProperties()
	{
		return controlProperties;
	}
}
