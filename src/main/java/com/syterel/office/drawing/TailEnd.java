/*
 * Holds the line-end type, width and length of a DrawingML tailEnd element, reads them from a
 * reader positioned on its start tag, and writes them back as an a:tailEnd element. Each property
 * is an enum whose NONE value means the attribute was absent. toString omits NONE values, so
 * defaults that were never changed come back out as missing attributes.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class TailEnd {

	private LineEndType type = LineEndType.NONE;
	private LineEndWidth width = LineEndWidth.NONE;
	private LineEndLength length = LineEndLength.NONE;

	public TailEnd() {

	}

	TailEnd(InternalXMLStreamReader reader) throws XMLStreamException {
		readContent(reader);
	}

	private void readContent(InternalXMLStreamReader reader) throws XMLStreamException {
		String len = reader.get().getAttributeValue(null, "len");
		String typeAttribute = reader.get().getAttributeValue(null, "type");
		String w = reader.get().getAttributeValue(null, "w");

		// Empty or missing len, type and w text keep NONE; otherwise DrawingEnumUtil converts each
		// string.
		if (len != null && len.length() > 0) {
			length = DrawingEnumUtil.parseLineEndLength(len);
		}

		if (typeAttribute != null && typeAttribute.length() > 0) {
			type = DrawingEnumUtil.parseLineEndType(typeAttribute);
		}

		if (w != null && w.length() > 0) {
			width = DrawingEnumUtil.parseLineEndWidth(w);
		}

		// Children are not read; the loop ends on the tailEnd end event and leaves the reader
		// there.
		while (true) {

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tailEnd") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				break;
			}

			reader.get().next();

		}
	}

	@Override
	public TailEnd clone() {
		TailEnd copy = new TailEnd();

		copy.length = this.length;
		copy.type = this.type;
		copy.width = this.width;

		return copy;
	}

	@Override
	public String toString() {
		String str = "";

		// Output order is fixed as type, w, len; with all three NONE the result is <a:tailEnd/>.
		if (type != LineEndType.NONE) {
			str += " type=\"" + DrawingEnumUtil.serializeLineEndType(type) + "\"";
		}

		if (width != LineEndWidth.NONE) {
			str += " w=\"" + DrawingEnumUtil.serializeLineEndWidth(width) + "\"";
		}

		if (length != LineEndLength.NONE) {
			str += " len=\"" + DrawingEnumUtil.serializeLineEndLength(length) + "\"";
		}

		return "<a:tailEnd" + str + "/>";
	}

	public LineEndLength getLength() {
		return length;
	}

	public void setLength(LineEndLength length) {
		this.length = length;
	}

	public LineEndType getType() {
		return type;
	}

	public void setType(LineEndType type) {
		this.type = type;
	}

	public LineEndWidth getWidth() {
		return width;
	}

	public void setWidth(LineEndWidth width) {
		this.width = width;
	}

}
