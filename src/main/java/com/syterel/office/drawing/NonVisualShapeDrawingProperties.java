/*
 * Holds the non-visual properties of a shape, a drawing part and a shape part, and reads and
 * writes them as an a:nvSpPr element. Parsing hands each a:cNvSpPr or a:cNvPr start element to the
 * matching part's constructor and stops on the a:nvSpPr end element. The getters return the live
 * parts, so callers change them in place.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

final class NonVisualShapeDrawingProperties {

	/**
	 * Both parts start as empty instances and are only replaced by parsed ones, so they are never
	 * null.
	 */
	private NonVisualShapeProperties shapeProperties = new NonVisualShapeProperties();
	private NonVisualDrawingProperties drawingProperties = new NonVisualDrawingProperties();

	@Override
	final protected Object clone() throws CloneNotSupportedException {
		return copy();
	}

	NonVisualShapeDrawingProperties() {
	}

	NonVisualShapeDrawingProperties(InternalXMLStreamReader reader) throws XMLStreamException {
		parse(reader);
	}

	private void parse(InternalXMLStreamReader reader) throws XMLStreamException {
		while (true) {

			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("cNvSpPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				shapeProperties = new NonVisualShapeProperties(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("cNvPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				drawingProperties = new NonVisualDrawingProperties(reader);
			} 

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("nvSpPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				break;
			}

			reader.get().next();
		}
	}

	final protected NonVisualShapeDrawingProperties copy() {
		NonVisualShapeDrawingProperties copy = new NonVisualShapeDrawingProperties();
		
		copy.shapeProperties = shapeProperties.copy();
		copy.drawingProperties = drawingProperties.clone();
		
		return copy;
	}
	
	@Override
	public final String toString() {
		String str = "";

		String propertiesString = drawingProperties.toString();
		// NonVisualDrawingProperties.isEmpty decides whether the drawing part's text is written.
		// When it reports empty, only the shape part goes inside a:nvSpPr, and the shape part is
		// always written.
		if (!NonVisualDrawingProperties.isEmpty(propertiesString)) {
			str = "<a:nvSpPr>" + propertiesString;
		} else {
			str = "<a:nvSpPr>";
		}

		str = str + shapeProperties.toString();
		str = str + "</a:nvSpPr>";

		return str;
	}

	final NonVisualShapeProperties getShapeProperties() {
		return shapeProperties;
	}
	
	final NonVisualDrawingProperties getDrawingProperties() {
		return drawingProperties;
	}
}
