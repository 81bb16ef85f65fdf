/*
 * The properties of a check box form field (w:checkBox): its size in half-points or automatic
 * size, whether it is checked by default, and whether it is checked now.
 */
package com.syterel.office.word.fields;

import com.syterel.office.EnumUtil;
import com.syterel.office.ExtendedBoolean;
import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

public class CheckBoxFormFieldProperties
{
	/**
	 * A value of -1 means no w:size is set, and toString writes w:size only when the value is 0 or
	 * more.
	 */
	private int size = -1;
	/**
	 * Each flag uses three states: FALSE for an absent element, TRUE for an element that is on,
	 * and OFF for an element with an off value.
	 */
	private ExtendedBoolean autoSize = ExtendedBoolean.FALSE;
	private ExtendedBoolean defaultValue = ExtendedBoolean.FALSE;
	private ExtendedBoolean checked = ExtendedBoolean.FALSE;

	public CheckBoxFormFieldProperties()
	{

	}

	CheckBoxFormFieldProperties(InternalXMLStreamReader reader) throws XMLStreamException
	{
		readProperties(reader);
	}

	/**
	 * The reader must start on w:checkBox. Each event is examined before the next advance, so the
	 * start tag itself is checked, and the loop ends on the w:checkBox end tag.
	 */
	private void readProperties(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getNamespaceURI().equals(Util.W))
			{
				String localName = reader.get().getLocalName();
				String val = reader.get().getAttributeValue(Util.W, "val");

				if (localName.equals("size") && val != null && val.length() > 0)
				{
					// Integer.parseInt throws NumberFormatException on a non-numeric size.
					size = Integer.parseInt(val);
				}
				else if (localName.equals("sizeAuto"))
				{
					autoSize = readOnOff(val);
				}
				else if (localName.equals("default"))
				{
					defaultValue = readOnOff(val);
				}
				else if (localName.equals("checked"))
				{
					checked = readOnOff(val);
				}
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("checkBox") && reader.get().getNamespaceURI().equals(Util.W))
			{
				break;
			}

			reader.get().next();
		}
	}

	private static ExtendedBoolean readOnOff(String val)
	{
		// A missing w:val means on. Any value that parseOnOff rejects becomes OFF.
		return val == null || EnumUtil.parseOnOff(val) ? ExtendedBoolean.TRUE : ExtendedBoolean.OFF;
	}

	private static String writeOnOff(String localName, ExtendedBoolean value)
	{
		if (value == ExtendedBoolean.FALSE)
		{
			return "";
		}

		// OFF is always written as w:val="0", whatever off value was read, so a flag read with
		// another off value comes back as "0".
		return value == ExtendedBoolean.TRUE ? "<w:" + localName + "/>" : "<w:" + localName + " w:val=\"0\"/>";
	}

	public CheckBoxFormFieldProperties clone()
	{
		CheckBoxFormFieldProperties copy = new CheckBoxFormFieldProperties();
		copy.size = size;
		copy.autoSize = autoSize;
		copy.defaultValue = defaultValue;
		copy.checked = checked;
		return copy;
	}

	public String toString()
	{
		// The elements are written in the order size, sizeAuto, default, checked. With every field
		// at its default the result is "<w:checkBox></w:checkBox>", which isEmpty matches.
		String propertiesString = "<w:checkBox>";

		if (size >= 0)
		{
			propertiesString += "<w:size w:val=\"" + size + "\" />";
		}

		propertiesString += writeOnOff("sizeAuto", autoSize) + writeOnOff("default", defaultValue) + writeOnOff("checked", checked);

		return propertiesString + "</w:checkBox>";
	}

	static boolean isEmpty(String value)
	{
		// The match is an exact string comparison against toString's output for all-default
		// values.
		return value.equals("<w:checkBox></w:checkBox>");
	}

	public int getSize()
	{
		return size;
	}

	/**
	 * A negative size stops w:size from being written.
	 */
	public void setSize(int size)
	{
		this.size = size;
	}

	public ExtendedBoolean getAutoSize()
	{
		return autoSize;
	}

	public void setAutoSize(ExtendedBoolean autoSize)
	{
		this.autoSize = autoSize;
	}

	public ExtendedBoolean getDefault()
	{
		return defaultValue;
	}

	public void setDefault(ExtendedBoolean defaultValue)
	{
		this.defaultValue = defaultValue;
	}

	public ExtendedBoolean getChecked()
	{
		return checked;
	}

	public void setChecked(ExtendedBoolean checked)
	{
		this.checked = checked;
	}
}
