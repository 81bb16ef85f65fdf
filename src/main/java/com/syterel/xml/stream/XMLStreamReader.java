/*
 * The library's own StAX-shaped pull reader, working over a namespace-aware
 * org.xmlpull.v1.XmlPullParser. It starts on START_DOCUMENT; next() moves one event and returns
 * its StAX code. Names and namespaces are null where the current event is not an element, and an
 * element in no namespace has a null namespace URI.
 */
package com.syterel.xml.stream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.IOException;
import java.io.InputStream;

public class XMLStreamReader
{
	public static final int START_ELEMENT = 1;
	public static final int END_ELEMENT = 2;
	public static final int CHARACTERS = 4;
	public static final int START_DOCUMENT = 7;
	public static final int END_DOCUMENT = 8;

	private InputStream inputStream;
	private XmlPullParser parser;
	private int event = START_DOCUMENT;

	public XMLStreamReader(InputStream inputStream) throws XMLStreamException
	{
		this.inputStream = inputStream;

		try
		{
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			factory.setNamespaceAware(true);
			parser = factory.newPullParser();
			parser.setInput(inputStream, null);
		}
		catch (XmlPullParserException e)
		{
			throw new XMLStreamException(e);
		}
	}

	public boolean hasNext()
	{
		return event != END_DOCUMENT;
	}

	public int next() throws XMLStreamException
	{
		if (event == END_DOCUMENT)
		{
			throw new XMLStreamException("The end of the document has been reached.");
		}

		try
		{
			switch (parser.next())
			{
				case XmlPullParser.START_TAG:
					event = START_ELEMENT;
					break;
				case XmlPullParser.END_TAG:
					event = END_ELEMENT;
					break;
				case XmlPullParser.END_DOCUMENT:
					event = END_DOCUMENT;
					break;
				default:
					event = CHARACTERS;
					break;
			}
		}
		catch (XmlPullParserException e)
		{
			throw new XMLStreamException(e);
		}
		catch (IOException e)
		{
			throw new XMLStreamException(e);
		}

		return event;
	}

	public boolean isStartElement()
	{
		return event == START_ELEMENT;
	}

	public boolean isEndElement()
	{
		return event == END_ELEMENT;
	}

	public String getLocalName()
	{
		if (event != START_ELEMENT && event != END_ELEMENT)
		{
			return null;
		}

		return parser.getName();
	}

	public String getNamespaceURI()
	{
		if (event != START_ELEMENT && event != END_ELEMENT)
		{
			return null;
		}

		String namespace = parser.getNamespace();

		return namespace == null || namespace.length() == 0 ? null : namespace;
	}

	/**
	 * A null namespace URI matches the attribute that has no prefix. Gives null when the current
	 * event is not a start element or the attribute is not there.
	 */
	public String getAttributeValue(String namespaceURI, String localName)
	{
		if (event != START_ELEMENT)
		{
			return null;
		}

		for (int i = 0; i < parser.getAttributeCount(); i++)
		{
			String attributeNamespace = parser.getAttributeNamespace(i);

			if (namespaceURI == null ? attributeNamespace == null || attributeNamespace.length() == 0 : namespaceURI.equals(attributeNamespace))
			{
				if (localName.equals(parser.getAttributeName(i)))
				{
					return parser.getAttributeValue(i);
				}
			}
		}

		return null;
	}

	/**
	 * Reads the text of a text-only element from its start element and leaves the reader on its
	 * end element.
	 */
	public String getElementText() throws XMLStreamException
	{
		if (event != START_ELEMENT)
		{
			throw new XMLStreamException("The current event is not a start element.");
		}

		StringBuilder text = new StringBuilder();

		while (next() != END_ELEMENT)
		{
			if (event != CHARACTERS)
			{
				throw new XMLStreamException("The element " + parser.getName() + " holds more than text.");
			}

			text.append(parser.getText());
		}

		return text.toString();
	}

	public void close() throws XMLStreamException
	{
		try
		{
			inputStream.close();
		}
		catch (IOException e)
		{
			throw new XMLStreamException(e);
		}
	}
}
