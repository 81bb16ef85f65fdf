/*
 * An n-ary operator such as a sum or an integral (m:nary): its properties (m:naryPr: the operator
 * character m:chr, the limit location m:limLoc as written, undOvr or subSup, the on/off m:grow,
 * m:subHide and m:supHide, and the control properties), its lower limit (m:sub), upper limit
 * (m:sup) and base (m:e). The properties are written only when they hold something; a part that
 * is null is left out.
 */
package com.syterel.office.word.math;

import com.syterel.office.ExtendedBoolean;
import com.syterel.office.IContentElement;
import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

public class Nary implements IMathMathElement
{
	/**
	 * flags[i] holds the value for FLAGS[i], and toString writes the flags in this order after
	 * m:chr and m:limLoc.
	 */
	private static final String[] FLAGS = { "grow", "subHide", "supHide" };

	/**
	 * Zero means no operator character; only a value above zero is written as m:chr.
	 */
	private char character;
	/**
	 * Kept as a plain string and written back escaped, with no check for undOvr or subSup. Null
	 * writes no m:limLoc.
	 */
	private String limitLocation;
	private ExtendedBoolean[] flags = MathArgument.unset(FLAGS.length);
	private ControlProperties controlProperties = new ControlProperties();
	private SubPreSubSuperscript subPreSubSuperscript;
	private SupSuperscript supSuperscript;
	private Base base;

	public Nary()
	{

	}

	/**
	 * The reader must be on the m:nary start tag. Parts may come in any order, and a repeated part
	 * replaces the earlier one.
	 */
	public Nary(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (true)
		{
			if (MathArgument.isStartElement(reader, "chr"))
			{
				String value = reader.get().getAttributeValue(MathArgument.NAMESPACE, "val");

				if (value != null && value.length() > 0)
				{
					// Only the first char of m:val is kept. A missing or empty value leaves the
					// character at zero, which writes no m:chr.
					character = value.charAt(0);
				}
			}
			else if (MathArgument.isStartElement(reader, "limLoc"))
			{
				limitLocation = reader.get().getAttributeValue(MathArgument.NAMESPACE, "val");
			}
			else if (MathArgument.isStartElement(reader, "ctrlPr"))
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

			// The flags are checked on every step after the chain above. Their names never match
			// any name in the chain, so at most one branch handles an element. A flag with no
			// m:val reads as TRUE.
			for (int i = 0; i < FLAGS.length; i++)
			{
				if (MathArgument.isStartElement(reader, FLAGS[i]))
				{
					flags[i] = MathArgument.readOnOff(reader);
				}
			}

			// Objects inside m:sub, m:sup and m:e consume their own end tags, so the end of a
			// nested m:nary never stops this loop.
			if (MathArgument.isEndElement(reader, "nary"))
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
	public Nary clone()
	{
		Nary copy = new Nary();
		copy.character = character;
		copy.limitLocation = limitLocation;
		// The array is cloned rather than shared, so each object owns its own flags.
		copy.flags = flags.clone();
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
		String xml = "<m:nary>";
		String propertiesXml = "<m:naryPr>";

		// Example: character 'x' adds <m:chr m:val="x"/>, while the default zero adds nothing.
		if (character > 0x0000)
		{
			propertiesXml += "<m:chr m:val=\"" + Util.encodeEscapeCharacters(String.valueOf(character)) + "\"/>";
		}

		if (limitLocation != null)
		{
			propertiesXml += "<m:limLoc m:val=\"" + Util.encodeEscapeCharacters(limitLocation) + "\"/>";
		}

		for (int i = 0; i < FLAGS.length; i++)
		{
			propertiesXml += MathArgument.writeOnOff(FLAGS[i], flags[i]);
		}

		String controlPropertiesXml = controlProperties.toString();

		if (!ControlProperties.isEmpty(controlPropertiesXml))
		{
			propertiesXml += controlPropertiesXml;
		}

		// With a zero character, a null location, all flags unset and empty control properties,
		// the string is still the bare tag and m:naryPr is left out.
		if (!propertiesXml.equals("<m:naryPr>"))
		{
			xml += propertiesXml + "</m:naryPr>";
		}

		// The parts are written in the order sub, sup, base, whatever order they were read in; a
		// null part is skipped.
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

		return xml + "</m:nary>";
	}

	public char getCharacter()
	{
		return character;
	}

	public void setCharacter(char character)
	{
		this.character = character;
	}

	public String getLimitLocation()
	{
		return limitLocation;
	}

	public void setLimitLocation(String limitLocation)
	{
		this.limitLocation = limitLocation;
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
