/*
 * The base of the properties elements that hold only control properties (m:funcPr, m:sSubPr,
 * m:sSupPr, m:limUppPr). Empty, one writes its bare start and end tags, which its subclass's
 * isEmpty (or isEmptyProperties) recognises so that it is left out.
 */
package com.syterel.office.word.math;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

abstract class ControlPropertiesOnly
{
	private final String localName;
	private ControlProperties controlProperties = new ControlProperties();

	ControlPropertiesOnly(String localName)
	{
		this.localName = localName;
	}

	void read(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (true)
		{
			if (MathArgument.isStartElement(reader, "ctrlPr"))
			{
				controlProperties = new ControlProperties(reader);
			}

			if (MathArgument.isEndElement(reader, localName))
			{
				break;
			}

			reader.get().next();
		}
	}

	<T extends ControlPropertiesOnly> T copyTo(T copy)
	{
		((ControlPropertiesOnly) copy).controlProperties = controlProperties.clone();

		return copy;
	}

	@Override
	public String toString()
	{
		String xml = "<m:" + localName + ">";
		String controlPropertiesXml = controlProperties.toString();

		if (!ControlProperties.isEmpty(controlPropertiesXml))
		{
			xml += controlPropertiesXml;
		}

		return xml + "</m:" + localName + ">";
	}

	public ControlProperties getControlProperties()
	{
		return controlProperties;
	}
}
