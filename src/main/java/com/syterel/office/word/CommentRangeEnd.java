/*
 * The end of the range a comment refers to (w:commentRangeEnd).
 */
package com.syterel.office.word;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

/**
 * Like BookmarkEnd, only the element name commentRangeEnd sets it apart; MarkupRange's read,
 * copyTo and toString handle its attributes.
 */
public class CommentRangeEnd extends MarkupRange
{
	public CommentRangeEnd()
	{

	}

	public CommentRangeEnd(InternalXMLStreamReader reader) throws XMLStreamException
	{
		read(reader, "commentRangeEnd");
	}

	public CommentRangeEnd clone()
	{
		return copyTo(new CommentRangeEnd());
	}

	public String toString()
	{
		return toString("commentRangeEnd", "");
	}
}
