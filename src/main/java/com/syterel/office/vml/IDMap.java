/*
 * Holds an o:idmap element's data attribute and its extension-handling behavior, and writes them
 * back as a self-closing o:idmap tag. Reading captures both attributes from the start tag. It then
 * skips forward to the idmap end tag in the office namespace, so the caller resumes after the
 * element.
 */
package com.syterel.office.vml;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

public class IDMap
{
	private String data;
	/**
	 * NONE is the default, and toString leaves v:ext out while it stays NONE.
	 */
	private ExtensionHandlingBehavior extensionHandlingBehavior = ExtensionHandlingBehavior.NONE;

	public IDMap()
	{
	}

	IDMap(InternalXMLStreamReader reader) throws XMLStreamException
	{
		readElement(reader);
	}

	private void readElement(InternalXMLStreamReader reader) throws XMLStreamException
	{
		// Stays null when the attribute is absent, and toString then omits data.
		data = reader.get().getAttributeValue(null, "data");
		
		String attributeValue = reader.get().getAttributeValue("urn:schemas-microsoft-com:vml", "ext");
				
		// An absent or empty ext attribute leaves the default NONE in place.
		if (attributeValue != null && attributeValue.length() > 0)
		{
			extensionHandlingBehavior = AttributeValueConverter.parseExtensionHandlingBehavior(attributeValue);
		}
		
		while (true)
		{
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("idmap") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:office"))
			{
				break;
			}

			// Child content is not read; the cursor only advances until the idmap end tag.
			reader.get().next();
		}
	}

	@Override
	public IDMap clone()
	{
		IDMap copy = new IDMap();
		// Both fields are an immutable string and an enum, so sharing them is enough for an
		// independent copy.
		copy.data = data;
		copy.extensionHandlingBehavior = extensionHandlingBehavior;
		return copy;
	}

	@Override
	public String toString()
	{
		String str = "";

		// v:ext is written before data. For example, NONE with data "1" gives <o:idmap data="1"/>.
		if (extensionHandlingBehavior != ExtensionHandlingBehavior.NONE)
		{
			str += " v:ext=\"" + AttributeValueConverter.formatExtensionHandlingBehavior(extensionHandlingBehavior) + "\"";
		}

		if (data != null)
		{
			// The data value is escaped before it is placed inside the quoted attribute.
			str += " data=\"" + Util.encodeEscapeCharacters(data) + "\"";
		}

		return "<o:idmap" + str + "/>";
	}

	public String getData()
	{
		return data;
	}

	public void setData(String data)
	{
		this.data = data;
	}

	public ExtensionHandlingBehavior getExtensionHandlingBehavior()
	{
		return extensionHandlingBehavior;
	}

	public void setExtensionHandlingBehavior(ExtensionHandlingBehavior extensionHandlingBehavior)
	{
		this.extensionHandlingBehavior = extensionHandlingBehavior;
	}
}
