/*
 * Reads the m:fPr element of an Office Math fraction into a fraction type and a ControlProperties
 * object, and writes them back as m:fPr markup. Parsing walks the reader's events from the current
 * position until the closing m:fPr tag and hands any m:ctrlPr subtree to ControlProperties.
 * toString and the static isEmpty work as a pair: a caller can test the produced string and drop a
 * property block that has nothing set.
 */
package com.syterel.office.word.math;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.word.WordEnumUtil;
import com.syterel.xml.stream.XMLStreamException;

public class FractionProperties {

	private FractionType fractionType = FractionType.NONE;
	private ControlProperties controlProperties = new ControlProperties();

	public FractionProperties() {

	}

	FractionProperties(InternalXMLStreamReader reader) throws XMLStreamException {
		parseXml(reader);
	}

	private void parseXml(InternalXMLStreamReader reader) throws XMLStreamException {
		// Parsing starts on the current event and breaks before calling next(), so the reader is
		// left on the m:fPr end tag, not past it. The end check runs after the child dispatch, so
		// it sees whatever event ControlProperties left the reader on.
		while (true) {
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("type") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				String value = reader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");

				// A missing or empty val keeps the previous type, which is NONE by default.
				if (value != null && value.length() > 0) {
					fractionType = WordEnumUtil.parseFractionType(value);
				}
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("ctrlPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				controlProperties = new ControlProperties(reader);
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("fPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public FractionProperties clone() {
		FractionProperties clone = new FractionProperties();

		clone.controlProperties = controlProperties.clone();
		clone.fractionType = fractionType;

		return clone;
	}

	@Override
	public String toString() {
		String str = "<m:fPr>";

		// NONE writes no m:type child, so a default instance renders as exactly <m:fPr></m:fPr>
		// whenever ControlProperties.isEmpty accepts the control part.
		if (fractionType != FractionType.NONE) {
			str = "<m:fPr>" + "<m:type m:val=\"" + WordEnumUtil.parseFractionType(fractionType) + "\"/>";
		}

		String controlStr = controlProperties.toString();

		if (!ControlProperties.isEmpty(controlStr)) {
			str += controlStr;
		}

		str += "</m:fPr>";

		return str;
	}

	static boolean isEmpty(String str) {
		if (str.equals("<m:fPr></m:fPr>")) {
			return true;
		}

		return false;
	}

	public FractionType getType() {
		return fractionType;
	}

	public void setType(FractionType fractionType) {
		this.fractionType = fractionType;
	}

	public ControlProperties getControlProperties() {
		return controlProperties;
	}
}
