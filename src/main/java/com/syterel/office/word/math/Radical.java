/*
 * A radical (m:rad): its properties (m:radPr: whether the degree is hidden, m:degHide, and the
 * control properties), its degree (m:deg) and its base (m:e). The properties are written only when
 * they hold something; a part that is null is left out.
 */
package com.syterel.office.word.math;

import com.syterel.office.ExtendedBoolean;
import com.syterel.office.IContentElement;
import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a radical's parts: the degree and the base stay null until they are read or set, and a
 * null part is neither cloned nor written.
 */
public class Radical implements IMathMathElement
{
	/**
	 * FALSE means unset and writes no m:degHide; TRUE writes m:val="1" and OFF writes m:val="0".
	 */
	private ExtendedBoolean hideDegree = ExtendedBoolean.FALSE;
	private ControlProperties controlProperties = new ControlProperties();
	private Degree degree;
	private Base base;

	public Radical()
	{

	}

	public Radical(InternalXMLStreamReader reader) throws XMLStreamException
	{
		// Each child reader stops on its own end element, so the next() at the bottom steps past
		// it; what a child holds (such as a nested m:rad in m:deg) is never seen by this loop.
		while (true)
		{
			if (MathArgument.isStartElement(reader, "degHide"))
			{
				hideDegree = MathArgument.readOnOff(reader);
			}
			else if (MathArgument.isStartElement(reader, "ctrlPr"))
			{
				controlProperties = new ControlProperties(reader);
			}
			else if (MathArgument.isStartElement(reader, "deg"))
			{
				degree = new Degree(reader);
			}
			else if (MathArgument.isStartElement(reader, "e"))
			{
				base = new Base(reader);
			}

			if (MathArgument.isEndElement(reader, "rad"))
			{
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public List<IContentElement> getContentElements()
	{
		return new ArrayList<IContentElement>();
	}

	@Override
	public Radical clone()
	{
		// The control properties are cloned so that changing the copy's ones leaves this radical's
		// ones alone.
		Radical copy = new Radical();
		copy.hideDegree = hideDegree;
		copy.controlProperties = controlProperties.clone();

		if (degree != null)
		{
			copy.degree = degree.clone();
		}

		if (base != null)
		{
			copy.base = base.clone();
		}

		return copy;
	}

	@Override
	public String toString()
	{
		String xml = "<m:rad>";
		String propertiesXml = "<m:radPr>" + MathArgument.writeOnOff("degHide", hideDegree);
		String controlPropertiesXml = controlProperties.toString();

		if (!ControlProperties.isEmpty(controlPropertiesXml))
		{
			propertiesXml += controlPropertiesXml;
		}

		// With hideDegree FALSE and empty control properties, propertiesXml stays "<m:radPr>" and
		// no m:radPr is written; with TRUE it becomes <m:radPr><m:degHide m:val="1"/></m:radPr>.
		if (!propertiesXml.equals("<m:radPr>"))
		{
			xml += propertiesXml + "</m:radPr>";
		}

		if (degree != null)
		{
			xml += degree.toString();
		}

		if (base != null)
		{
			xml += base.toString();
		}

		return xml + "</m:rad>";
	}

	public ExtendedBoolean getHideDegree()
	{
		return hideDegree;
	}

	public void setHideDegree(ExtendedBoolean hideDegree)
	{
		this.hideDegree = hideDegree;
	}

	public Degree getDegree()
	{
		return degree;
	}

	public void setDegree(Degree degree)
	{
		this.degree = degree;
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
