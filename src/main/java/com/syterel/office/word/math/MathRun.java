/*
 * A run of math text (m:r): the text of its m:t elements. The text is written in one m:t, with
 * xml:space="preserve" when it begins or ends with white space; empty text writes no m:t.
 */
package com.syterel.office.word.math;

import com.syterel.office.IContentElement;
import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

public class MathRun implements IMathMathElement
{
	private String text = "";

	public MathRun()
	{

	}

	public MathRun(String text)
	{
		this.text = text;
	}

	public MathRun(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (true)
		{
			if (MathArgument.isStartElement(reader, "t"))
			{
				text += reader.get().getElementText();
			}

			if (MathArgument.isEndElement(reader, "r"))
			{
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public List<IContentElement> getContentElements()
	{
		return new ArrayList<IContentElement>();
	}

	@Override
	public MathRun clone()
	{
		return new MathRun(text);
	}

	@Override
	public String toString()
	{
		String xml = "<m:r>";

		if (text.length() > 0)
		{
			String space = text.trim().length() < text.length() ? " xml:space=\"preserve\"" : "";
			xml += "<m:t" + space + ">" + Util.encodeEscapeCharacters(text) + "</m:t>";
		}

		return xml + "</m:r>";
	}

	public String getText()
	{
		return text;
	}

	public void setText(String text)
	{
		this.text = text;
	}
}
