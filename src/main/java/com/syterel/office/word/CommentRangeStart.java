/*
 * The start of the range a comment refers to (w:commentRangeStart).
 */
package com.syterel.office.word;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

/**
 * It adds no attributes of its own: toString passes an empty extra-attribute string, and the
 * reading constructor hands the start tag straight to MarkupRange.read.
 */
public class CommentRangeStart extends MarkupRange
{
	public CommentRangeStart()
	{

	}

	public CommentRangeStart(InternalXMLStreamReader reader) throws XMLStreamException
	{
		read(reader, "commentRangeStart");
	}

	public CommentRangeStart clone()
	{
		return copyTo(new CommentRangeStart());
	}

	public String toString()
	{
		return toString("commentRangeStart", "");
	}
}
