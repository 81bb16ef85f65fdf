/*
 * The base of the math objects that hold one base (m:e) and whose properties are on/off settings
 * and control properties: Box, BorderBox and Phantom. The settings are written in the order of
 * their names, and the properties only when they hold something.
 */
package com.syterel.office.word.math;

import com.syterel.office.ExtendedBoolean;
import com.syterel.office.IContentElement;
import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

abstract class OnOffPropertiesElement implements IMathMathElement
{
	private final String localName;
	private final String propertiesName;
	/**
	 * names and values are parallel arrays: values[i] is the setting for names[i]. Both lengths
	 * are fixed by the subclass through the constructor.
	 */
	private final String[] names;
	private ExtendedBoolean[] values;
	private ControlProperties controlProperties = new ControlProperties();
	private Base base;

	/**
	 * Example: Phantom passes phant, phantPr and five names, which gives five values that all
	 * start unset.
	 */
	OnOffPropertiesElement(String localName, String propertiesName, String... names)
	{
		this.localName = localName;
		this.propertiesName = propertiesName;
		this.names = names;
		values = MathArgument.unset(names.length);
	}

	/**
	 * Subclass constructors call this after the constructor has run, with the reader on the
	 * localName start tag. The base reads its nested objects through their own end tags, so only
	 * this element's end stops the loop. A setting with no m:val reads as TRUE.
	 */
	void read(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (true)
		{
			if (MathArgument.isStartElement(reader, "ctrlPr"))
			{
				controlProperties = new ControlProperties(reader);
			}
			else if (MathArgument.isStartElement(reader, "e"))
			{
				base = new Base(reader);
			}

			for (int i = 0; i < names.length; i++)
			{
				if (MathArgument.isStartElement(reader, names[i]))
				{
					values[i] = MathArgument.readOnOff(reader);
				}
			}

			if (MathArgument.isEndElement(reader, localName))
			{
				break;
			}

			reader.get().next();
		}
	}

	<T extends OnOffPropertiesElement> T copyTo(T copy)
	{
		// Private fields cannot be reached through the type variable T, so they are set through
		// this variable of the class type. localName, propertiesName and names come from the
		// copy's own constructor.
		OnOffPropertiesElement target = copy;
		target.values = values.clone();
		target.controlProperties = controlProperties.clone();

		if (base != null)
		{
			target.base = base.clone();
		}

		return copy;
	}

	@Override
	public abstract OnOffPropertiesElement clone();

	@Override
	public List<IContentElement> getContentElements()
	{
		return new ArrayList<IContentElement>();
	}

	@Override
	public String toString()
	{
		String xml = "<m:" + localName + ">";
		String propertiesXml = "";

		for (int i = 0; i < names.length; i++)
		{
			propertiesXml += MathArgument.writeOnOff(names[i], values[i]);
		}

		String controlPropertiesXml = controlProperties.toString();

		if (!ControlProperties.isEmpty(controlPropertiesXml))
		{
			propertiesXml += controlPropertiesXml;
		}

		// An empty string means every setting is unset and the control properties are empty, so no
		// properties element is written. Example: a Phantom with only show TRUE writes
		// <m:phantPr><m:show m:val="1"/></m:phantPr> before its base.
		if (propertiesXml.length() > 0)
		{
			xml += "<m:" + propertiesName + ">" + propertiesXml + "</m:" + propertiesName + ">";
		}

		if (base != null)
		{
			xml += base.toString();
		}

		return xml + "</m:" + localName + ">";
	}

	public Base getBase()
	{
		return base;
	}

	public void setBase(Base base)
	{
		this.base = base;
	}
}
