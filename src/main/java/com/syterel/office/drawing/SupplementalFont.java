/*
 * Parses one DrawingML font element into a script and typeface pair, keeps both for copying or
 * editing, and writes them back as an a:font element. The reading constructor must be called with
 * the reader on the element's start event, because readContent takes both attributes from the
 * current event before it walks forward to the end tag.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

public class SupplementalFont {

	private String typeface;
	private String script;

	public SupplementalFont() {

	}

	public SupplementalFont(InternalXMLStreamReader reader) throws XMLStreamException {
		readContent(reader);
	}

	/**
	 * Returns with the reader on the closing font event, not past it.
	 */
	private void readContent(InternalXMLStreamReader reader) throws XMLStreamException {
		script = reader.get().getAttributeValue(null, "script");
		typeface = reader.get().getAttributeValue(null, "typeface");

		while (true) {
			// An extLst child is skipped as a whole: the inner loop advances until the extLst end
			// tag, so nothing inside it reaches the outer checks, not even an element named font.
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				while (true) {
					if (!(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
						reader.get().next();
					} else {
						break;
					}
				}
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("font") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				break;
			}

			reader.get().next();

		}
	}

	@Override
	public SupplementalFont clone() {
		SupplementalFont copy = new SupplementalFont();

		copy.script = this.script;
		copy.typeface = this.typeface;

		return copy;
	}

	@Override
	public String toString() {
		// Null attributes are left out, so an empty object yields <a:font/>; both values are
		// escaped before being quoted.
		String str = "";

		if (script != null) {
			str += " script=\"" + Util.encodeEscapeCharacters(script) + "\"";
		}

		if (typeface != null) {
			str += " typeface=\"" + Util.encodeEscapeCharacters(typeface) + "\"";
		}

		return "<a:font" + str + "/>";
	}

	public String getScript() {
		return script;
	}

	public void setScript(String script) {
		this.script = script;
	}

	public String getTypeface() {
		return typeface;
	}

	public void setTypeface(String typeface) {
		this.typeface = typeface;
	}

}
