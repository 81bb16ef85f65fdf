/*
 * A pre-sub-superscript (m:sPre): its properties (m:sPrePr, the control properties), its
 * subscript (m:sub), superscript (m:sup) and base (m:e). The properties are written only when they
 * hold something; a part that is null is left out.
 */
package com.syterel.office.word.math;

import com.syterel.office.IContentElement;
import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

public class PreSubSuperscript implements IMathMathElement
{
	private ControlProperties controlProperties = new ControlProperties();
	/**
	 * The subscript (m:sub) and the superscript (m:sup). Either may be null, as may the base, when
	 * the source lacks that part or a setter clears it.
	 */
	private SubPreSubSuperscript subPreSubSuperscript;
	private SupSuperscript supSuperscript;
	private Base base;

	public PreSubSuperscript()
	{

	}

	/**
	 * The reader must be on the m:sPre start tag. Parts may come in any order, and a repeated part
	 * replaces the earlier one. Each part reads through its own end tag, so only this element's
	 * end stops the loop.
	 */
	public PreSubSuperscript(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (true)
		{
			// An m:ctrlPr inside m:sub, m:sup or m:e is consumed by that part's reader, so only
			// one outside them, as in m:sPrePr, is taken here.
			if (MathArgument.isStartElement(reader, "ctrlPr"))
			{
				controlProperties = new ControlProperties(reader);
			}
			else if (MathArgument.isStartElement(reader, "sub"))
			{
				subPreSubSuperscript = new SubPreSubSuperscript(reader);
			}
			else if (MathArgument.isStartElement(reader, "sup"))
			{
				supSuperscript = new SupSuperscript(reader);
			}
			else if (MathArgument.isStartElement(reader, "e"))
			{
				base = new Base(reader);
			}

			if (MathArgument.isEndElement(reader, "sPre"))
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
	public PreSubSuperscript clone()
	{
		PreSubSuperscript copy = new PreSubSuperscript();
		// The control properties are never null and are always cloned. The other parts are cloned
		// only when present, so a null part stays null in the copy.
		copy.controlProperties = controlProperties.clone();

		if (subPreSubSuperscript != null)
		{
			copy.subPreSubSuperscript = subPreSubSuperscript.clone();
		}

		if (supSuperscript != null)
		{
			copy.supSuperscript = supSuperscript.clone();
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
		String xml = "<m:sPre>";
		String controlPropertiesXml = controlProperties.toString();

		// m:sPrePr holds nothing but the control properties, so their written markup alone decides
		// whether the wrapper appears.
		if (!ControlProperties.isEmpty(controlPropertiesXml))
		{
			xml += "<m:sPrePr>" + controlPropertiesXml + "</m:sPrePr>";
		}

		// The parts are written in the fixed order sub, sup, base, whatever order they were read
		// in; a null part is skipped.
		if (subPreSubSuperscript != null)
		{
			xml += subPreSubSuperscript.toString();
		}

		if (supSuperscript != null)
		{
			xml += supSuperscript.toString();
		}

		if (base != null)
		{
			xml += base.toString();
		}

		return xml + "</m:sPre>";
	}

	public SubPreSubSuperscript getSubPreSubSuperscript()
	{
		return subPreSubSuperscript;
	}

	public void setSubPreSubSuperscript(SubPreSubSuperscript subPreSubSuperscript)
	{
		this.subPreSubSuperscript = subPreSubSuperscript;
	}

	public SupSuperscript getSupSuperscript()
	{
		return supSuperscript;
	}

	public void setSupSuperscript(SupSuperscript supSuperscript)
	{
		this.supSuperscript = supSuperscript;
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
