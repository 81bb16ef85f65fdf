/*
 * Holds the attributes of a DrawingML sym element (typeface, panose, pitch family and character
 * set), fills them from a reader positioned on that start tag, and writes them back as an a:sym
 * element. The two numeric fields use Integer.MIN_VALUE to mean absent, and both readContent and
 * toString rely on that.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

public class SymbolFont {

	private String typeface;
	private String panose;
	/**
	 * Integer.MIN_VALUE marks a missing pitchFamily attribute; toString writes only values above
	 * it.
	 */
	private int similarFontFamily = Integer.MIN_VALUE;
	/**
	 * Uses the same sentinel for charset; setting either numeric field to Integer.MIN_VALUE
	 * removes that attribute from the output.
	 */
	private int similarCharacterSet = Integer.MIN_VALUE;

	public SymbolFont() {

	}

	SymbolFont(InternalXMLStreamReader reader) throws XMLStreamException {
		readContent(reader);
	}

	private void readContent(InternalXMLStreamReader reader) throws XMLStreamException {
		panose = reader.get().getAttributeValue(null, "panose");
		typeface = reader.get().getAttributeValue(null, "typeface");
		String charset = reader.get().getAttributeValue(null, "charset");
		String pitchFamily = reader.get().getAttributeValue(null, "pitchFamily");

		// Empty or missing text keeps the sentinel, and non-numeric text makes Integer.parseInt
		// throw NumberFormatException out of the constructor. For charset="2" the field becomes 2
		// and toString emits charset="2".
		if (charset != null && charset.length() > 0) {
			similarCharacterSet = Integer.parseInt(charset);
		}

		if (pitchFamily != null && pitchFamily.length() > 0) {
			similarFontFamily = Integer.parseInt(pitchFamily);
		}

		// Child content is ignored; the loop stops on the sym end event and leaves the reader
		// there.
		while (true) {
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sym") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				break;
			}

			reader.get().next();

		}
	}

	@Override
	public SymbolFont clone() {
		SymbolFont copy = new SymbolFont();

		copy.similarCharacterSet = this.similarCharacterSet;
		copy.panose = this.panose;
		copy.similarFontFamily = this.similarFontFamily;
		copy.typeface = this.typeface;

		return copy;
	}

	@Override
	public String toString() {
		String str = "";

		if (typeface != null) {
			str += " typeface=\"" + Util.encodeEscapeCharacters(typeface) + "\"";
		}

		if (panose != null) {
			str += " panose=\"" + Util.encodeEscapeCharacters(panose) + "\"";
		}

		if (similarFontFamily > Integer.MIN_VALUE) {
			str += " pitchFamily=\"" + similarFontFamily + "\"";
		}

		if (similarCharacterSet > Integer.MIN_VALUE) {
			str += " charset=\"" + similarCharacterSet + "\"";
		}

		return "<a:sym" + str + "/>";
	}

	public int getSimilarCharacterSet() {
		return similarCharacterSet;
	}

	public void setSimilarCharacterSet(int similarCharacterSet) {
		this.similarCharacterSet = similarCharacterSet;
	}

	public String getPanose() {
		return panose;
	}

	public void setPanose(String panose) {
		this.panose = panose;
	}

	public int getSimilarFontFamily() {
		return similarFontFamily;
	}

	public void setSimilarFontFamily(int similarFontFamily) {
		this.similarFontFamily = similarFontFamily;
	}

	public String getTypeface() {
		return typeface;
	}

	public void setTypeface(String typeface) {
		this.typeface = typeface;
	}

}
