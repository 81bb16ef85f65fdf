/*
 * Models a w:moveToRangeStart marker that carries a name, an author, a date and column bounds
 * besides the id. The reader constructor copies name and author directly, parses id, columns, date
 * and displacedByCustomXml when present, then skips to the closing tag. clone copies all seven of
 * those fields, and toString writes each one back only if it is set.
 */
package com.syterel.office.word;

import com.syterel.office.IContentElement;
import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

public class MoveToRangeStart extends MoveBookmark {

	public MoveToRangeStart() {

	}

	public MoveToRangeStart(InternalXMLStreamReader reader) throws XMLStreamException {
		super();

		// name and author stay null when absent, and toString then leaves them out.
		this.name = reader.get().getAttributeValue(Util.W, "name");

		this.author = reader.get().getAttributeValue(Util.W, "author");

		String displacedByCustomXmlString = reader.get().getAttributeValue(Util.W, "displacedByCustomXml");
		String idString = reader.get().getAttributeValue(Util.W, "id");
		String firstString = reader.get().getAttributeValue(Util.W, "colFirst");
		String lastString = reader.get().getAttributeValue(Util.W, "colLast");
		String dateString = reader.get().getAttributeValue(Util.W, "date");

		if (displacedByCustomXmlString != null && displacedByCustomXmlString.length() > 0) {
			this.displacedByCustomXml = WordEnumUtil.parseDisplacedByCustomXml(displacedByCustomXmlString);
		}

		if (idString != null && idString.length() > 0) {
			this.id = Long.parseLong(idString);
		}

		// colFirst and colLast go through Integer.parseInt, so non-numeric text throws
		// NumberFormatException, and an empty or missing value keeps whatever the field already
		// holds.
		if (firstString != null && firstString.length() > 0) {
			this.firstColumn = Integer.parseInt(firstString);
		}

		if (lastString != null && lastString.length() > 0) {
			this.lastColumn = Integer.parseInt(lastString);
		}

		if (dateString != null && dateString.length() > 0) {
			this.date = Util.parseDate(dateString);
		}

		// Stops on the moveToRangeStart end tag in the W namespace, so the reader is left on this
		// element's closing event.
		while (!(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("moveToRangeStart") && reader.get().getNamespaceURI().equals(Util.W))) {
			reader.get().next();
		}
	}

	public List<IContentElement> getContentElements() {
		return new ArrayList<IContentElement>();
	}

	/**
	 * Field assignment copies references, so the clone shares the original's date object.
	 */
	public MoveToRangeStart clone() {
		MoveToRangeStart newMoveToRangeStart = new MoveToRangeStart();
		newMoveToRangeStart.author = this.author;
		newMoveToRangeStart.date = this.date;
		newMoveToRangeStart.displacedByCustomXml = this.displacedByCustomXml;
		newMoveToRangeStart.firstColumn = this.firstColumn;
		newMoveToRangeStart.id = this.id;
		newMoveToRangeStart.lastColumn = this.lastColumn;
		newMoveToRangeStart.name = this.name;

		return newMoveToRangeStart;
	}

	@Override
	public String toString() {
		String result = "<w:moveToRangeStart";

		String attributes = "";

		// Only the free-text name and author pass through encodeEscapeCharacters; numeric
		// attributes are written as they are.
		if (name != null) {
			attributes = attributes + " w:name=\"" + Util.encodeEscapeCharacters(name) + "\"";
		}

		if (author != null) {
			attributes = attributes + " w:author=\"" + Util.encodeEscapeCharacters(author) + "\"";
		}

		// Columns are written when zero or more and the id when above -1, in a fixed order; for
		// example name "m1", id 3 and both columns -1, with no author, no date and NONE, gives
		// <w:moveToRangeStart w:name="m1" w:id="3"/>.
		if (firstColumn >= 0) {
			attributes = attributes + " w:colFirst=\"" + firstColumn + "\"";
		}

		if (lastColumn >= 0) {
			attributes = attributes + " w:colLast=\"" + lastColumn + "\"";
		}

		if (id > -1) {
			attributes = attributes + " w:id=\"" + id + "\"";
		}

		if (displacedByCustomXml != DisplacedByCustomXml.NONE) {
			attributes = attributes + " w:displacedByCustomXml=\"" + WordEnumUtil.parseDisplacedByCustomXml(this.displacedByCustomXml) + "\"";
		}

		if (date != null) {
			attributes = attributes + " w:date=\"" + Util.toLocalTime(date) + "\"";
		}

		result = result + attributes + "/>";

		return result;
	}

}
