/*
 * Reads an extrusion color element from the shared XML reader into the color choice inherited from
 * Color, deep-copies it, and writes it back as DrawingML markup. The reader constructor expects
 * the reader to be inside the extrusionClr element. It walks events until that element's end tag
 * and returns with the reader still on the closing tag. toString rebuilds the element from
 * whatever color choice is held at the time.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class ExtrusionColor extends Color {

	public ExtrusionColor() {
		
	}
	
	public ExtrusionColor(InternalXMLStreamReader reader) throws XMLStreamException {
		// Each pass looks at the current event. A recognised color child replaces the held choice,
		// so with two color children the later one wins. Matching needs both the local name and
		// the DrawingML main namespace, so any prefix bound to that namespace is accepted.
		while (true) {
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("hslClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				// The child constructor shares the same reader, and the end-tag test below runs on
				// whatever event it leaves current.
				colorChoice = new HslColor(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("prstClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				colorChoice = new PresetColor(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("schemeClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				colorChoice = new SchemeColor(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("scrgbClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				colorChoice = new RgbColor(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("srgbClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				colorChoice = new RgbHexColor(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sysClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				colorChoice = new SystemColor(reader);
			}

			// Breaking here instead of advancing leaves the closing tag current for the caller,
			// which relies on that position to carry on.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extrusionClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				break;
			}

			reader.get().next();
		}
	}
	
	@Override
	public ExtrusionColor clone() {
		// The held choice is deep-copied through its own clone, so changing the copy leaves this
		// object alone; a null choice stays null.
		ExtrusionColor color = new ExtrusionColor();
		
		if (colorChoice != null) {
			color.colorChoice = colorChoice.clone();
		}
		
		return color;
	}
	
	@Override
	public String toString() {
		// With no choice held the result is an empty pair, "<a:extrusionClr></a:extrusionClr>".
		// The a prefix has to be bound to the DrawingML main namespace by the surrounding markup.
		String value = "<a:extrusionClr>";
		
		if (colorChoice != null) {
			value += colorChoice.toString();
		}
		
		value += "</a:extrusionClr>";
		
		return value;
	}
}
