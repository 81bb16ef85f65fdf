/*
 * Holds one shade transform value, read from the val attribute of a shade element and written back
 * as a self-closing a:shade tag.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class Shade extends ColorTransform
{
	/**
	 * Integer.MIN_VALUE means absent: toString writes val only when above it, so
	 * setValue(Integer.MIN_VALUE) drops the attribute.
	 */
	private int val;

	public Shade()
	{
		val = Integer.MIN_VALUE;
	}

	Shade(InternalXMLStreamReader reader) throws XMLStreamException
	{
		val = Integer.MIN_VALUE;
		
		String valValue = reader.get().getAttributeValue(null, "val");

		if (valValue != null && valValue.length() > 0)
		{
			// Non-numeric text makes Integer.parseInt throw NumberFormatException.
			val = Integer.parseInt(valValue);
		}

		// Leaves the reader on the closing shade tag for the caller.
		while (true)
		{
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("shade") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public Shade clone()
	{
		Shade copy = new Shade();
		copy.val = val;

		return copy;
	}

	@Override
	public String toString()
	{
		String str = "<a:shade";

		if (val > Integer.MIN_VALUE)
		{
			str = str + " val=\"" + val + "\"";
		}

		str = str + "/>";

		return str;
	}

	public int getValue()
	{
		return val;
	}

	public void setValue(int value)
	{
		this.val = value;
	}
}
