/*
 * Reads the m:fName element, the name part of an Office Math function, into the argument size,
 * control properties and element list held by MathArgument, and writes it back as markup. Parsing
 * walks reader events until the m:fName end tag. m:argPr is read in a nested loop, m:ctrlPr goes
 * to ControlProperties, and each recognised math start tag is handed to the matching class, whose
 * constructor reads that subtree. A nested m:func is therefore parsed recursively. Elements are
 * kept in document order, and both clone and toString preserve that order.
 */
package com.syterel.office.word.math;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class FunctionName extends MathArgument {

	public FunctionName() {

	}

	/**
	 * Parsing happens directly in the constructor: it reads from the current event onward and
	 * leaves the reader on the m:fName end tag, not past it.
	 */
	FunctionName(InternalXMLStreamReader reader) throws XMLStreamException {
		while (true) {
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("argPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				// The inner loop consumes the m:argPr subtree up to its own end tag. Control then
				// falls through to the outer end check, which does not match, and the outer next()
				// moves past m:argPr.
				while (true) {
					if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("argSz") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
						String value = reader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");

						// Integer.parseInt throws NumberFormatException for a non-numeric val such
						// as "x", and that exception propagates out of the constructor. A missing
						// or empty val keeps the current size.
						if (value != null && value.length() > 0) {
							argumentSize = Integer.parseInt(value);
						}
					}

					if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("argPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
						break;
					}

					reader.get().next();
				}
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("ctrlPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				// A later m:ctrlPr replaces an earlier one rather than merging with it.
				controlProperties = new ControlProperties(reader);
			} else {
				// Every other event leaves mathElement null and is skipped. That includes text,
				// end tags and start tags not listed below.
				IMathElement mathElement = null;

				// Each test requires both the local name and the math namespace, so a start tag
				// with the same local name in another namespace matches none of the branches.
				if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("acc") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
					mathElement = new Accent(reader);
				} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("bar") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
					mathElement = new Bar(reader);
				} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("borderBox") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
					mathElement = new BorderBox(reader);
				} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("box") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
					mathElement = new Box(reader);
				} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("d") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
					mathElement = new Delimiter(reader);
				} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("eqArr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
					mathElement = new EquationArray(reader);
				} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("f") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
					mathElement = new Fraction(reader);
				} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("func") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
					// A nested m:func is parsed by Function, which in turn creates another
					// FunctionName for its own m:fName, so nesting is handled by recursion.
					mathElement = new Function(reader);
				} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("groupChr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
					mathElement = new GroupCharacter(reader);
				} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("limLow") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
					mathElement = new LowerLimit(reader);
				} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("limUpp") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
					mathElement = new UpperLimit(reader);
				} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("m") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
					mathElement = new Matrix(reader);
				} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("nary") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
					mathElement = new Nary(reader);
				} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("phant") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
					mathElement = new Phantom(reader);
				} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("r") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
					mathElement = new MathRun(reader);
				} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("rad") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
					mathElement = new Radical(reader);
				} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sPre") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
					mathElement = new PreSubSuperscript(reader);
				} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sSub") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
					mathElement = new Subscript(reader);
				} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sSubSup") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
					mathElement = new SubSuperscript(reader);
				} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sSup") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
					mathElement = new Superscript(reader);
				}

				// other events are skipped
				if (mathElement != null) {
					// Elements are appended in reading order, which toString replays unchanged.
					mathElements.add(mathElement);
				}
			}

			// This test runs after the dispatch, so it checks whatever event a child parser left
			// the reader on. Only the m:fName end tag ends this loop.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("fName") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public FunctionName clone() {
		// Copies the size, then clones the control properties and each element in order, so the
		// copy holds its own element objects.
		FunctionName clone = new FunctionName();

		clone.argumentSize = argumentSize;
		clone.controlProperties = controlProperties.clone();

		for (IMathElement mathElement : mathElements) {
			clone.mathElements.add(mathElement.clone());
		}

		return clone;
	}

	@Override
	public String toString() {
		// Starts with the bare opening tag. The argPr branch below rebuilds the string from
		// scratch rather than appending to it.
		String str = "<m:fName>";

		// Integer.MIN_VALUE is never written. Any larger size, for example 2, adds
		// <m:argPr><m:argSz m:val="2"/></m:argPr> directly after the opening tag.
		if (argumentSize > Integer.MIN_VALUE) {
			str = "<m:fName>" + "<m:argPr>";
			str += "<m:argSz m:val=\"" + String.valueOf(argumentSize) + "\"/>";
			str += "</m:argPr>";
		}

		// Elements come after m:argPr and before m:ctrlPr, in list order.
		for (int i = 0; i < mathElements.size(); i++) {
			str += mathElements.get(i).toString();
		}

		// m:fName itself has no isEmpty test, so even an empty name renders as <m:fName></m:fName>
		// when its control part is empty.
		String controlStr = controlProperties.toString();

		if (!ControlProperties.isEmpty(controlStr)) {
			str += controlStr;
		}

		str += "</m:fName>";

		return str;
	}
}
