/*
 * Holds a shape's text-box flag and optional shape locking, and reads and writes them as an
 * a:cNvSpPr element. Parsing first reads the txBox attribute from the current event. It then walks
 * the child events, building a ShapeLocking from a:spLocks, stepping over a:extLst, and stopping
 * on the a:cNvSpPr end element.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

final class NonVisualShapeProperties {

	private boolean textBox;
	private ShapeLocking shapeLocks;

	@Override
	final protected Object clone() throws CloneNotSupportedException {
		return copy();
	}

	public NonVisualShapeProperties() {

	}

	NonVisualShapeProperties(InternalXMLStreamReader reader) throws XMLStreamException {
		parse(reader);
	}

	private void parse(InternalXMLStreamReader reader) throws XMLStreamException {
		// The attribute is read before any call to next, so the reader must sit on the a:cNvSpPr
		// start element at this point. A missing or empty attribute leaves textBox false.
		String textBoxString = reader.get().getAttributeValue(null, "txBox");
		if(textBoxString != null && textBoxString.length() > 0) {
			textBox = DrawingEnumUtil.parseBoolean(textBoxString);
		}
		
		while (true) {
			
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("spLocks") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				shapeLocks = new ShapeLocking(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() !=  null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				// Skips the extension block up to its first end element; none of its content is
				// kept.
				while (!(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
					reader.get().next();
				}
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("cNvSpPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				break;
			}

			reader.get().next();
		}
	}

	final protected NonVisualShapeProperties copy() {
		NonVisualShapeProperties copy = new NonVisualShapeProperties();
		
		copy.textBox = textBox;
		
		if(shapeLocks != null) {
			copy.shapeLocks = shapeLocks.clone();
		}
		
		return copy;
	}
	
	@Override
	public final String toString() {
		String str = "<a:cNvSpPr";
		
		// Only a true flag is written, so false round-trips as an absent attribute. For a text box
		// with no locking the output is <a:cNvSpPr txBox="1"></a:cNvSpPr>.
		if(textBox) {
			str += " txBox=\"1\"";
		}
		
		str += ">";

		if (shapeLocks != null) {
			str = str + shapeLocks.toString();
		}

		str = str + "</a:cNvSpPr>";

		return str;
	}

	final boolean isTextBox() {
		return textBox;
	}

	final void setTextBox(boolean textBox) {
		this.textBox = textBox;
	}

	final ShapeLocking getShapeLocking() {
		return shapeLocks;
	}

	final void setShapeLocking(ShapeLocking shapeLocks) {
		this.shapeLocks = shapeLocks;
	}
}
