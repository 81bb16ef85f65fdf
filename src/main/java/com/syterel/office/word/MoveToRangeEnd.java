/*
 * Models a w:moveToRangeEnd marker: the reader constructor picks up its id and
 * displacedByCustomXml attributes and skips to the element's closing tag, clone copies those two
 * fields, and toString writes them back as a self-closing tag.
 */
package com.syterel.office.word;

import com.syterel.office.IContentElement;
import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

public class MoveToRangeEnd extends MarkupRange {

	public MoveToRangeEnd() {

	}

	public MoveToRangeEnd(InternalXMLStreamReader reader) throws XMLStreamException {
		super();

		// A missing or empty attribute leaves its field as it was, while a non-numeric id makes
		// parseLong throw NumberFormatException.
		String displacedByCustomXmlString = reader.get().getAttributeValue(Util.W, "displacedByCustomXml");
		String idString = reader.get().getAttributeValue(Util.W, "id");

		if (displacedByCustomXmlString != null && displacedByCustomXmlString.length() > 0) {
			this.displacedByCustomXml = WordEnumUtil.parseDisplacedByCustomXml(displacedByCustomXmlString);
		}

		if (idString != null && idString.length() > 0) {
			this.id = Long.parseLong(idString);
		}

		// Advances until the current event is the moveToRangeEnd end tag in the W namespace,
		// leaving the reader on this element's closing event.
		while (!(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("moveToRangeEnd") && reader.get().getNamespaceURI().equals(Util.W))) {
			reader.get().next();
		}
	}

	public List<IContentElement> getContentElements() {
		return new ArrayList<IContentElement>();
	}

	public MoveToRangeEnd clone() {
		MoveToRangeEnd newMoveToRangeEnd = new MoveToRangeEnd();
		newMoveToRangeEnd.displacedByCustomXml = this.displacedByCustomXml;
		newMoveToRangeEnd.id = this.id;

		return newMoveToRangeEnd;
	}

	@Override
	public String toString() {
		String result = "<w:moveToRangeEnd";

		String attributes = "";

		// For id 5 and NONE this yields <w:moveToRangeEnd w:id="5"/>, and a negative id is left
		// out.
		if (this.getID() > -1) {
			attributes = attributes + " w:id=\"" + this.getID() + "\"";
		}

		if (displacedByCustomXml != DisplacedByCustomXml.NONE) {
			attributes = attributes + " w:displacedByCustomXml=\"" + WordEnumUtil.parseDisplacedByCustomXml(this.displacedByCustomXml) + "\"";
		}

		result = result + attributes + "/>";

		return result;
	}

}
