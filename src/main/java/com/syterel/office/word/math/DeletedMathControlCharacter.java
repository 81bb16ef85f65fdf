/*
 * Reads a w:del marker's author, date and id attributes from its start tag and skips everything up
 * to </w:del>. It writes back an empty w:del element carrying only those attributes, so any
 * content inside the parsed element is not kept.
 */
package com.syterel.office.word.math;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.office.word.RunPropertiesChange;
import com.syterel.xml.stream.XMLStreamException;

public class DeletedMathControlCharacter extends RunPropertiesChange {

	public DeletedMathControlCharacter() {

	}

	/**
	 * Attributes are read before any advance, so the reader must be on the w:del start tag. A
	 * missing or empty date or id leaves the inherited default, and a non-numeric id throws
	 * NumberFormatException.
	 */
	DeletedMathControlCharacter(InternalXMLStreamReader reader) throws XMLStreamException {
		author = reader.get().getAttributeValue(Util.W, "author");
		String dateAsString = reader.get().getAttributeValue(Util.W, "date");
		String idAsString = reader.get().getAttributeValue(Util.W, "id");

		if (dateAsString != null && dateAsString.length() > 0) {
			date = Util.parseDate(dateAsString);
		}

		if (idAsString != null && idAsString.length() > 0) {
			id = Integer.parseInt(idAsString);
		}

		while (true) {
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
					reader.get().getLocalName().equals("del") && reader.get().getNamespaceURI().equals(Util.W)) {
				break;
			}
			reader.get().next();
		}
	}

	@Override
	public DeletedMathControlCharacter clone() {
		DeletedMathControlCharacter item = new DeletedMathControlCharacter();
		item.author = this.author;
		item.date = this.date;
		item.id = this.id;

		return item;
	}

	@Override
	public String toString() {
		String element = "";

		if (author != null) {
			element += " w:author=\"" + Util.encodeEscapeCharacters(author) + "\"";
		}

		// An id below zero counts as unset and is omitted.
		if (id > -1) {
			element += " w:id=\"" + id + "\"";
		}

		if (date != null) {
			element += " w:date=\"" + Util.toLocalTime(date) + "\"";
		}

		element = "<w:del" + element + ">";
		element += "</w:del>";

		return element;
	}
}
