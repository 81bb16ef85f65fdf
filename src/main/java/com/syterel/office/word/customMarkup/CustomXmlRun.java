/*
 * Custom XML markup around run content (w:customXml): the custom element's namespace and name,
 * its properties (w:customXmlPr: the placeholder text and the custom element's attributes) kept
 * as their markup, and the run content it holds.
 */
package com.syterel.office.word.customMarkup;

import com.syterel.office.IContentElement;
import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.office.word.IRunTrackChangeContent;
import com.syterel.office.word.RunTrackChange;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

public class CustomXmlRun implements IRunTrackChangeContent
{
	private String uri;
	private String element;
	private List<String> properties = new ArrayList<String>();
	private List<IRunTrackChangeContent> content = new ArrayList<IRunTrackChangeContent>();

	public CustomXmlRun()
	{

	}

	public CustomXmlRun(InternalXMLStreamReader reader) throws XMLStreamException
	{
		uri = reader.get().getAttributeValue(Util.W, "uri");
		element = reader.get().getAttributeValue(Util.W, "element");

		while (true)
		{
			reader.get().next();

			IRunTrackChangeContent item = RunTrackChange.readContent(reader);
			String localName = reader.get().getLocalName();

			if (item != null)
			{
				content.add(item);
			}
			else if (reader.get().isStartElement() && Util.W.equals(reader.get().getNamespaceURI()) && ("placeholder".equals(localName) || "attr".equals(localName)))
			{
				properties.add(property(reader, "uri", "name", "val"));
			}
			else if (reader.get().isEndElement() && "customXml".equals(localName) && Util.W.equals(reader.get().getNamespaceURI()))
			{
				break;
			}
		}
	}

	/**
	 * The markup of the property element the reader is on, as an empty element with those of the
	 * given w: attributes that it has.
	 */
	static String property(InternalXMLStreamReader reader, String... attributeNames)
	{
		String markup = "<w:" + reader.get().getLocalName();

		for (String name : attributeNames)
		{
			String value = reader.get().getAttributeValue(Util.W, name);

			if (value != null)
			{
				markup += " w:" + name + "=\"" + Util.encodeEscapeCharacters(value) + "\"";
			}
		}

		return markup + "/>";
	}

	@Override
	public List<IContentElement> getContentElements()
	{
		return new ArrayList<IContentElement>();
	}

	@Override
	public CustomXmlRun clone()
	{
		CustomXmlRun copy = new CustomXmlRun();
		copy.uri = this.uri;
		copy.element = this.element;
		copy.properties.addAll(properties);

		for (IRunTrackChangeContent item : content)
		{
			copy.content.add(item.clone());
		}

		return copy;
	}

	@Override
	public String toString()
	{
		StringBuilder builder = new StringBuilder("<w:customXml");

		if (uri != null)
		{
			builder.append(" w:uri=\"").append(Util.encodeEscapeCharacters(uri)).append("\"");
		}

		if (element != null)
		{
			builder.append(" w:element=\"").append(Util.encodeEscapeCharacters(element)).append("\"");
		}

		builder.append(">");

		if (properties.size() > 0)
		{
			builder.append("<w:customXmlPr>");

			for (String property : properties)
			{
				builder.append(property);
			}

			builder.append("</w:customXmlPr>");
		}

		for (IRunTrackChangeContent item : content)
		{
			builder.append(item.toString());
		}

		return builder.append("</w:customXml>").toString();
	}
}
