/*
 * The DrawingML fld element: a field whose text the application fills in, such as the slide
 * number (type "slidenum"), with its id (a GUID), the properties of its text and paragraph, and
 * its text as last shown.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

public class TextField implements ITextParagraphContent
{
	private String id;
	private String type;
	private TextRunProperties runProperties = new TextRunProperties();
	private TextParagraphProperties paragraphProperties = new TextParagraphProperties();
	private String text;

	public TextField()
	{

	}

	public TextField(String id, String type)
	{
		this.id = id;
		this.type = type;
	}

	/**
	 * Expects the reader on the fld start tag and leaves it on the end tag.
	 */
	TextField(InternalXMLStreamReader reader) throws XMLStreamException
	{
		this(reader.get().getAttributeValue(null, "id"), reader.get().getAttributeValue(null, "type"));

		while (!XmlFragments.isEnd(reader, "fld"))
		{
			if (XmlFragments.isStart(reader, "rPr"))
			{
				runProperties = new TextRunProperties("rPr", reader);
			}
			else if (XmlFragments.isStart(reader, "pPr"))
			{
				paragraphProperties = new TextParagraphProperties(reader, "pPr");
			}
			else if (XmlFragments.isStart(reader, "t"))
			{
				text = reader.get().getElementText();
			}

			reader.get().next();
		}
	}

	@Override
	public TextField clone()
	{
		TextField copy = new TextField(id, type);
		copy.runProperties = runProperties.clone();
		copy.paragraphProperties = paragraphProperties.clone();
		copy.text = text;

		return copy;
	}

	@Override
	public String toString()
	{
		String runPr = runProperties.toString();
		String pPr = paragraphProperties.toXml("pPr");
		String content = (TextRunProperties.isEmpty(runPr) ? "" : runPr) + (TextParagraphProperties.isEmpty(pPr, "pPr") ? "" : pPr);

		if (text != null)
		{
			content += "<a:t>" + Util.encodeEscapeCharacters(text) + "</a:t>";
		}

		return XmlFragments.element("a:fld", XmlFragments.attribute("id", id) + XmlFragments.attribute("type", type), content);
	}

	public String getID()
	{
		return id;
	}

	public void setID(String value)
	{
		id = value;
	}

	public String getType()
	{
		return type;
	}

	public void setType(String value)
	{
		type = value;
	}

	public TextRunProperties getRunProperties()
	{
		return runProperties;
	}

	public TextParagraphProperties getParagraphProperties()
	{
		return paragraphProperties;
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
