/*
 * The DrawingML br element: a line break inside a paragraph, with the properties of its text.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class TextLineBreak implements ITextParagraphContent
{
	private TextRunProperties runProperties = new TextRunProperties();

	public TextLineBreak()
	{

	}

	/**
	 * Expects the reader on the br start tag and leaves it on the end tag.
	 */
	TextLineBreak(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (!XmlFragments.isEnd(reader, "br"))
		{
			if (XmlFragments.isStart(reader, "rPr"))
			{
				runProperties = new TextRunProperties("rPr", reader);
			}

			reader.get().next();
		}
	}

	@Override
	public TextLineBreak clone()
	{
		TextLineBreak copy = new TextLineBreak();
		copy.runProperties = runProperties.clone();

		return copy;
	}

	@Override
	public String toString()
	{
		String properties = runProperties.toString();

		return TextRunProperties.isEmpty(properties) ? "<a:br/>" : "<a:br>" + properties + "</a:br>";
	}

	public TextRunProperties getRunProperties()
	{
		return runProperties;
	}
}
