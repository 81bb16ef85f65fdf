/*
 * The DrawingML r element: a run of text (t) and its properties (rPr).
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

public class TextRun implements ITextParagraphContent
{
	private TextRunProperties runProperties = new TextRunProperties();
	private String text = "";

	public TextRun()
	{

	}

	public TextRun(String text)
	{
		this.text = text;
	}

	/**
	 * Expects the reader on the r start tag and leaves it on the end tag.
	 */
	TextRun(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (!XmlFragments.isEnd(reader, "r"))
		{
			if (XmlFragments.isStart(reader, "rPr"))
			{
				runProperties = new TextRunProperties("rPr", reader);
			}
			else if (XmlFragments.isStart(reader, "t"))
			{
				text = reader.get().getElementText();
			}

			reader.get().next();
		}
	}

	@Override
	public TextRun clone()
	{
		TextRun copy = new TextRun(text);
		copy.runProperties = runProperties.clone();

		return copy;
	}

	@Override
	public String toString()
	{
		String properties = runProperties.toString();

		return "<a:r>" + (TextRunProperties.isEmpty(properties) ? "" : properties) + "<a:t>" + Util.encodeEscapeCharacters(text) + "</a:t></a:r>";
	}

	public TextRunProperties getRunProperties()
	{
		return runProperties;
	}

	public String getText()
	{
		return text;
	}

	public void setText(String value)
	{
		text = value;
	}
}
