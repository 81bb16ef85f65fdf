/*
 * The base of a math argument (m:e, m:num, m:den, m:deg, m:sub, m:sup, m:lim, m:fName) and of an
 * equation (m:oMath): its size (m:argPr/m:argSz; Integer.MIN_VALUE when unset, which writes no
 * m:argPr), its control properties and its math elements in order. The package-private helpers
 * read and write an argument by its local name, and read the math markup the newer classes of
 * this package hold.
 */
package com.syterel.office.word.math;

import com.syterel.office.EnumUtil;
import com.syterel.office.ExtendedBoolean;
import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class MathArgument
{
	static final String NAMESPACE = "http://schemas.openxmlformats.org/officeDocument/2006/math";

	protected int argumentSize = Integer.MIN_VALUE;
	protected ControlProperties controlProperties = new ControlProperties();
	protected List<IMathElement> mathElements = new ArrayList<IMathElement>();

	public abstract MathArgument clone();

	public List<IMathElement> getMathElements()
	{
		return mathElements;
	}

	/**
	 * Reads the argument the reader is on and leaves the reader on its end element localName.
	 */
	void read(InternalXMLStreamReader reader, String localName) throws XMLStreamException
	{
		while (true)
		{
			IMathMathElement mathElement = readMathElement(reader);

			if (mathElement != null)
			{
				mathElements.add(mathElement);
			}
			else if (isStartElement(reader, "argSz"))
			{
				String value = reader.get().getAttributeValue(NAMESPACE, "val");

				if (value != null && value.length() > 0)
				{
					argumentSize = Integer.parseInt(value);
				}
			}
			else if (isStartElement(reader, "ctrlPr"))
			{
				controlProperties = new ControlProperties(reader);
			}

			if (isEndElement(reader, localName))
			{
				break;
			}

			reader.get().next();
		}
	}

	<T extends MathArgument> T copyTo(T copy)
	{
		copy.argumentSize = argumentSize;
		copy.controlProperties = controlProperties.clone();

		for (IMathElement mathElement : mathElements)
		{
			copy.mathElements.add(mathElement.clone());
		}

		return copy;
	}

	String toString(String localName)
	{
		String xml = "<m:" + localName + ">";

		if (argumentSize > Integer.MIN_VALUE)
		{
			xml += "<m:argPr><m:argSz m:val=\"" + argumentSize + "\"/></m:argPr>";
		}

		for (IMathElement mathElement : mathElements)
		{
			xml += mathElement.toString();
		}

		String controlPropertiesXml = controlProperties.toString();

		if (!ControlProperties.isEmpty(controlPropertiesXml))
		{
			xml += controlPropertiesXml;
		}

		return xml + "</m:" + localName + ">";
	}

	/**
	 * Reads the math object the reader is on, leaving the reader on its end element; gives null for
	 * anything else, and leaves the reader where it was.
	 */
	static IMathMathElement readMathElement(InternalXMLStreamReader reader) throws XMLStreamException
	{
		String localName = reader.get().getLocalName();

		if (!reader.get().isStartElement() || localName == null || !NAMESPACE.equals(reader.get().getNamespaceURI()))
		{
			return null;
		}
		else if (localName.equals("acc"))
		{
			return new Accent(reader);
		}
		else if (localName.equals("bar"))
		{
			return new Bar(reader);
		}
		else if (localName.equals("borderBox"))
		{
			return new BorderBox(reader);
		}
		else if (localName.equals("box"))
		{
			return new Box(reader);
		}
		else if (localName.equals("d"))
		{
			return new Delimiter(reader);
		}
		else if (localName.equals("eqArr"))
		{
			return new EquationArray(reader);
		}
		else if (localName.equals("f"))
		{
			return new Fraction(reader);
		}
		else if (localName.equals("func"))
		{
			return new Function(reader);
		}
		else if (localName.equals("groupChr"))
		{
			return new GroupCharacter(reader);
		}
		else if (localName.equals("limLow"))
		{
			return new LowerLimit(reader);
		}
		else if (localName.equals("limUpp"))
		{
			return new UpperLimit(reader);
		}
		else if (localName.equals("m"))
		{
			return new Matrix(reader);
		}
		else if (localName.equals("nary"))
		{
			return new Nary(reader);
		}
		else if (localName.equals("phant"))
		{
			return new Phantom(reader);
		}
		else if (localName.equals("r"))
		{
			return new MathRun(reader);
		}
		else if (localName.equals("rad"))
		{
			return new Radical(reader);
		}
		else if (localName.equals("sPre"))
		{
			return new PreSubSuperscript(reader);
		}
		else if (localName.equals("sSub"))
		{
			return new Subscript(reader);
		}
		else if (localName.equals("sSubSup"))
		{
			return new SubSuperscript(reader);
		}
		else if (localName.equals("sSup"))
		{
			return new Superscript(reader);
		}

		return null;
	}

	static boolean isStartElement(InternalXMLStreamReader reader, String localName)
	{
		return reader.get().isStartElement() && localName.equals(reader.get().getLocalName()) && NAMESPACE.equals(reader.get().getNamespaceURI());
	}

	static boolean isEndElement(InternalXMLStreamReader reader, String localName)
	{
		return reader.get().isEndElement() && localName.equals(reader.get().getLocalName()) && NAMESPACE.equals(reader.get().getNamespaceURI());
	}

	/**
	 * The on/off properties of a math object, all unset (FALSE).
	 */
	static ExtendedBoolean[] unset(int count)
	{
		ExtendedBoolean[] values = new ExtendedBoolean[count];
		Arrays.fill(values, ExtendedBoolean.FALSE);

		return values;
	}

	/**
	 * Reads the on/off property the reader is on, as the siblings do: no m:val, or one that is on,
	 * gives TRUE; any other value OFF.
	 */
	static ExtendedBoolean readOnOff(InternalXMLStreamReader reader)
	{
		String value = reader.get().getAttributeValue(NAMESPACE, "val");

		return value != null && !EnumUtil.parseOnOff(value) ? ExtendedBoolean.OFF : ExtendedBoolean.TRUE;
	}

	/**
	 * Writes an on/off property: nothing when unset, m:val="1" for TRUE (as Word writes it;
	 * LibreOffice reads the bare element as off), m:val="0" for OFF.
	 */
	static String writeOnOff(String localName, ExtendedBoolean value)
	{
		if (value == ExtendedBoolean.TRUE)
		{
			return "<m:" + localName + " m:val=\"1\"/>";
		}
		else if (value == ExtendedBoolean.OFF)
		{
			return "<m:" + localName + " m:val=\"0\"/>";
		}

		return "";
	}
}
