/*
 * The base of the marks that start a range of custom XML markup changed in a tracked change
 * (w:customXmlInsRangeStart, w:customXmlDelRangeStart, w:customXmlMoveFromRangeStart,
 * w:customXmlMoveToRangeStart): the author and date of the change, written before the id.
 */
package com.syterel.office.word.customMarkup;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.office.word.MarkupRange;
import com.syterel.xml.stream.XMLStreamException;

import java.util.Date;

abstract class CustomXmlRangeStart extends MarkupRange
{
	private final String localName;
	private String author;
	private Date date;

	CustomXmlRangeStart(String localName)
	{
		this.localName = localName;
	}

	void read(InternalXMLStreamReader reader) throws XMLStreamException
	{
		author = reader.get().getAttributeValue(Util.W, "author");
		String dateValue = reader.get().getAttributeValue(Util.W, "date");

		if (dateValue != null && dateValue.length() > 0)
		{
			date = Util.parseDate(dateValue);
		}

		read(reader, localName);
	}

	<T extends CustomXmlRangeStart> T copyStartTo(T copy)
	{
		CustomXmlRangeStart start = copyTo(copy);
		start.author = this.author;
		start.date = this.date;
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

		return toString(localName, attributes);
	}
}
