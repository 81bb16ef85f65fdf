/*
 * Models a bottom border element: the reader constructor takes shadow, type and width from the
 * start tag's attributes, toString writes them back as a w10:borderbottom element, and clone
 * copies the same three inherited properties.
 */
package com.syterel.office.vml;

import com.syterel.office.IContentElement;
import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

public class BottomBorder extends Border implements IShapeElement {

	public BottomBorder() {

	}
	
	/**
	 * Expects the reader on the borderbottom start tag. After reading the attributes it calls
	 * next() until the matching end tag in the word namespace, so any nested content is consumed
	 * and the reader ends on that end tag.
	 */
	BottomBorder(InternalXMLStreamReader reader) throws XMLStreamException {
		String shadowString = reader.get().getAttributeValue(null, "shadow");
		String typeString = reader.get().getAttributeValue(null, "type");
		String widthString = reader.get().getAttributeValue(null, "width");

		if (shadowString != null) {
			setShadow(AttributeValueConverter.parseBoolean(shadowString));
		}

		if (typeString != null && typeString.length() > 0) {
			setType(AttributeValueConverter.parseBorderType(typeString));
		}

		if (widthString != null && widthString.length() > 0) {
			// Integer.parseInt throws NumberFormatException for a non-numeric width.
			setWidth(Integer.parseInt(widthString));
		}

		while (!(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("borderbottom") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:word"))) {
			reader.get().next();
		}
	}

	@Override
	public List<IContentElement> getContentElements() {
		return new ArrayList<IContentElement>();
	}
	
	@Override
	public BottomBorder clone() {
		BottomBorder copy = new BottomBorder();
		
		copy.setShadow(this.hasShadow());
		copy.setType(getType());
		copy.setWidth(getWidth());
		
		return copy;
	}

	@Override
	public String toString() {
		String value = "";

		if (getType() != BorderType.NONE) {
			value += " type=" + "\"" + AttributeValueConverter.formatBorderType(getType()) + "\"";
		}
		
		// Example: type NONE, width 4 and shadow set give <w10:borderbottom width="4"
		// shadow="t"/>, while a negative width is left out.
		if (getWidth() >= 0) {
			value += " width=\"" + getWidth() + "\"";
		}

		if (this.hasShadow()) {
			value += " shadow=\"t\"";
		}

		return "<w10:borderbottom" + value + "/>";
	}

}
