/*
 * The DrawingML cNvPr element of a shape: its id, name, description, title and whether it is
 * hidden. Its hyperlinks and extension list are passed over.
 */
package com.syterel.office.drawing;

import com.syterel.office.ExtendedBoolean;
import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class NonVisualDrawingProperties
{
	private String id;
	private String name;
	private String description;
	private String title;
	private boolean hidden;

	public NonVisualDrawingProperties()
	{

	}

	/**
	 * Expects the reader on the cNvPr start tag, in whichever namespace, and leaves it on the
	 * matching end tag.
	 */
	public NonVisualDrawingProperties(InternalXMLStreamReader reader) throws XMLStreamException
	{
		String namespace = reader.get().getNamespaceURI();
		id = reader.get().getAttributeValue(null, "id");
		name = reader.get().getAttributeValue(null, "name");
		description = reader.get().getAttributeValue(null, "descr");
		title = reader.get().getAttributeValue(null, "title");
		hidden = XmlFragments.booleanAttribute(reader, "hidden") == ExtendedBoolean.TRUE;

		while (!(reader.get().isEndElement() && "cNvPr".equals(reader.get().getLocalName()) && namespace.equals(reader.get().getNamespaceURI())))
		{
			reader.get().next();
		}
	}

	/**
	 * True for the element written with nothing set.
	 */
	public static boolean isEmpty(String value)
	{
		return XmlFragments.isEmpty(value);
	}

	protected void copyTo(NonVisualDrawingProperties copy)
	{
		copy.id = id;
		copy.name = name;
		copy.description = description;
		copy.title = title;
		copy.hidden = hidden;
	}

	@Override
	public NonVisualDrawingProperties clone()
	{
		NonVisualDrawingProperties copy = new NonVisualDrawingProperties();
		copyTo(copy);

		return copy;
	}

	@Override
	public String toString()
	{
		return toXml("a:cNvPr");
	}

	protected String toXml(String qualifiedName)
	{
		return XmlFragments.element(qualifiedName, XmlFragments.attribute("id", id) + XmlFragments.attribute("name", name) + XmlFragments.attribute("descr", description)
				+ (hidden ? " hidden=\"1\"" : "") + XmlFragments.attribute("title", title), "");
	}

	public String getID()
	{
		return id;
	}

	public void setID(String value)
	{
		id = value;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String value)
	{
		name = value;
	}

	public String getDescription()
	{
		return description;
	}

	public void setDescription(String value)
	{
		description = value;
	}

	public String getTitle()
	{
		return title;
	}

	public void setTitle(String value)
	{
		title = value;
	}

	public boolean isHidden()
	{
		return hidden;
	}

	public void setHidden(boolean value)
	{
		hidden = value;
	}
}
