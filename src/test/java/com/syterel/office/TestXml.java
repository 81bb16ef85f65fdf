package com.syterel.office;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads test markup: the fragment is wrapped in an element that declares the library's prefixes,
 * and the reader is left on the fragment's first start element with the given local name.
 */
public class TestXml
{
	public static final String NAMESPACES = " xmlns:w=\"http://schemas.openxmlformats.org/wordprocessingml/2006/main\""
			+ " xmlns:m=\"http://schemas.openxmlformats.org/officeDocument/2006/math\""
			+ " xmlns:r=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships\""
			+ " xmlns:a=\"http://schemas.openxmlformats.org/drawingml/2006/main\""
			+ " xmlns:v=\"urn:schemas-microsoft-com:vml\" xmlns:o=\"urn:schemas-microsoft-com:office:office\""
			+ " xmlns:w10=\"urn:schemas-microsoft-com:office:word\""
			+ " xmlns:cdr=\"http://schemas.openxmlformats.org/drawingml/2006/chartDrawing\"";

	public static InternalXMLStreamReader at(String fragment, String localName) throws Exception
	{
		return at(fragment, localName, null);
	}

	/**
	 * The same, with the relationships of the part the fragment stands in.
	 */
	public static InternalXMLStreamReader at(String fragment, String localName, Relationship relationship) throws Exception
	{
		String xml = "<root" + NAMESPACES + ">" + fragment + "</root>";
		InternalXMLStreamReader reader = new InternalXMLStreamReader(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)), relationship);

		while (!(reader.get().isStartElement() && localName.equals(reader.get().getLocalName())))
		{
			reader.get().next();
		}

		return reader;
	}
}
