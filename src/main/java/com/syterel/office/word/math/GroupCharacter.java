/*
 * Models the Office Math group character element, m:groupChr, as a base and a
 * GroupCharacterProperties block, read from a stream and written back as markup. Parsing hands the
 * m:e subtree to Base and m:groupChrPr to GroupCharacterProperties, and stops on the m:groupChr
 * end tag. Both clone and toString skip a null base.
 */
package com.syterel.office.word.math;

import com.syterel.office.IContentElement;
import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

public class GroupCharacter implements IMathMathElement {

	private Base base;
	private GroupCharacterProperties groupCharacterProperties = new GroupCharacterProperties();

	public GroupCharacter() {

	}

	public GroupCharacter(InternalXMLStreamReader reader) throws XMLStreamException {
		parseXml(reader);
	}

	private void parseXml(InternalXMLStreamReader reader) throws XMLStreamException {
		// A later m:e or m:groupChrPr replaces an earlier one. The loop leaves the reader on the
		// m:groupChr end tag without advancing past it.
		while (true) {
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("e") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				base = new Base(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("groupChrPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				groupCharacterProperties = new GroupCharacterProperties(reader);
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("groupChr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public List<IContentElement> getContentElements() {
		// Always returns a new empty list, so the base's content is not exposed through this
		// method.
		return new ArrayList<IContentElement>();
	}

	@Override
	public GroupCharacter clone() {
		GroupCharacter clone = new GroupCharacter();

		if (base != null) {
			clone.base = base.clone();
		}
		clone.groupCharacterProperties = groupCharacterProperties.clone();

		return clone;
	}

	@Override
	public String toString() {
		String str = "<m:groupChr>";

		// The properties block is written before the base only when
		// GroupCharacterProperties.isEmpty rejects its string. A default instance with no base
		// renders as <m:groupChr></m:groupChr>.
		String propertiesStr = groupCharacterProperties.toString();
		if (!GroupCharacterProperties.isEmpty(propertiesStr)) {
			str = "<m:groupChr>" + propertiesStr;
		}

		if (base != null) {
			str += base.toString();
		}

		str += "</m:groupChr>";

		return str;
	}

	public Base getBase() {
		return base;
	}

	public void setBase(Base base) {
		this.base = base;
	}

	public ControlProperties getControlProperties() {
		return groupCharacterProperties.getControlProperties();
	}
}
