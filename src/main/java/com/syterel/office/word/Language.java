/*
 * Holds the three language attributes of a w:lang element, reads them from a stream and writes
 * them back as a self-closing tag.
 */
package com.syterel.office.word;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

public class Language {

	private String latin;
	private String eastAsia;
	private String complexScript;

	public Language() {

	}

	Language(InternalXMLStreamReader reader) throws XMLStreamException {
		parse(reader);
	}

	/**
	 * Reads all three attributes from the current start tag, then advances until the closing
	 * w:lang tag, leaving the reader on that end tag. A missing attribute leaves its field as
	 * returned by getAttributeValue.
	 */
	private void parse(InternalXMLStreamReader reader) throws XMLStreamException {
		latin = reader.get().getAttributeValue(Util.W, "val");
		eastAsia = reader.get().getAttributeValue(Util.W, "eastAsia");
		complexScript = reader.get().getAttributeValue(Util.W, "bidi");

		while (true) {
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("lang") && reader.get().getNamespaceURI().equals(Util.W)) {
				break;
			}

			reader.get().next();
		}
	}

	/**
	 * Copies all three fields by assignment into a new instance.
	 */
	public Language clone() {
		Language clone = new Language();
		clone.complexScript = complexScript;
		clone.eastAsia = eastAsia;
		clone.latin = latin;

		return clone;
	}

	/**
	 * Only non-null values are written, in the order val, eastAsia, bidi. With only latin set to
	 * "en-US" the result is <w:lang w:val="en-US"/>, and with none set it is <w:lang/>.
	 */
	public String toString() {
		String xml = "<w:lang";

		String attributes = "";

		if (latin != null) {
			attributes += " w:val=\"" + Util.encodeEscapeCharacters(latin) + "\"";
		}

		if (eastAsia != null) {
			attributes += " w:eastAsia=\"" + Util.encodeEscapeCharacters(eastAsia) + "\"";
		}

		if (complexScript != null) {
			attributes += " w:bidi=\"" + Util.encodeEscapeCharacters(complexScript) + "\"";
		}

		xml += attributes;

		xml += "/>";

		return xml;
	}

	public String getComplexScript() {
		return complexScript;
	}

	public void setComplexScript(String complexScript) {
		this.complexScript = complexScript;
	}

	public String getEastAsia() {
		return eastAsia;
	}

	public void setEastAsia(String eastAsia) {
		this.eastAsia = eastAsia;
	}

	public String getLatin() {
		return latin;
	}

	public void setLatin(String latin) {
		this.latin = latin;
	}

}
