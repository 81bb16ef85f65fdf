/*
 * Run-level content deleted in a tracked change (w:del), with its author, date and id.
 */
package com.syterel.office.word;

import com.syterel.office.IContentElement;
import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

public class DeletedRunContent extends RunTrackChange
{
	public DeletedRunContent()
	{

	}

	/**
	 * Reads the attributes on the del start tag first, because the loop below moves the reader
	 * away from it.
	 */
	public DeletedRunContent(InternalXMLStreamReader reader) throws XMLStreamException
	{
		author = reader.get().getAttributeValue(Util.W, "author");
		String dateString = reader.get().getAttributeValue(Util.W, "date");
		String idString = reader.get().getAttributeValue(Util.W, "id");

		if (dateString != null && dateString.length() > 0)
		{
			date = Util.parseDate(dateString);
		}

		// An absent or empty id leaves id as it was; a value that is not a whole number throws
		// NumberFormatException.
		if (idString != null && idString.length() > 0)
		{
			id = Integer.parseInt(idString);
		}

		// Advances before each check, so the start tag is never taken as content. Each event
		// readContent turns into an item is kept; other events are passed over until the w:del end
		// tag stops the loop.
		while (true)
		{
			reader.get().next();

			IRunTrackChangeContent item = readContent(reader);

			if (item != null)
			{
				content.add(item);
			}
			else if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("del") && reader.get().getNamespaceURI().equals(Util.W))
			{
				break;
			}
		}
	}

	@Override
	public List<IContentElement> getContentElements()
	{
		// Returns a new empty list on every call, not the deleted items, so changes made to it
		// never reach this element.
		return new ArrayList<IContentElement>();
	}

	@Override
	public DeletedRunContent clone()
	{
		DeletedRunContent copy = new DeletedRunContent();
		copy.author = this.author;
		copy.date = this.date;
		copy.id = this.id;

		for (IRunTrackChangeContent item : content)
		{
			copy.content.add(item.clone());
		}

		return copy;
	}

	@Override
	public String toString()
	{
		StringBuilder builder = new StringBuilder("<w:del");

		if (author != null)
		{
			builder.append(" w:author=\"").append(Util.encodeEscapeCharacters(author)).append("\"");
		}

		// The id is written only when zero or more, so a negative id is left out; the date is
		// written through Util.toLocalTime.
		if (id > -1)
		{
			builder.append(" w:id=\"").append(id).append("\"");
		}

		if (date != null)
		{
			builder.append(" w:date=\"").append(Util.toLocalTime(date)).append("\"");
		}

		builder.append(">");

		// Items are written in the order they were read; with no items the result is an empty pair
		// of del tags.
		for (IRunTrackChangeContent item : content)
		{
			builder.append(item.toString());
		}

		return builder.append("</w:del>").toString();
	}
}
