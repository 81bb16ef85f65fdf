/*
 * Holds the denominator of a fraction in Office math markup. It reads an m:den element from a
 * streaming reader, keeps an argument size, control properties and a list of child math elements,
 * and writes them back as XML. The reader constructor walks the events one at a time and hands
 * each recognised child start element to that element type's reader constructor, using the same
 * shared reader. It stops at the closing m:den. clone makes a deep copy, and toString rebuilds the
 * markup in a fixed order: argument properties, then the children in read order, then control
 * properties.
 */
package com.syterel.office.word.math;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class Denominator extends MathArgument
{
	public Denominator()
	{
		
	}
	
	/**
	 * Expects the reader to be on the m:den start element and leaves it on the matching m:den end
	 * element, so the caller's own next() moves past it. The constructor is package-private, so
	 * Fraction and other classes in this package build denominators from XML through it.
	 */
	Denominator(InternalXMLStreamReader reader) throws XMLStreamException 
	{
	    // Each pass inspects the current event, acts on it, checks for the closing m:den, then
	    // advances exactly one event. Child readers such as Fraction and EquationArray stop on
	    // their own end element, so the next() below steps past that element.
	    while (true) 
	    {
	        if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("argPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) 
	        {
	            // Scans the argPr subtree up to its end tag. argSz is the only child of argPr that
	            // is read; every other event inside is passed over.
	            while (true) 
	            {
	            	if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("argSz") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) 
	            	{
	            		String stringValue = reader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");
	            		// An absent or empty val leaves argumentSize unchanged. Otherwise
	            		// Integer.parseInt decides: val="2" stores 2, and a non-numeric value
	            		// throws NumberFormatException out of the constructor.
	            		if(stringValue != null && stringValue.length() > 0)
	            		{
	            			this.argumentSize = (Integer.parseInt(stringValue));
	            		}
	            	}
	                
	                // The end check comes before next(), so the reader stops on the argPr end tag
	                // and the outer loop's next() steps past it.
	                if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("argPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) 
	                {
	                    break;
	                }
	                reader.get().next();
	            }
	        }
	        else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("ctrlPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) 
	        {
	           // A later ctrlPr replaces an earlier one rather than merging with it.
	           this.controlProperties = new ControlProperties(reader);
	        }
	        else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("acc") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) 
	        {
	        	// Recognised children are appended in the order they appear, so toString writes
	        	// them back in that order. Each tag name maps to one type, for example m:f to
	        	// Fraction and m:r to MathRun.
	        	this.mathElements.add(new Accent(reader));	
	        }
	        else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("bar") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) 
	        {
	        	this.mathElements.add(new Bar(reader));	
	        }
	        else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("borderBox") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) 
	        {
	        	this.mathElements.add(new BorderBox(reader));	
	        }
	        else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("box") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) 
	        {
	        	this.mathElements.add(new Box(reader));	
	        }
	        else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("d") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) 
	        {
	        	this.mathElements.add(new Delimiter(reader));	
	        }
	        else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("eqArr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) 
	        {
	        	this.mathElements.add(new EquationArray(reader));	
	        }
	        else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("f") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) 
	        {
	        	this.mathElements.add(new Fraction(reader));	
	        }
	        else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("func") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) 
	        {
	        	this.mathElements.add(new Function(reader));	
	        }
	        else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("groupChr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) 
	        {
	        	this.mathElements.add(new GroupCharacter(reader));	
	        }
	        else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("limLow") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) 
	        {
	        	this.mathElements.add(new LowerLimit(reader));	
	        }
	        else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("limUpp") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) 
	        {
	        	this.mathElements.add(new UpperLimit(reader));	
	        }
	        else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("m") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) 
	        {
	        	this.mathElements.add(new Matrix(reader));	
	        }
	        else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("nary") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) 
	        {
	        	this.mathElements.add(new Nary(reader));	
	        }
	        else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("phant") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) 
	        {
	        	this.mathElements.add(new Phantom(reader));	
	        }
	        else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("r") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) 
	        {
	        	this.mathElements.add(new MathRun(reader));	
	        }
	        else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("rad") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) 
	        {
	        	this.mathElements.add(new Radical(reader));	
	        }
	        else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sPre") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) 
	        {
	        	this.mathElements.add(new PreSubSuperscript(reader));	
	        }
	        else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sSub") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) 
	        {
	        	this.mathElements.add(new Subscript(reader));	
	        }
	        else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sSubSup") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) 
	        {
	        	this.mathElements.add(new SubSuperscript(reader));	
	        }
	        else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sSup") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) 
	        {
	        	this.mathElements.add(new Superscript(reader));	
	        }
	        
	        // Text and unknown elements match none of the names above and are stepped over by
	        // next() one event at a time. The children of an unknown element are therefore still
	        // examined on later passes.
	        if(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("den") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) 
	        {
	        	break;
	        }

	        reader.get().next();
	    }
	}
	
	/**
	 * Deep copy: argumentSize is copied by value, while controlProperties and every child element
	 * are cloned. controlProperties must be non-null, because clone is called on it
	 * unconditionally.
	 */
	@Override
	public Denominator clone() 
	{
		Denominator denominator = new Denominator();	
		
		denominator.argumentSize = this.argumentSize; 
		denominator.controlProperties = this.controlProperties.clone();
		
		for(IMathElement mathElement : mathElements)
		{
			denominator.mathElements.add(mathElement.clone());
		}
		
		return denominator;
	}
	
	/**
	 * Builds the XML by string concatenation with the m: prefix hard-coded. No namespace
	 * declaration is written here, so an enclosing element must declare the prefix.
	 */
	@Override
	public String toString() 
	{
		String xml = "<m:den>";
		
		// Integer.MIN_VALUE is treated as the unset size, and argPr is written for any larger
		// value. For example, argumentSize 0 gives <m:argPr><m:argSz m:val="0"/></m:argPr>, while
		// MIN_VALUE leaves argPr out entirely.
		if(this.argumentSize > Integer.MIN_VALUE)
		{
			xml += ("<m:argPr>");
			xml += ("<m:argSz m:val=\"" + argumentSize + "\"/>");
			xml += ("</m:argPr>");
		}
		
		for (int i = 0; i < mathElements.size(); i++) 
		{
			xml += mathElements.get(i).toString();
		}
		
		String controlPropertiesXml = this.controlProperties.toString();
		
		// Control properties go last, and only when ControlProperties.isEmpty rejects the
		// generated string, so empty control properties add nothing to the output.
		if (!ControlProperties.isEmpty(controlPropertiesXml))
		{
			xml += controlPropertiesXml;
		}

		xml += "</m:den>";

		return xml;
	}
}
