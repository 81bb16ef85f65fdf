/*
 * Tests the package's XMLStreamReader over UTF-8 bytes: the order of events, namespace lookup,
 * attributes looked up with and without a namespace, and getElementText. getElementText must
 * decode entities, leave the reader on the element's end tag and refuse child elements, and next
 * must throw once the document has ended.
 */
package com.syterel.xml.stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class XMLStreamReaderTest
{
	private static XMLStreamReader read(String xml) throws XMLStreamException
	{
		return new XMLStreamReader(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
	}

	@Test
	public void readsNamesNamespacesAndUnprefixedAttributes() throws Exception
	{
		XMLStreamReader reader = read("<w:p xmlns:w=\"urn:w\" w:id=\"1\" id=\"2\"><plain/></w:p>");

		assertEquals(XMLStreamReader.START_ELEMENT, reader.next());
		assertEquals("p", reader.getLocalName());
		assertEquals("urn:w", reader.getNamespaceURI());
		assertEquals("1", reader.getAttributeValue("urn:w", "id"));
		// The same local name appears with and without a prefix; a null namespace selects the
		// unprefixed one.
		assertEquals("2", reader.getAttributeValue(null, "id"));
		assertNull(reader.getAttributeValue(null, "val"));

		reader.next();
		// The plain element has no prefix and no default namespace in scope, so its URI is null.
		assertNull(reader.getNamespaceURI());
		assertEquals(XMLStreamReader.END_ELEMENT, reader.next());
		assertEquals(XMLStreamReader.END_ELEMENT, reader.next());
		assertEquals(XMLStreamReader.END_DOCUMENT, reader.next());
		assertFalse(reader.hasNext());
	}

	@Test
	public void elementTextStopsOnItsOwnEndElement() throws Exception
	{
		XMLStreamReader reader = read("<a><x>1.5 &amp; 2</x><y>3</y></a>");
		reader.next();
		reader.next();

		assertEquals("1.5 & 2", reader.getElementText());
		// The reader now sits on x's end element, so its name is still x and the next call reaches
		// y's start.
		assertEquals("x", reader.getLocalName());
		reader.next();
		assertEquals("3", reader.getElementText());
	}

	@Test(expected = XMLStreamException.class)
	public void elementTextRefusesNestedElements() throws Exception
	{
		XMLStreamReader reader = read("<a><b/></a>");
		reader.next();
		reader.getElementText();
	}

	@Test(expected = XMLStreamException.class)
	public void refusesToReadPastTheEnd() throws Exception
	{
		XMLStreamReader reader = read("<a/>");

		while (reader.hasNext())
		{
			reader.next();
		}

		// hasNext is already false here, so this call must throw.
		reader.next();
	}
}
