/*
 * Reads a fill rectangle's four edge offsets from its l, t, r and b attributes and writes them
 * back as a self-closing element. The reader constructor then skips to the fillRect end tag and
 * stops on it.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class FillRectangle extends RelativeRectangle {

	public FillRectangle() {
		
	}
	
	FillRectangle(InternalXMLStreamReader reader) throws XMLStreamException {
		String bottom = reader.get().getAttributeValue(null, "b");
		String left = reader.get().getAttributeValue(null, "l");
		String right = reader.get().getAttributeValue(null, "r");
		String top = reader.get().getAttributeValue(null, "t");
		
		// A missing or empty attribute leaves the inherited offset unchanged. Non-numeric text
		// makes Integer.parseInt throw NumberFormatException.
		if (bottom != null && bottom.length() > 0) {
			bottomOffset = Integer.parseInt(bottom);
		}
		
		if (left != null && left.length() > 0) {
			leftOffset = Integer.parseInt(left);
		}
		
		if (right != null && right.length() > 0) {
			rightOffset = Integer.parseInt(right);
		}
		
		if (top != null && top.length() > 0) {
			topOffset = Integer.parseInt(top);
		}
		
		// No content inside the element is read; events are passed over until the end tag, which
		// stays current.
		while (true) {			
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("fillRect") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				break;
			}
			
			reader.get().next();
		}
	}

	@Override
	public FillRectangle clone() {
		FillRectangle rectangle = new FillRectangle();
		
		rectangle.bottomOffset	= bottomOffset;
		rectangle.leftOffset	= leftOffset;
		rectangle.rightOffset	= rightOffset;
		rectangle.topOffset		= topOffset;
		
		return rectangle;
	}
	
	@Override
	public String toString() {
		String value = "";
		
		// Integer.MIN_VALUE marks an edge as unset, and that edge is omitted. Example: l=10000,
		// t=0, others MIN_VALUE gives <a:fillRect l="10000" t="0"/>.
		if (leftOffset > Integer.MIN_VALUE) {
			value = " l=\""  + leftOffset + "\"";
		}
		
		if (topOffset > Integer.MIN_VALUE) {
			value += " t=\"" + topOffset + "\"";
		}
		
		if (rightOffset > Integer.MIN_VALUE) {
			value += " r=\"" + rightOffset + "\"";
		}
		
		if (bottomOffset > Integer.MIN_VALUE) {
			value += " b=\"" + bottomOffset + "\"";
		}
		
		value = "<a:fillRect" + value + "/>";
		
		return value;
	}
}
