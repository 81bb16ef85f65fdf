/*
 * The content of a text box (w:txbxContent): its paragraphs in order.
 */
package com.syterel.office.word;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

public class TextBoxContent
{
	private List<IBlockElement> content = new ArrayList<IBlockElement>();

	public TextBoxContent()
	{

	}

	public TextBoxContent(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (true)
		{
			reader.get().next();

			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("p") && reader.get().getNamespaceURI().equals(Util.W))
			{
				content.add(new Paragraph(reader));
			}
			else if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("txbxContent") && reader.get().getNamespaceURI().equals(Util.W))
			{
				break;
			}
		}
	}

	public List<IBlockElement> getContent()
	{
		return content;
	}

	public TextBoxContent clone()
	{
		TextBoxContent copy = new TextBoxContent();

		for (IBlockElement item : content)
		{
			copy.content.add(item.clone());
		}

		return copy;
	}

	public String toString()
	{
		StringBuilder builder = new StringBuilder("<w:txbxContent>");

		for (IBlockElement item : content)
		{
			builder.append(item.toString());
		}

		return builder.append("</w:txbxContent>").toString();
	}
}
