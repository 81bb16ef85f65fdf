/*
 * A smart tag around run content (w:smartTag): the tag's namespace and name, its properties
 * (w:smartTagPr: the tag's attributes) kept as their markup, and the run content it holds.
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

public class SmartTag implements IRunTrackChangeContent
{
	private String uri;
	private String element;
	private List<String> properties = new ArrayList<String>();
	private List<IRunTrackChangeContent> content = new ArrayList<IRunTrackChangeContent>();

	public SmartTag()
	{

	}

	public SmartTag(InternalXMLStreamReader reader) throws XMLStreamException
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
			else if (reader.get().isStartElement() && "attr".equals(localName) && Util.W.equals(reader.get().getNamespaceURI()))
			{
				properties.add(CustomXmlRun.property(reader, "uri", "name", "val"));
			}
			else if (reader.get().isEndElement() && "smartTag".equals(localName) && Util.W.equals(reader.get().getNamespaceURI()))
			{
				break;
			}
		}
	}

	@Override
	public List<IContentElement> getContentElements()
	{
		return new ArrayList<IContentElement>();
	}

	@Override
	public SmartTag clone()
	{
		SmartTag copy = new SmartTag();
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
		StringBuilder builder = new StringBuilder("<w:smartTag");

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
			builder.append("<w:smartTagPr>");

			for (String property : properties)
			{
				builder.append(property);
			}

			builder.append("</w:smartTagPr>");
		}

		for (IRunTrackChangeContent item : content)
		{
			builder.append(item.toString());
		}

		return builder.append("</w:smartTag>").toString();
	}
}
