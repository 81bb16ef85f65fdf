/*
 * Builds the content of an OMML m:deg element from a streaming XML reader and writes it back out
 * as markup. The reading constructor walks events until </m:deg>. Along the way it takes an
 * argument size from m:argPr, control properties from m:ctrlPr, and one math element for each
 * recognized child tag, kept in document order. clone makes a deep copy that serializes the same
 * way. toString emits argPr, then the elements, then ctrlPr, leaving out parts that hold nothing.
 * The argumentSize, controlProperties and mathElements fields come from MathArgument and are used
 * by all three paths.
 */
package com.syterel.office.word.math;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class Degree extends MathArgument {

	/**
	 * Leaves the inherited fields at their defaults; clone starts from this and then fills them
	 * in.
	 */
	public Degree() {

	}

	/**
	 * Examines the current event first, then advances one event at a time, and returns with the
	 * reader left on the </m:deg> end event. Events that match no branch, such as text or unknown
	 * elements, are stepped over. The children of an unknown element are still inspected, so a
	 * recognized tag nested inside an unknown wrapper is added as well.
	 */
	Degree(InternalXMLStreamReader reader) throws XMLStreamException {
		while (true) {

			// Every branch needs both the local name and the OMML math namespace URI to match, so
			// a same-named tag in another namespace is ignored.
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
					reader.get().getLocalName().equals("argPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {

				// Stays inside m:argPr until its end tag and reads only m:argSz, stepping over any
				// other children. After the break, the reader sits on </m:argPr>; the outer
				// end-of-deg test fails there, so the outer next() moves on to the following
				// sibling.
				while (true) {

					if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
							reader.get().getLocalName().equals("argSz") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {

						String value = reader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");

						// An absent or empty val leaves argumentSize unchanged, and a non-numeric
						// one makes Integer.parseInt throw NumberFormatException out of the
						// constructor. For example, val="-1" stores -1.
						if (value != null && value.length() > 0) {
							argumentSize = Integer.parseInt(value);
						}
					}

					if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
							reader.get().getLocalName().equals("argPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
						break;
					}
					reader.get().next();
				}
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
					reader.get().getLocalName().equals("ctrlPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				// A later m:ctrlPr replaces an earlier one rather than merging with it.
				controlProperties = new ControlProperties(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
					reader.get().getLocalName().equals("acc") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				// Each recognized tag maps to one element type, and the result is appended so
				// document order is kept. The child constructors shown here, Delimiter and
				// DelimiterProperties, stop on their own end tag, which the next() below then
				// steps past.
				mathElements.add(new Accent(reader));
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
					reader.get().getLocalName().equals("bar") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				mathElements.add(new Bar(reader));
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
					reader.get().getLocalName().equals("borderBox") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				mathElements.add(new BorderBox(reader));
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
					reader.get().getLocalName().equals("box") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				mathElements.add(new Box(reader));
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
					reader.get().getLocalName().equals("d") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				mathElements.add(new Delimiter(reader));
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
					reader.get().getLocalName().equals("eqArr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				mathElements.add(new EquationArray(reader));
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
					reader.get().getLocalName().equals("f") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				mathElements.add(new Fraction(reader));
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
					reader.get().getLocalName().equals("func") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				mathElements.add(new Function(reader));
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
					reader.get().getLocalName().equals("groupChr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				mathElements.add(new GroupCharacter(reader));
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
					reader.get().getLocalName().equals("limLow") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				mathElements.add(new LowerLimit(reader));
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
					reader.get().getLocalName().equals("limUpp") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				mathElements.add(new UpperLimit(reader));
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
					reader.get().getLocalName().equals("m") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				mathElements.add(new Matrix(reader));
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
					reader.get().getLocalName().equals("nary") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				mathElements.add(new Nary(reader));
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
					reader.get().getLocalName().equals("phant") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				mathElements.add(new Phantom(reader));
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
					reader.get().getLocalName().equals("r") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				mathElements.add(new MathRun(reader));
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
					reader.get().getLocalName().equals("rad") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				mathElements.add(new Radical(reader));
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
					reader.get().getLocalName().equals("sPre") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				mathElements.add(new PreSubSuperscript(reader));
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
					reader.get().getLocalName().equals("sSub") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				mathElements.add(new Subscript(reader));
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
					reader.get().getLocalName().equals("sSubSup") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				mathElements.add(new SubSuperscript(reader));
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
					reader.get().getLocalName().equals("sSup") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				mathElements.add(new Superscript(reader));
			}

			// Tested on whatever event the reader is on after any child constructor has returned;
			// the first </m:deg> in the math namespace reached at this level ends parsing.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null &&
					reader.get().getLocalName().equals("deg") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				break;
			}
			// Advances exactly one event per iteration, so each pass tests a fresh event.
			reader.get().next();
		}
	}

	@Override
	public Degree clone() {
		Degree degree = new Degree();

		degree.argumentSize = this.argumentSize;
		degree.controlProperties = this.controlProperties.clone();

		for (IMathElement mathElement : this.mathElements) {
			degree.mathElements.add(mathElement.clone());
		}

		return degree;
	}

	@Override
	public String toString() {
		String element = "<m:deg>";

		// Integer.MIN_VALUE marks an unset size; any other value, including 0 or a negative one,
		// writes the block. For example, argumentSize 2 yields <m:argPr><m:argSz
		// m:val="2"/></m:argPr>.
		if (this.argumentSize > Integer.MIN_VALUE) {
			element += "<m:argPr>";
			element += "<m:argSz m:val=\"" + this.argumentSize + "\"/>";

			element += "</m:argPr>";
		}

		// Elements are written in list order, which matches the order they were parsed.
		for (int i = 0; i < mathElements.size(); i++) {
			element += mathElements.get(i).toString();
		}

		// ctrlPr is written last, and only when ControlProperties.isEmpty rejects its markup.
		String controlPropertiesXml = this.controlProperties.toString();

		if (!ControlProperties.isEmpty(controlPropertiesXml)) {
			element += controlPropertiesXml;
		}

		element += "</m:deg>";

		return element;
	}
}
