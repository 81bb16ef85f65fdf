/*
 * Parses a fill reference element, made of a style matrix index from its idx attribute and an
 * optional color child, and can copy or reserialize it. Parsing reads idx while the start tag is
 * current. It then walks events, letting each recognised color child's constructor read from the
 * same reader, until the fillRef end tag, which it leaves current. toString writes idx only when
 * it is not negative and appends the color markup when a choice is held.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class FillReference {

	private ColorChoice		colorChoice;
	/**
	 * -1 means no index was given. Because toString writes idx only when it is at least 0, an
	 * index of 0 is written but any negative value is dropped.
	 */
	private int				styleMatrixIndex	= -1;
	
	public FillReference() {
		
	}
	
	public FillReference(InternalXMLStreamReader reader) throws XMLStreamException {
		parse(reader);
	}
	
	private void parse(InternalXMLStreamReader reader) throws XMLStreamException {
		// This is read before the loop, since the attribute is only available while the start tag
		// is current.
		String styleMatrixIndex = reader.get().getAttributeValue(null, "idx");
		
		if (styleMatrixIndex != null && styleMatrixIndex.length() > 0) {
			// Non-numeric text makes Integer.parseInt throw NumberFormatException; an empty or
			// missing attribute keeps -1.
			this.styleMatrixIndex = Integer.parseInt(styleMatrixIndex);
		}
		
		while (true) {
			// Each recognised color child replaces the held choice, so if several appear the last
			// one is kept.
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("hslClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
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

			// The loop stops on the fillRef end tag without advancing, so the caller finds that
			// tag current.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("fillRef") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				break;
			}

			reader.get().next();
		}
	}
	
	@Override
	public FillReference clone() {
		// The color choice is deep-copied through its own clone when present, and the index is
		// copied by value.
		FillReference reference = new FillReference();
		
		if (colorChoice != null) {
			reference.colorChoice = colorChoice.clone();
		}
		
		reference.styleMatrixIndex = styleMatrixIndex;
		
		return reference;
	}
	
	@Override
	public String toString() {
		String value = "<a:fillRef";
		
		// Example: idx 2 with a held color gives <a:fillRef idx="2">, the color's markup, then
		// </a:fillRef>. With idx -1 and no color, the result is just <a:fillRef></a:fillRef>.
		if (styleMatrixIndex >= 0) {
			value += " idx=\"" + styleMatrixIndex + "\"";
		}
		
		value += ">";
		
		if (colorChoice != null) {
			value += colorChoice.toString();
		}
		
		value += "</a:fillRef>";
		
		return value;
	}

	public ColorChoice getColorChoice() {
		return colorChoice;
	}

	public void setColorChoice(ColorChoice colorChoice) {
		this.colorChoice = colorChoice;
	}

	public int getStyleMatrixIndex() {
		return styleMatrixIndex;
	}

	public void setStyleMatrixIndex(int styleMatrixIndex) {
		this.styleMatrixIndex = styleMatrixIndex;
	}
}
