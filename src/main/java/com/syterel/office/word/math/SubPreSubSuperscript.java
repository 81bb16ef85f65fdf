/*
 * Holds the contents of an m:sub argument in Office Math markup: an optional argument size,
 * control properties and an ordered list of child math elements. The reading constructor walks a
 * shared stream reader one event at a time. It hands each recognised math-namespace start element
 * to the matching element class, which keeps reading from the same reader, and it stops on the
 * closing m:sub tag. toString writes the same pieces back as m:sub XML, and clone builds an
 * independent copy by cloning each part. Subscript and SubSuperscript create it when they meet an
 * m:sub child.
 */
package com.syterel.office.word.math;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

/**
 * argumentSize, controlProperties and mathElements come from the superclass; this class only
 * fills, copies and writes them.
 */
public class SubPreSubSuperscript extends MathArgument
{	
	/**
	 * Builds an empty argument, used by clone; the inherited fields keep whatever defaults the
	 * superclass gives them.
	 */
	public SubPreSubSuperscript()
	{
	}
	
	/**
	 * Starts from the reader's current event and returns with the reader left on the matching
	 * m:sub end tag, not moved past it.
	 */
	SubPreSubSuperscript(InternalXMLStreamReader reader) throws XMLStreamException
	{
		// Each pass inspects the current event, then checks for the closing tag, then advances
		// once. Child constructors move the reader themselves, so after one returns the loop
		// carries on from the event they left current.
		while (true)
		{
			// Only the argSz value inside argPr is read; any other argPr children are stepped over
			// by the inner loop.
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("argPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))//argPr
			{
				// Stays inside argPr until its end tag and leaves the reader on that tag, which
				// the outer loop then passes with its own next call.
				while (true)
				{
					if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("argSz") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))//argSz
					{
						// The val attribute is looked up in the math namespace, so a val in no
						// namespace or another namespace is not seen.
						String value = reader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");

						// An absent or empty val leaves argumentSize as it was. A non-numeric
						// value makes parseInt throw NumberFormatException out of the constructor;
						// m:val="-1" gives -1.
						if (value != null && value.length() > 0)
						{
							argumentSize = Integer.parseInt(value);
						}
					}

					if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("argPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))//argPr
					{
						break;
					}

					reader.get().next();
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("ctrlPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))//ctrlPr
			{
				// A later ctrlPr replaces an earlier one, so only the last is kept.
				controlProperties = new ControlProperties(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("acc") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))//acc
			{
				// Recognised children are appended in document order, and toString writes them
				// back in that order; unrecognised elements are stepped over without being stored.
				mathElements.add(new Accent(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("bar") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))//bar
			{
				mathElements.add(new Bar(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("borderBox") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))//borderBox
			{
				mathElements.add(new BorderBox(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("box") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))//box
			{
				mathElements.add(new Box(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("d") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))//d
			{
				mathElements.add(new Delimiter(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("eqArr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))//eqArr
			{
				mathElements.add(new EquationArray(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("f") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))//f
			{
				mathElements.add(new Fraction(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("func") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))//func
			{
				mathElements.add(new Function(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("groupChr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))//groupChr
			{
				mathElements.add(new GroupCharacter(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("limLow") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))//limLow
			{
				mathElements.add(new LowerLimit(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("limUpp") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))//limUpp
			{
				mathElements.add(new UpperLimit(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("m") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))//m
			{
				mathElements.add(new Matrix(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("nary") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))//nary
			{
				mathElements.add(new Nary(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("phant") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))//phant
			{
				mathElements.add(new Phantom(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("r") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))//r
			{
				mathElements.add(new MathRun(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("rad") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))//rad
			{
				mathElements.add(new Radical(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sPre") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))//sPre
			{
				mathElements.add(new PreSubSuperscript(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sSub") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))//sSub
			{
				mathElements.add(new Subscript(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sSubSup") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))//sSubSup
			{
				mathElements.add(new SubSuperscript(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sSup") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))//sSup
			{
				mathElements.add(new Superscript(reader));
			}

			// Checked on every pass after the dispatch above; the loop ends with the closing m:sub
			// as the current event.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sub") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))//sub
			{
				break;
			}

			reader.get().next();
		}
	}
	
	/**
	 * Copies argumentSize and deep-copies the control properties and every child through their own
	 * clone methods, keeping child order, so edits to the copy's children do not reach this
	 * instance.
	 */
	@Override
	public SubPreSubSuperscript clone()
	{
		SubPreSubSuperscript copy = new SubPreSubSuperscript();
		copy.argumentSize = this.argumentSize;
		copy.controlProperties = this.controlProperties.clone();

		for (IMathElement element : mathElements)
		{
			copy.mathElements.add(element.clone());
		}
		
		return copy;
	}
	
	@Override
	public String toString()
	{
		String value = "<m:sub>";

		// Integer.MIN_VALUE marks an unset size and writes no argPr at all; any other value, for
		// example 12, writes <m:argPr><m:argSz m:val="12"/></m:argPr>.
		if (this.argumentSize > Integer.MIN_VALUE)
		{
			value += "<m:argPr>";
			value += "<m:argSz m:val=\"" + this.argumentSize + "\"/>";
			value += "</m:argPr>";
		}
		
		// Children are written in list order, between argPr and ctrlPr.
		for (int i = 0; i < mathElements.size(); i++)
		{
			value += mathElements.get(i).toString();
		}
		
		// Control properties go last, and only when ControlProperties.isEmptyProperties does not
		// judge their serialised form empty.
		String controlPropertiesStr = this.controlProperties.toString();

		if (!ControlProperties.isEmptyProperties(controlPropertiesStr))
		{
			value += controlPropertiesStr;
		}
		
		value += "</m:sub>";
		
		return value;
	}
}
