/*
 * Reads, copies and writes the bottom edge of a table cell's border as an a:bottom element, using
 * the outline and line-reference fields inherited from Border.
 */
package com.syterel.office.drawing.tableStyles;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.drawing.LineReference;
import com.syterel.office.drawing.Outline;
import com.syterel.xml.stream.XMLStreamException;

public class BottomBorder extends Border {

	public BottomBorder() {
		
	}

	BottomBorder(InternalXMLStreamReader reader) throws XMLStreamException {
		// Parsing runs inline in the constructor: a:ln becomes the outline and a:lnRef the line
		// reference. The loop stops on the a:bottom end event without advancing past it.
		while (true) {
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("ln") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				outline = new Outline(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("lnRef") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				lineReference = new LineReference(reader);
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("bottom") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public BottomBorder clone() {
		BottomBorder copy = new BottomBorder();
		
		// Parts that are null stay null in the copy; each part that is set is replaced by the
		// result of its clone.
		if(outline != null) {
			copy.outline = outline.clone();
		}
		
		if(lineReference != null) {
			copy.lineReference = lineReference.clone();
		}
		
		return copy;
	}
	
	@Override
	public String toString() {
		String str = "<a:bottom>";
		
		// The outline is written before the line reference. With neither set, the result is
		// <a:bottom></a:bottom>.
		if(outline != null) {
			str = "<a:bottom>" + outline.toString();
		}
		
		if(lineReference != null) {
			str += lineReference.toString();
		}
		
		str += "</a:bottom>";
		
		return str;
	}
}
