/*
 * A lower limit (m:limLow): its properties (m:limLowPr, the control properties), its base (m:e)
 * and its limit (m:lim). The properties are written only when they hold something; a part that is
 * null is left out.
 */
package com.syterel.office.word.math;

import com.syterel.office.IContentElement;
import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

public class LowerLimit implements IMathMathElement
{
	private ControlProperties controlProperties = new ControlProperties();
	private Base base;
	private Limit limit;

	public LowerLimit()
	{

	}

	/**
	 * The reader must be on the m:limLow start tag. Each part's reader consumes its element
	 * through its own end tag. So the end tags of nested objects, even a nested m:limLow inside
	 * the base, never reach the check below, and only this element's end stops the loop. A part
	 * that appears twice replaces the earlier one.
	 */
	public LowerLimit(InternalXMLStreamReader reader) throws XMLStreamException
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
			else if (MathArgument.isStartElement(reader, "lim"))
			{
				limit = new Limit(reader);
			}

			if (MathArgument.isEndElement(reader, "limLow"))
			{
				break;
			}

			reader.get().next();
		}
	}

	/**
	 * Gives a new empty list on each call, so adding to it changes nothing in this object.
	 */
	@Override
	public List<IContentElement> getContentElements()
	{
		return new ArrayList<IContentElement>();
	}

	@Override
	public LowerLimit clone()
	{
		LowerLimit copy = new LowerLimit();
		// The control properties are set at construction and are only ever replaced, never nulled,
		// so they are cloned without a check. Base and limit may be null, and stay null in the
		// copy.
		copy.controlProperties = controlProperties.clone();

		if (base != null)
		{
			copy.base = base.clone();
		}

		if (limit != null)
		{
			copy.limit = limit.clone();
		}

		return copy;
	}

	@Override
	public String toString()
	{
		// Parts are written in the order properties, base, limit, whatever order they were read
		// in.
		String xml = "<m:limLow>";
		String controlPropertiesXml = controlProperties.toString();

		if (!ControlProperties.isEmpty(controlPropertiesXml))
		{
			xml += "<m:limLowPr>" + controlPropertiesXml + "</m:limLowPr>";
		}

		if (base != null)
		{
			xml += base.toString();
		}

		if (limit != null)
		{
			xml += limit.toString();
		}

		return xml + "</m:limLow>";
	}

	public Base getBase()
	{
		return base;
	}

	public void setBase(Base base)
	{
		this.base = base;
	}

	public Limit getLimit()
	{
		return limit;
	}

	public void setLimit(Limit limit)
	{
		this.limit = limit;
	}
}
