/*
 * The start of a bookmark (w:bookmarkStart): its name; the columns and the rest are MarkupRange's.
 */
package com.syterel.office.word;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

/**
 * The name is the only attribute of its own; the rest are read, copied and written by MarkupRange.
 */
public class BookmarkStart extends MarkupRange
{
	private String name;

	public BookmarkStart()
	{

	}

	public BookmarkStart(InternalXMLStreamReader reader) throws XMLStreamException
	{
		// Read while the reader is still on the start tag, before read moves it; the attribute is
		// looked up in the w namespace.
		name = reader.get().getAttributeValue(Util.W, "name");

		read(reader, "bookmarkStart");
	}

	public BookmarkStart clone()
	{
		BookmarkStart copy = copyTo(new BookmarkStart());
		copy.name = this.name;
		return copy;
	}

	public String toString()
	{
		String attributes = "";

		// A null name is left out; any other name is escaped and handed to MarkupRange's writer as
		// extra attributes.
		if (name != null)
		{
			attributes += " w:name=\"" + Util.encodeEscapeCharacters(name) + "\"";
		}

		return toString("bookmarkStart", attributes);
	}
}
