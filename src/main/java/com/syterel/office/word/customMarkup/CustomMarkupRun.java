/*
 * The base of the custom markup around run content (w:customXml, w:smartTag): the custom
 * element's namespace and name, its properties (w:customXmlPr, w:smartTagPr: the placeholder text
 * and the custom element's attributes) kept as their markup, and the run content it holds.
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

abstract class CustomMarkupRun implements IRunTrackChangeContent
{
	/**
	 * Names the element used three ways: read stops at its w: end tag, and toString writes its
	 * start tag, its end tag and its properties wrapper. For example, "customXml" gives
	 * w:customXml and w:customXmlPr.
	 */
	private final String localName;
	private String uri;
	private String element;
	/**
	 * Each property is stored as finished markup with its attribute values already escaped, and
	 * toString writes the properties back in the order read.
	 */
	private List<String> properties = new ArrayList<String>();
	private List<IRunTrackChangeContent> content = new ArrayList<IRunTrackChangeContent>();

	CustomMarkupRun(String localName)
	{
		this.localName = localName;
	}

	/**
	 * The reader must be on the element's start tag, because w:uri and w:element are taken from it
	 * before the first advance. The loop then leaves the reader on the matching w: end tag.
	 */
	void read(InternalXMLStreamReader reader) throws XMLStreamException
	{
		uri = reader.get().getAttributeValue(Util.W, "uri");
		element = reader.get().getAttributeValue(Util.W, "element");

		while (true)
		{
			reader.get().next();

			// Run content is tried first, so a start tag that readContent takes never counts as a
			// property. The name is read afterwards because readContent may move the reader on.
			IRunTrackChangeContent item = RunTrackChange.readContent(reader);
			String name = reader.get().getLocalName();

			if (item != null)
			{
				content.add(item);
			}
			else if (reader.get().isStartElement() && Util.W.equals(reader.get().getNamespaceURI()) && ("placeholder".equals(name) || "attr".equals(name)))
			{
				properties.add(property(reader, "uri", "name", "val"));
			}
			else if (reader.get().isEndElement() && localName.equals(name) && Util.W.equals(reader.get().getNamespaceURI()))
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
		// Only the listed attributes in the w: namespace are kept, and they are written in the
		// order of attributeNames, not document order. For example, w:attr with w:name="a" and
		// w:val="b" gives <w:attr w:name="a" w:val="b"/>.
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

	public abstract IRunTrackChangeContent clone();

	@Override
	public List<IContentElement> getContentElements()
	{
		// Each call gives a new empty list; the held content is not reached through it.
		return new ArrayList<IContentElement>();
	}

	<T extends CustomMarkupRun> T copyTo(T copy)
	{
		// Private fields are reached through the class type, not through T. The copy's lists are
		// appended to, so it should be newly made.
		CustomMarkupRun markup = copy;
		markup.uri = this.uri;
		markup.element = this.element;
		markup.properties.addAll(properties);

		for (IRunTrackChangeContent item : content)
		{
			markup.content.add(item.clone());
		}

		return copy;
	}

	@Override
	public String toString()
	{
		StringBuilder builder = new StringBuilder("<w:" + localName);

		if (uri != null)
		{
			builder.append(" w:uri=\"").append(Util.encodeEscapeCharacters(uri)).append("\"");
		}

		if (element != null)
		{
			builder.append(" w:element=\"").append(Util.encodeEscapeCharacters(element)).append("\"");
		}

		builder.append(">");

		// The properties wrapper is left out when there are no properties. Absent uri and element
		// attributes are also left out.
		if (properties.size() > 0)
		{
			builder.append("<w:" + localName + "Pr>");

			for (String property : properties)
			{
				builder.append(property);
			}

			builder.append("</w:" + localName + "Pr>");
		}

		for (IRunTrackChangeContent item : content)
		{
			builder.append(item.toString());
		}

		return builder.append("</w:" + localName + ">").toString();
	}
}
