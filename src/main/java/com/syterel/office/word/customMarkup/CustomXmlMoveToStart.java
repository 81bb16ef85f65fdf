/*
 * The start of a range of custom XML markup moved here in a tracked change
 * (w:customXmlMoveToRangeStart), with the author and date of the change.
 */
package com.syterel.office.word.customMarkup;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.office.word.MarkupRange;
import com.syterel.xml.stream.XMLStreamException;

import java.util.Date;

public class CustomXmlMoveToStart extends MarkupRange
{
	private String author;
	private Date date;

	public CustomXmlMoveToStart()
	{

	}

	public CustomXmlMoveToStart(InternalXMLStreamReader reader) throws XMLStreamException
	{
		author = reader.get().getAttributeValue(Util.W, "author");
		String dateValue = reader.get().getAttributeValue(Util.W, "date");

		if (dateValue != null && dateValue.length() > 0)
		{
			date = Util.parseDate(dateValue);
		}

		read(reader, "customXmlMoveToRangeStart");
	}

	public CustomXmlMoveToStart clone()
	{
		CustomXmlMoveToStart copy = copyTo(new CustomXmlMoveToStart());
		copy.author = this.author;
		copy.date = this.date;
		return copy;
	}

	public String toString()
	{
		String attributes = "";

		if (author != null)
		{
			attributes += " w:author=\"" + Util.encodeEscapeCharacters(author) + "\"";
		}

		if (date != null)
		{
			attributes += " w:date=\"" + Util.toLocalTime(date) + "\"";
		}

		return toString("customXmlMoveToRangeStart", attributes);
	}
}
