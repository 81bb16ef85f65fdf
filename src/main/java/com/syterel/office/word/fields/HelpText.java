/*
 * Holds the text and type of a form field's help text element, read from an XML stream and written
 * back as a self-closing w: element. parse takes both attributes from the start element, then
 * skips ahead to the matching end element. localName supplies the element name used both by that
 * end-element match and by toString.
 */
package com.syterel.office.word.fields;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.office.word.WordEnumUtil;
import com.syterel.xml.stream.XMLStreamException;

public class HelpText
{
	private String value;
	/**
	 * NONE means no w:type attribute was read, and toString then leaves the attribute out.
	 */
	private InfoTextType type = InfoTextType.NONE;

	public HelpText()
	{

	}

	HelpText(InternalXMLStreamReader xmlStreamReader) throws XMLStreamException
	{
		parse(xmlStreamReader);
	}

	private void parse(InternalXMLStreamReader xmlStreamReader) throws XMLStreamException
	{
		// The attributes must be read while the reader is still on the start element, before the
		// loop moves it.
		this.value = xmlStreamReader.get().getAttributeValue(Util.W, "val");

		String typeValue = xmlStreamReader.get().getAttributeValue(Util.W, "type");

		// A missing or empty type attribute leaves the type as NONE.
		if (typeValue != null && typeValue.length() > 0)
		{
			this.type = WordEnumUtil.parseInfoTextType(typeValue);
		}

		// Any nested content is skipped. The loop stops on the end element with this local name
		// and leaves the reader there for the caller to advance.
		while (true)
		{
			if (xmlStreamReader.get().isEndElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null
					&& xmlStreamReader.get().getLocalName().equals(localName()) && xmlStreamReader.get().getNamespaceURI().equals(Util.W))
			{
				break;
			}

			xmlStreamReader.get().next();
		}
	}

	/**
	 * The element's local name: StatusText, which holds the same, names its own.
	 */
	String localName()
	{
		return "helpText";
	}

	@Override
	public HelpText clone()
	{
		HelpText helpText = new HelpText();
		helpText.type = this.type;
		helpText.value = this.value;
		return helpText;
	}

	@Override
	public String toString()
	{
		String typeString = "";

		// For example, type NONE with value Fill in gives <w:helpText w:val="Fill in"/>. With a
		// null value, the w:val attribute is omitted entirely.
		if (type != InfoTextType.NONE)
		{
			typeString = " w:type=\"" + WordEnumUtil.parseInfoTextType(type) + "\"";
		}

		if (value != null)
		{
			return "<w:" + localName() + typeString + " w:val=\"" + Util.encodeEscapeCharacters(value) + "\"" + "/>";
		}
		else
		{
			return "<w:" + localName() + typeString + "/>";
		}
	}

	public InfoTextType getType()
	{
		return type;
	}

	public void setType(InfoTextType type)
	{
		this.type = type;
	}

	public String getValue()
	{
		return value;
	}

	public void setValue(String value)
	{
		this.value = value;
	}
}
