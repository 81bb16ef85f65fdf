/*
 * Holds the non-visual properties of a picture and reads and writes them as a pic:nvPicPr element.
 * The two parts are a drawing-object part and a picture part. Parsing starts at the current event
 * and walks forward. It hands each cNvPr or cNvPicPr start element in the picture namespace to the
 * matching part's constructor, and it stops on the nvPicPr end element. The name, description,
 * title and hidden accessors forward to the drawing-object part, and the locking accessors forward
 * to the picture part.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

final class NonVisualPictureDrawingProperties {

	/**
	 * Both parts start as empty instances and are only ever replaced by newly built objects, never
	 * by null. That lets copy, toString and the forwarding accessors use them without null checks.
	 */
	private DrawingObjectProperties drawingProperties = new DrawingObjectProperties();
	private NonVisualPictureProperties pictureProperties = new NonVisualPictureProperties();

	/**
	 * Delegates to copy instead of Object.clone, so no Cloneable check runs and the declared
	 * exception is never thrown from here.
	 */
	@Override
	final protected Object clone() throws CloneNotSupportedException {
		return copy();
	}

	NonVisualPictureDrawingProperties() {
	}

	NonVisualPictureDrawingProperties(InternalXMLStreamReader reader) throws XMLStreamException {
		parse(reader);
	}

	private void parse(InternalXMLStreamReader reader) throws XMLStreamException {
		while (true) {
			
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("cNvPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/picture")) {
				drawingProperties = new DrawingObjectProperties(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("cNvPicPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/picture")) {
				pictureProperties = new NonVisualPictureProperties(reader);
			}
			
			// This end check runs after the child dispatch in the same pass, and the loop breaks
			// before calling next. The reader is therefore left on the nvPicPr end event, not past
			// it.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("nvPicPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/picture")) {
				break;
			}

			reader.get().next();
		}
	}

	final protected NonVisualPictureDrawingProperties copy() {
		NonVisualPictureDrawingProperties copy = new NonVisualPictureDrawingProperties();
		
		copy.drawingProperties = drawingProperties.copy();
		copy.pictureProperties = pictureProperties.copy();
		
		return copy;
	}
	
	@Override
	public final String toString() {
		String str = "";


		String propertiesString = drawingProperties.toString();
		
		// When XmlFragments.isEmpty reports the drawing-object text as empty, that text is left
		// out. The picture part is always written after it, inside the element.
		if (!XmlFragments.isEmpty(propertiesString)) {
			str = "<pic:nvPicPr>" + propertiesString;
		} else {
			str = "<pic:nvPicPr>";
		}

		str = str + pictureProperties.toString();
		str = str + "</pic:nvPicPr>";

		return str;
	}
	
	static boolean isEmpty(String value) {
		if(value.equals("<pic:nvPicPr></pic:nvPicPr>")) {
			return true;
		}
		
		return false;
	}

	final String getName() {
		return drawingProperties.getName();
	}

	final void setName(String value) {
		drawingProperties.setName(value);
	}

	final String getDescription() {
		return drawingProperties.getDescription();
	}

	final void setDescription(String value) {
		drawingProperties.setDescription(value);
	}

	final String getTitle() {
		return drawingProperties.getTitle();
	}

	final void setTitle(String value) {
		drawingProperties.setTitle(value);
	}

	final boolean isHidden() {
		return drawingProperties.isHidden();
	}

	final void setHidden(boolean value) {
		drawingProperties.setHidden(value);
	}

	final PictureLocking getPictureLocking() {
		return pictureProperties.getPictureLocking();
	}

	final void setPictureLocking(PictureLocking value) {
		pictureProperties.setPictureLocking(value);
	}
}
