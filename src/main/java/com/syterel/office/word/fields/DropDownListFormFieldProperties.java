/*
 * The properties of a drop-down list form field (w:ddList): its entries (w:listEntry), the index
 * of the entry chosen by default and of the entry chosen now; -1 writes no index.
 */
package com.syterel.office.word.fields;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

public class DropDownListFormFieldProperties
{
	/**
	 * Both indexes use -1 to mean no element, and toString writes each index only when it is 0 or
	 * more.
	 */
	private int result = -1;
	private int defaultValue = -1;
	/**
	 * Entries keep document order. A w:listEntry without w:val is skipped, but an empty val is
	 * kept.
	 */
	private List<String> entries = new ArrayList<String>();

	public DropDownListFormFieldProperties()
	{

	}

	DropDownListFormFieldProperties(InternalXMLStreamReader reader) throws XMLStreamException
	{
		readProperties(reader);
	}

	/**
	 * The reader starts on w:ddList and stops on its w: end tag. A non-numeric result or default
	 * makes Integer.parseInt throw.
	 */
	private void readProperties(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getNamespaceURI().equals(Util.W))
			{
				String localName = reader.get().getLocalName();
				String val = reader.get().getAttributeValue(Util.W, "val");

				if (localName.equals("result") && val != null && val.length() > 0)
				{
					result = Integer.parseInt(val);
				}
				else if (localName.equals("default") && val != null && val.length() > 0)
				{
					defaultValue = Integer.parseInt(val);
				}
				else if (localName.equals("listEntry") && val != null)
				{
					entries.add(val);
				}
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("ddList") && reader.get().getNamespaceURI().equals(Util.W))
			{
				break;
			}

			reader.get().next();
		}
	}

	public DropDownListFormFieldProperties clone()
	{
		DropDownListFormFieldProperties copy = new DropDownListFormFieldProperties();
		copy.result = result;
		copy.defaultValue = defaultValue;
		// A new list is made so that changes to one object's entries leave the other's unchanged.
		copy.entries = new ArrayList<String>(entries);
		return copy;
	}

	public String toString()
	{
		// For example, result 1 with entries A and B gives <w:ddList><w:result w:val="1"
		// /><w:listEntry w:val="A" /><w:listEntry w:val="B" /></w:ddList>.
		String propertiesString = "<w:ddList>";

		if (result >= 0)
		{
			propertiesString += "<w:result w:val=\"" + result + "\" />";
		}

		if (defaultValue >= 0)
		{
			propertiesString += "<w:default w:val=\"" + defaultValue + "\" />";
		}

		for (String entry : entries)
		{
			propertiesString += "<w:listEntry w:val=\"" + Util.encodeEscapeCharacters(entry) + "\" />";
		}

		return propertiesString + "</w:ddList>";
	}

	static boolean isEmpty(String value)
	{
		// This matches only when no index is written and there are no entries.
		return value.equals("<w:ddList></w:ddList>");
	}

	public int getResult()
	{
		return result;
	}

	public void setResult(int result)
	{
		this.result = result;
	}

	public int getDefault()
	{
		return defaultValue;
	}

	public void setDefault(int defaultValue)
	{
		this.defaultValue = defaultValue;
	}

	public List<String> getEntries()
	{
		// The stored list itself is returned, so changes made through it show in toString and
		// clone.
		return entries;
	}
}
