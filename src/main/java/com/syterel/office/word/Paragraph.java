/*
 * A paragraph (w:p): its horizontal alignment (w:pPr/w:jc) and its run-level content in order.
 */
package com.syterel.office.word;

import com.syterel.office.IContentElement;
import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

public class Paragraph implements IBlockElement
{
	private HorizontalAlignmentType horizontalTextAlignment = HorizontalAlignmentType.NONE;
	private List<IRunTrackChangeContent> content = new ArrayList<IRunTrackChangeContent>();

	public Paragraph()
	{

	}

	/**
	 * Expects the reader on the w:p start tag, since each step moves forward before looking, and
	 * leaves it on the matching </w:p>.
	 */
	public Paragraph(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (true)
		{
			reader.get().next();

			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("pPr") && reader.get().getNamespaceURI().equals(Util.W))
			{
				// only the w:jc that is a child of w:pPr; the rest is passed over up to </w:pPr>
				for (int depth = 1; depth > 0; )
				{
					// depth counts the open elements under w:pPr. depth++ runs for every start
					// tag, but the test holds only when depth was 1, so only a w:jc that is a
					// direct child is taken. At depth 0 the reader is on </w:pPr>.
					reader.get().next();

					if (reader.get().isEndElement())
					{
						depth--;
					}
					else if (reader.get().isStartElement() && depth++ == 1 && reader.get().getLocalName().equals("jc") && Util.W.equals(reader.get().getNamespaceURI()))
					{
						String value = reader.get().getAttributeValue(Util.W, "val");

						if (value != null)
						{
							horizontalTextAlignment = WordEnumUtil.parseHorizontalAlignmentType(value);
						}
					}
				}
			}

			// readContent leaves the reader on the child's end tag, so the next step lands after
			// it. An unknown element is not skipped: the loop walks into it, and run-level
			// children inside it are added here.
			IRunTrackChangeContent item = RunTrackChange.readContent(reader);

			if (item != null)
			{
				content.add(item);
			}
			else if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("p") && reader.get().getNamespaceURI().equals(Util.W))
			{
				break;
			}
		}
	}

	/**
	 * The item must not be null, because clone and toString call its methods.
	 */
	public void add(IRunTrackChangeContent item)
	{
		content.add(item);
	}

	@Override
	public List<IContentElement> getContentElements()
	{
		return new ArrayList<IContentElement>();
	}

	@Override
	public Paragraph clone()
	{
		// Each item is cloned, so the copy shares no run content with this paragraph.
		Paragraph copy = new Paragraph();
		copy.horizontalTextAlignment = this.horizontalTextAlignment;

		for (IRunTrackChangeContent item : content)
		{
			copy.content.add(item.clone());
		}

		return copy;
	}

	@Override
	public String toString()
	{
		StringBuilder builder = new StringBuilder("<w:p>");

		// Other paragraph properties are not kept, so only w:jc is written, and NONE leaves w:pPr
		// out.
		if (horizontalTextAlignment != HorizontalAlignmentType.NONE)
		{
			builder.append("<w:pPr><w:jc w:val=\"").append(WordEnumUtil.parseHorizontalAlignmentType(horizontalTextAlignment)).append("\"/></w:pPr>");
		}

		for (IRunTrackChangeContent item : content)
		{
			builder.append(item.toString());
		}

		return builder.append("</w:p>").toString();
	}

	public void setHorizontalTextAlignment(HorizontalAlignmentType horizontalTextAlignment)
	{
		this.horizontalTextAlignment = horizontalTextAlignment;
	}
}
