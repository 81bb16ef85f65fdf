/*
 * A content control around run content (w:sdt): of its properties (w:sdtPr) the name, tag, id,
 * lock, placeholder, data binding, label, tab index, whether it is temporary or shows its
 * placeholder, and its kind where that is an empty element (text, rich text, equation, picture,
 * group, citation, bibliography), kept as their markup; and the run content (w:sdtContent).
 */
package com.syterel.office.word.customMarkup;

import com.syterel.office.IContentElement;
import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.office.word.IRunTrackChangeContent;
import com.syterel.office.word.RunTrackChange;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StructuredDocumentTagRun implements IRunTrackChangeContent
{
	private static final List<String> PROPERTY_NAMES = Arrays.asList("alias", "tag", "id", "lock", "temporary", "showingPlcHdr", "dataBinding", "label", "tabIndex", "text", "richText", "equation", "picture", "group", "citation", "bibliography");

	private List<String> properties = new ArrayList<String>();
	private List<IRunTrackChangeContent> content = new ArrayList<IRunTrackChangeContent>();

	public StructuredDocumentTagRun()
	{

	}

	public StructuredDocumentTagRun(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (true)
		{
			reader.get().next();

			IRunTrackChangeContent item = RunTrackChange.readContent(reader);
			String localName = reader.get().getLocalName();
			boolean inW = Util.W.equals(reader.get().getNamespaceURI());

			if (item != null)
			{
				content.add(item);
			}
			else if (reader.get().isStartElement() && inW && PROPERTY_NAMES.contains(localName))
			{
				properties.add(CustomMarkupRun.property(reader, "val", "multiLine", "prefixMappings", "xpath", "storeItemID"));
			}
			else if (reader.get().isStartElement() && inW && "docPart".equals(localName))
			{
				properties.add("<w:placeholder>" + CustomMarkupRun.property(reader, "val") + "</w:placeholder>");
			}
			else if (reader.get().isEndElement() && inW && "sdt".equals(localName))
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
	public StructuredDocumentTagRun clone()
	{
		StructuredDocumentTagRun copy = new StructuredDocumentTagRun();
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
		StringBuilder builder = new StringBuilder("<w:sdt>");

		if (properties.size() > 0)
		{
			builder.append("<w:sdtPr>");

			for (String property : properties)
			{
				builder.append(property);
			}

			builder.append("</w:sdtPr>");
		}

		builder.append("<w:sdtContent>");

		for (IRunTrackChangeContent item : content)
		{
			builder.append(item.toString());
		}

		return builder.append("</w:sdtContent></w:sdt>").toString();
	}
}
