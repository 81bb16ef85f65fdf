/*
 * Helpers for the DrawingML fragments that the drawing classes read and write: whether a written
 * element is empty, where the reader stands, and joining the parts of an element.
 */
package com.syterel.office.drawing;

import com.syterel.office.ExtendedBoolean;
import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

public class XmlFragments
{
	static final String A = "http://schemas.openxmlformats.org/drawingml/2006/main";
	static final String R = "http://schemas.openxmlformats.org/officeDocument/2006/relationships";

	/**
	 * True for an element written with no attributes and no content, such as <a:blip></a:blip>
	 * or <pic:cNvPr/>.
	 */
	public static boolean isEmpty(String value)
	{
		return value.matches("<([\\w:]+)/>|<([\\w:]+)></\\2>");
	}

	static boolean isStart(InternalXMLStreamReader reader, String localName)
	{
		return reader.get().isStartElement() && localName.equals(reader.get().getLocalName()) && A.equals(reader.get().getNamespaceURI());
	}

	static boolean isEnd(InternalXMLStreamReader reader, String localName)
	{
		return reader.get().isEndElement() && localName.equals(reader.get().getLocalName()) && A.equals(reader.get().getNamespaceURI());
	}

	/**
	 * Moves the reader to the end tag of the DrawingML element with the given local name.
	 */
	static void skipTo(InternalXMLStreamReader reader, String localName) throws XMLStreamException
	{
		while (!isEnd(reader, localName))
		{
			reader.get().next();
		}
	}

	/**
	 * The unprefixed attribute as an int, or unset when it is absent or empty.
	 */
	static int intAttribute(InternalXMLStreamReader reader, String name, int unset)
	{
		String value = reader.get().getAttributeValue(null, name);

		return value != null && value.length() > 0 ? Integer.parseInt(value) : unset;
	}

	/**
	 * The parts written one after another; null parts are left out.
	 */
	static String join(Object... parts)
	{
		String str = "";

		for (Object part : parts)
		{
			if (part != null)
			{
				str += part.toString();
			}
		}

		return str;
	}

	/**
	 * An xsd:boolean attribute: TRUE or OFF as read, FALSE when it is absent.
	 */
	static ExtendedBoolean booleanAttribute(InternalXMLStreamReader reader, String name)
	{
		String value = reader.get().getAttributeValue(null, name);

		if (value == null || value.length() == 0)
		{
			return ExtendedBoolean.FALSE;
		}

		return DrawingEnumUtil.parseBoolean(value) ? ExtendedBoolean.TRUE : ExtendedBoolean.OFF;
	}

	/**
	 * The attribute as written in a start tag, with its leading space; nothing for a null value.
	 */
	static String attribute(String name, String value)
	{
		return value != null ? " " + name + "=\"" + Util.encodeEscapeCharacters(value) + "\"" : "";
	}

	/**
	 * Nothing for Integer.MIN_VALUE, the mark of an unset number.
	 */
	static String attribute(String name, int value)
	{
		return value > Integer.MIN_VALUE ? " " + name + "=\"" + value + "\"" : "";
	}

	/**
	 * 1 for TRUE, 0 for OFF, nothing for FALSE.
	 */
	static String attribute(String name, ExtendedBoolean value)
	{
		return value != ExtendedBoolean.FALSE ? " " + name + "=\"" + (value == ExtendedBoolean.TRUE ? 1 : 0) + "\"" : "";
	}

	/**
	 * The element with the given qualified name, attributes and content; with no content it is
	 * written as an empty-element tag.
	 */
	static String element(String qualifiedName, String attributes, String content)
	{
		return "<" + qualifiedName + attributes + (content.length() > 0 ? ">" + content + "</" + qualifiedName + ">" : "/>");
	}

	/**
	 * Reads the fill whose start tag the reader is on, leaving the reader on its end tag; null
	 * when the element is not one of the six fills.
	 */
	static IFill readFill(InternalXMLStreamReader reader) throws XMLStreamException
	{
		if (reader.get().isStartElement() && A.equals(reader.get().getNamespaceURI()))
		{
			switch (reader.get().getLocalName())
			{
				case "noFill":
					skipTo(reader, "noFill");
					return new NoFill();
				case "solidFill":
					return new SolidFill(reader);
				case "gradFill":
					return new GradientFill(reader);
				case "blipFill":
					return new PictureFill(reader);
				case "pattFill":
					return new PatternFill(reader);
				case "grpFill":
					skipTo(reader, "grpFill");
					return new GroupFill();
			}
		}

		return null;
	}
}
