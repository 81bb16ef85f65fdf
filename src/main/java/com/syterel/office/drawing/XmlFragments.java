/*
 * Helpers for the DrawingML fragments that the drawing classes read and write: whether a written
 * element is empty, where the reader stands, and joining the parts of an element.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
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
}
