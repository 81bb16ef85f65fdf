/*
 * Represents a moveTo paragraph-mark revision that keeps only its author, date and id. The parsing
 * constructor reads those attributes from the current w:moveTo start element, then discards every
 * event up to the matching end element. clone copies the three fields, and toString rewrites them
 * as an empty w:moveTo element.
 */
package com.syterel.office.word;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

public class MoveToParagraph extends TrackChange implements IParagraphMarkRunPropertiesTrackChange
{
	public MoveToParagraph(InternalXMLStreamReader reader) throws XMLStreamException
	{
		author = reader.get().getAttributeValue(Util.W, "author");
		String dateAttribute = reader.get().getAttributeValue(Util.W, "date");
		String idAttribute = reader.get().getAttributeValue(Util.W, "id");

		if (dateAttribute != null && dateAttribute.length() > 0)
		{
			date = Util.parseDate(dateAttribute);
		}

		if (idAttribute != null && idAttribute.length() > 0)
		{
			id = Integer.parseInt(idAttribute);
		}

		// Nothing inside the element is kept: the loop only advances until a w:moveTo end element
		// is current, and leaves the reader on it.
		while (true)
		{
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("moveTo") && reader.get().getNamespaceURI().equals(Util.W))
			{
				break;
			}

			reader.get().next();
		}
	}

	public MoveToParagraph()
	{

	}

	@Override
	public MoveToParagraph clone()
	{
		MoveToParagraph copy = new MoveToParagraph();
		copy.author = this.author;
		copy.date = this.date;
		copy.id = this.id;
		
		return copy;
	}

	@Override
	public String toString()
	{
		StringBuilder builder = new StringBuilder();
			
		builder.append("<w:moveTo");

		if (author != null)
		{
			builder.append(" w:author=\"").append(Util.encodeEscapeCharacters(author)).append("\"");
		}

		if (id > -1)
		{
			builder.append(" w:id=\"").append(id).append("\"");
		}

		if (date != null)
		{
			builder.append(" w:date=\"").append(Util.toLocalTime(date)).append("\"");
		}

		builder.append(">");

		// The element is written as separate start and end tags with nothing between them.
		builder.append("</w:moveTo>");

		return builder.toString();
	}
}
