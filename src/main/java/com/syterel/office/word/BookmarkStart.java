/*
 * The start of a bookmark (w:bookmarkStart): its name and, in a table, its first and last column.
 * A column below zero is not written.
 */
package com.syterel.office.word;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

public class BookmarkStart extends MarkupRange
{
	private String name;
	private int firstColumn = -1;
	private int lastColumn = -1;

	public BookmarkStart()
	{

	}

	public BookmarkStart(InternalXMLStreamReader reader) throws XMLStreamException
	{
		name = reader.get().getAttributeValue(Util.W, "name");
		String firstColumnValue = reader.get().getAttributeValue(Util.W, "colFirst");
		String lastColumnValue = reader.get().getAttributeValue(Util.W, "colLast");

		if (firstColumnValue != null && firstColumnValue.length() > 0)
		{
			firstColumn = Integer.parseInt(firstColumnValue);
		}

		if (lastColumnValue != null && lastColumnValue.length() > 0)
		{
			lastColumn = Integer.parseInt(lastColumnValue);
		}

		read(reader, "bookmarkStart");
	}

	public BookmarkStart clone()
	{
		BookmarkStart copy = copyTo(new BookmarkStart());
		copy.name = this.name;
		copy.firstColumn = this.firstColumn;
		copy.lastColumn = this.lastColumn;
		return copy;
	}

	public String toString()
	{
		String attributes = "";

		if (name != null)
		{
			attributes += " w:name=\"" + Util.encodeEscapeCharacters(name) + "\"";
		}

		if (firstColumn >= 0)
		{
			attributes += " w:colFirst=\"" + firstColumn + "\"";
		}

		if (lastColumn >= 0)
		{
			attributes += " w:colLast=\"" + lastColumn + "\"";
		}

		return toString("bookmarkStart", attributes);
	}
}
