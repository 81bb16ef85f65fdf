/*
 * Represents one DrawingML tab element as a position and an alignment, read from a reader
 * positioned on the tab start tag and written back as an a:tab element. A null position and an
 * alignment of NONE each mean the attribute is absent, and both are left out of the output.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Unit;
import com.syterel.xml.stream.XMLStreamException;

public class TabStop {

	private Unit position;
	private TextTabAlignmentType alignment = TextTabAlignmentType.NONE;

	public TabStop() {

	}

	TabStop(InternalXMLStreamReader reader) throws XMLStreamException {
		readContent(reader);
	}

	private void readContent(InternalXMLStreamReader reader) throws XMLStreamException {
		String pos = reader.get().getAttributeValue(null, "pos");
		String alg = reader.get().getAttributeValue(null, "algn");

		// The pos text is passed to the Unit constructor as is; an empty or missing pos leaves
		// position null.
		if (pos != null && pos.length() > 0) {
			position = new Unit(pos);
		}

		if (alg != null && alg.length() > 0) {
			alignment = DrawingEnumUtil.parseTextTabAlignmentType(alg);
		}

		// Any child events are skipped; the loop stops on the tab end event.
		while (true) {

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tab") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				break;
			}

			reader.get().next();

		}
	}

	@Override
	public TabStop clone() {
		TabStop copy = new TabStop();

		// The Unit is cloned rather than shared between the two tab stops.
		if (position != null) {
			copy.position = position.clone();
		}

		copy.alignment = alignment;

		return copy;
	}

	@Override
	public String toString() {
		String str = "";

		if (position != null) {
			// Position is always written in English Metric Units through toEnglishMetricUnit,
			// whatever form the pos text had when it was read.
			str = " pos=\"" + position.toEnglishMetricUnit() + "\"";
		}

		if (alignment != TextTabAlignmentType.NONE) {
			str += " algn=\"" + DrawingEnumUtil.serializeTextTabAlignmentType(this.alignment) + "\"";
		}

		return "<a:tab" + str + "/>";
	}

	public Unit getPosition() {
		return position;
	}

	public void setPosition(Unit position) {
		this.position = position;
	}

	public TextTabAlignmentType getAlignment() {
		return alignment;
	}

	public void setAlignment(TextTabAlignmentType alignment) {
		this.alignment = alignment;
	}

}
