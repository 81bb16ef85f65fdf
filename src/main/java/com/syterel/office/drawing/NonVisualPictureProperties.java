/*
 * Holds the optional picture-locking settings of a picture and reads and writes them as a
 * pic:cNvPicPr element. Parsing builds a PictureLocking from an a:picLocks start element, steps
 * over an a:extLst block, and stops on the cNvPicPr end element without advancing past it. copy
 * clones the locking, and toString writes it inside the element.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

final class NonVisualPictureProperties {

	/**
	 * Stays null until an a:picLocks element is parsed or a value is set. Null means no locking
	 * child is written and copy leaves the copy's field null.
	 */
	private PictureLocking picLocks;

	@Override
	final protected Object clone() throws CloneNotSupportedException {
		return copy();
	}

	NonVisualPictureProperties() {

	}

	NonVisualPictureProperties(InternalXMLStreamReader reader) throws XMLStreamException {
		parse(reader);
	}

	private void parse(InternalXMLStreamReader reader) throws XMLStreamException {
		while (true) {

			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("picLocks") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				picLocks = new PictureLocking(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() !=  null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				// Advances to the first a:extLst end element, dropping everything inside the
				// block. The outer loop's next then moves past that end event.
				while (!(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
					reader.get().next();
				}
			}

			// Breaking here without calling next leaves the reader on this end event. The
			// enclosing nvPicPr loop then makes the step past it.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("cNvPicPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/picture")) {
				break;
			}

			reader.get().next();
		}
	}

	final protected NonVisualPictureProperties copy() {
		NonVisualPictureProperties copy = new NonVisualPictureProperties();
		
		if(picLocks != null) {
			copy.picLocks = picLocks.clone();
		}
		
		return copy;
	}
	
	@Override
	public final String toString() {
		String str = "";

		// With no locking, the result is the bare pair <pic:cNvPicPr></pic:cNvPicPr>.
		if (picLocks != null) {
			str = "<pic:cNvPicPr>" + picLocks.toString();
		} else {
			str = "<pic:cNvPicPr>";
		}

		str = str + "</pic:cNvPicPr>";

		return str;
	}

	final PictureLocking getPictureLocking() {
		return picLocks;
	}

	public final void setPictureLocking(PictureLocking value) {
		picLocks = value;
	}
}
