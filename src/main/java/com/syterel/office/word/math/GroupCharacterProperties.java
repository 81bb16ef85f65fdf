/*
 * Reads the m:groupChrPr block of a group character: the character, its position, its vertical
 * justification and its control properties. It also writes the block back as markup. Parsing scans
 * events until the m:groupChrPr end tag, takes each value from the math-namespace val attribute
 * and passes m:ctrlPr to ControlProperties. toString emits only values that differ from their
 * defaults, and the static isEmpty recognises the string produced when none do, which lets
 * GroupCharacter omit the block.
 */
package com.syterel.office.word.math;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.office.word.WordEnumUtil;
import com.syterel.xml.stream.XMLStreamException;

public class GroupCharacterProperties {

	/**
	 * Defaults to the char value 0, which toString treats as no character set.
	 */
	private char character;
	private TopBottomAlignment position = TopBottomAlignment.NONE;
	private TopBottomAlignment verticalJustification = TopBottomAlignment.NONE;
	private ControlProperties controlProperties = new ControlProperties();

	public GroupCharacterProperties() {

	}

	GroupCharacterProperties(InternalXMLStreamReader reader) throws XMLStreamException {
		parseXml(reader);
	}

	private void parseXml(InternalXMLStreamReader reader) throws XMLStreamException {
		while (true) {
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("pos") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				String value = reader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");

				// A missing or empty val leaves the field at its current value, here and in the
				// two branches below.
				if (value != null && value.length() > 0) {
					position = WordEnumUtil.parseTopBottomAlignment(value);
				}
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("chr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				String value = reader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");

				if (value != null && value.length() > 0) {
					// Only the first char of the attribute is kept: a val of "ab" stores 'a'.
					character = value.charAt(0);
				}
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("vertJc") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				String value = reader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");

				if (value != null && value.length() > 0) {
					verticalJustification = WordEnumUtil.parseTopBottomAlignment(value);
				}
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("ctrlPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				controlProperties = new ControlProperties(reader);
			}

			// The loop stops on the end tag without advancing past it, so the caller's own loop
			// moves on from there.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("groupChrPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public GroupCharacterProperties clone() {
		GroupCharacterProperties clone = new GroupCharacterProperties();

		clone.character = character;
		clone.controlProperties = controlProperties.clone();
		clone.position = position;
		clone.verticalJustification = verticalJustification;

		return clone;
	}

	@Override
	public String toString() {
		// Output order is fixed as chr, pos, vertJc, ctrlPr, whatever order the input used.
		String str = "<m:groupChrPr>";

		// A char is unsigned, so this test fails only for the default 0. The value goes through
		// Util.encodeEscapeCharacters before it is placed inside the attribute quotes.
		if (character > 0) {
			str = "<m:groupChrPr>" + "<m:chr m:val=\"" + Util.encodeEscapeCharacters(String.valueOf(character)) + "\"/>";
		}

		if (position != TopBottomAlignment.NONE) {
			str += "<m:pos m:val=\"" + WordEnumUtil.parseTopBottomAlignment(position) + "\"/>";
		}

		if (verticalJustification != TopBottomAlignment.NONE) {
			str += "<m:vertJc m:val=\"" + WordEnumUtil.parseTopBottomAlignment(verticalJustification) + "\"/>";
		}

		String controlStr = controlProperties.toString();

		if (!ControlProperties.isEmpty(controlStr)) {
			str += controlStr;
		}

		str += "</m:groupChrPr>";

		return str;
	}

	static boolean isEmpty(String str) {
		// Matches only the exact string toString gives when the character is 0, both alignments
		// are NONE and the control part is judged empty.
		if (str.equals("<m:groupChrPr></m:groupChrPr>")) {
			return true;
		}

		return false;
	}

	public char getCharacter() {
		return character;
	}

	public void setCharacter(char character) {
		this.character = character;
	}

	public TopBottomAlignment getPosition() {
		return position;
	}

	public void setPosition(TopBottomAlignment position) {
		this.position = position;
	}

	public TopBottomAlignment getVerticalJustification() {
		return verticalJustification;
	}

	public void setVerticalJustification(TopBottomAlignment verticalJustification) {
		this.verticalJustification = verticalJustification;
	}

	public ControlProperties getControlProperties() {
		return controlProperties;
	}
}
