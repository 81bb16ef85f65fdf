/*
 * A run of text with the same properties (w:r). Of the run properties it holds the language
 * (w:lang) and the manual run width (w:fitText); its content is kept in order as the markup of
 * each child: text (w:t, w:delText, w:instrText, w:delInstrText), tabs, breaks, carriage returns
 * and field characters.
 */
package com.syterel.office.word;

import com.syterel.office.IContentElement;
import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

public class Run implements IRunTrackChangeContent
{
	private Language language;
	private ManualRunWidth manualRunWidth;
	/**
	 * Each entry is the finished markup of one child, so toString appends it as it is and clone
	 * can share the strings.
	 */
	private List<String> content = new ArrayList<String>();

	public Run()
	{

	}

	/**
	 * Expects the reader on the w:r start tag and leaves it on the first </w:r> after it. w:lang
	 * and w:fitText are taken wherever they stand, without checking that they are inside w:rPr.
	 * Children not named here, other run properties among them, are passed over and not written
	 * back.
	 */
	public Run(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (true)
		{
			reader.get().next();

			String localName = reader.get().getLocalName();

			if (reader.get().isStartElement() && localName != null && Util.W.equals(reader.get().getNamespaceURI()))
			{
				if (localName.equals("lang"))
				{
					language = new Language(reader);
				}
				else if (localName.equals("fitText"))
				{
					manualRunWidth = new ManualRunWidth(reader);
				}
				else if (localName.equals("t") || localName.equals("delText") || localName.equals("instrText") || localName.equals("delInstrText"))
				{
					// getElementText reads the text and leaves the reader on the element's end
					// tag.
					addText(localName, reader.get().getElementText());
				}
				else if (localName.equals("tab") || localName.equals("cr"))
				{
					content.add("<w:" + localName + "/>");
				}
				else if (localName.equals("br"))
				{
					// Only these two attributes are kept. <w:br w:type="page"/> is written back as
					// read, and any other attribute is dropped.
					content.add("<w:br" + attribute(reader, "type") + attribute(reader, "clear") + "/>");
				}
				else if (localName.equals("fldChar"))
				{
					content.add("<w:fldChar" + attribute(reader, "fldCharType") + "/>");
				}
			}
			else if (reader.get().isEndElement() && localName != null && localName.equals("r") && Util.W.equals(reader.get().getNamespaceURI()))
			{
				break;
			}
		}
	}

	private static String attribute(InternalXMLStreamReader reader, String localName)
	{
		String value = reader.get().getAttributeValue(Util.W, localName);

		return value != null ? " w:" + localName + "=\"" + Util.encodeEscapeCharacters(value) + "\"" : "";
	}

	private void addText(String localName, String text)
	{
		// xml:space="preserve" keeps the leading and trailing spaces of the text.
		content.add("<w:" + localName + " xml:space=\"preserve\">" + Util.encodeEscapeCharacters(text) + "</w:" + localName + ">");
	}

	/**
	 * Adds text at the end of the run; each line feed in it becomes a line break (w:br).
	 */
	public void addText(String text)
	{
		// With limit -1, trailing empty pieces are kept. "a\nb\n" gives [a, b, ""], written as w:t
		// a, w:br, w:t b, w:br and an empty w:t. An empty string gives one empty w:t.
		String[] lines = text.split("\n", -1);

		for (int i = 0; i < lines.length; i++)
		{
			if (i > 0)
			{
				content.add("<w:br/>");
			}

			addText("t", lines[i]);
		}
	}

	@Override
	public List<IContentElement> getContentElements()
	{
		return new ArrayList<IContentElement>();
	}

	@Override
	public Run clone()
	{
		Run copy = new Run();

		// Language and width are cloned so the copy's properties are separate; the content strings
		// are immutable and shared.
		if (language != null)
		{
			copy.language = language.clone();
		}

		if (manualRunWidth != null)
		{
			copy.manualRunWidth = manualRunWidth.clone();
		}

		copy.content.addAll(content);

		return copy;
	}

	@Override
	public String toString()
	{
		StringBuilder builder = new StringBuilder("<w:r>");

		if (language != null || manualRunWidth != null)
		{
			builder.append("<w:rPr>");

			// w:fitText comes before w:lang, the order the run properties take in the
			// WordprocessingML schema.
			if (manualRunWidth != null)
			{
				builder.append(manualRunWidth.toString());
			}

			if (language != null)
			{
				builder.append(language.toString());
			}

			builder.append("</w:rPr>");
		}

		for (String item : content)
		{
			builder.append(item);
		}

		return builder.append("</w:r>").toString();
	}

	public void setLanguage(Language language)
	{
		this.language = language;
	}

	public void setManualRunWidth(ManualRunWidth manualRunWidth)
	{
		this.manualRunWidth = manualRunWidth;
	}
}
