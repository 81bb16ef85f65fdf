/*
 * The end of a bookmark (w:bookmarkEnd).
 */
package com.syterel.office.word;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

/**
 * Only the element name sets it apart; reading, copying and writing of the shared attributes go
 * through MarkupRange's read, copyTo and toString.
 */
public class BookmarkEnd extends MarkupRange
{
	public BookmarkEnd()
	{

	}

	public BookmarkEnd(InternalXMLStreamReader reader) throws XMLStreamException
	{
		read(reader, "bookmarkEnd");
	}

	public BookmarkEnd clone()
	{
		return copyTo(new BookmarkEnd());
	}

	public String toString()
	{
		return toString("bookmarkEnd", "");
	}
}
