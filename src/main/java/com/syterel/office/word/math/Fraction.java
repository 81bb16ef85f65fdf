/*
 * Models a fraction (m:f) with properties, a numerator and a denominator, either read from a
 * streaming reader or assembled from parts, and writes it back as XML. Parsing passes the m:num,
 * m:den and m:fPr children to their own reader constructors on the shared reader and stops at the
 * closing m:f. toString always emits properties, then numerator, then denominator. The type and
 * control-property accessors forward to the properties object.
 */
package com.syterel.office.word.math;

import com.syterel.office.IContentElement;
import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

public class Fraction implements IMathMathElement
{
	/**
	 * Non-null after every constructor; on the reader path it is set at the top of readElement.
	 */
	private FractionProperties properties;
	/**
	 * Either part may be null; clone and toString skip null parts.
	 */
	private Numerator numerator;
	private Denominator denominator;
	
	public Fraction()
	{
		properties = new FractionProperties();
	}
	
	public Fraction(InternalXMLStreamReader reader) throws XMLStreamException 
	{
        readElement(reader);
	}
	
	/**
	 * Stores the given parts directly without copying them, so later changes to those objects show
	 * up in this fraction.
	 */
	public Fraction(Numerator numerator, Denominator denominator) 
	{
		properties = new FractionProperties();
        this.numerator = numerator;
        this.denominator = denominator;
	}
	
	/**
	 * A repeated m:num or m:den replaces the earlier one. The reader is left on the closing m:f,
	 * so the caller's next() moves past it.
	 */
	private void readElement(InternalXMLStreamReader reader) throws XMLStreamException 
	{
		properties = new FractionProperties();
	    
	    while (true)
	    {	   
	        if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("den") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
	        {
	        	this.denominator = (new Denominator(reader));
	        }
	        else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("num") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
	        {
	        	this.numerator = (new Numerator(reader));
	        }
	        else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("fPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
	        {
	        	this.properties = new FractionProperties(reader);
	        }
	        
	        if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("f") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) 
	        {
	              break;
	        }

	        reader.get().next();
        }
        
	}
	
	@Override
	public List<IContentElement> getContentElements()
	{
		return new ArrayList<IContentElement>();
	}
	
	@Override
	public Fraction clone()
	{
		// Clones only the parts that are set; properties is always cloned.
		Fraction fraction = new Fraction();	
		
		if(this.denominator != null)
		{
			fraction.denominator = this.denominator.clone();
		}
		
		fraction.properties = this.properties.clone();
		
		if(this.numerator != null)
		{
			fraction.numerator = this.numerator.clone();	
		}
		
		return fraction;
	}
	
	@Override
	public String toString() 
	{
		String xml = "<m:f>";

		String propertiesXml = properties.toString();

		// The m:fPr block is written only when FractionProperties.isEmpty reports the generated
		// string as not empty.
		if (!FractionProperties.isEmpty(propertiesXml))
		{
			xml += propertiesXml;
		}
		
		if(this.numerator != null)
		{
			xml += numerator.toString();
		}
		
		if(this.denominator != null)
		{
			xml += denominator.toString();
		}

		xml += ("</m:f>");	
		
		return xml;
	}
	
	public Numerator getNumerator()
    {
        return numerator;
    }
	
	public void setNumerator(Numerator numerator)
    {
        this.numerator = numerator;
    }
	
	public Denominator getDenominator()
    {
        return denominator;
    }
	
	public void setDenominator(Denominator denominator)
    {
        this.denominator = denominator;
    }
	
	public FractionType getType()
	{
		return properties.getType();
	}
	
	public void setType(FractionType type)
	{
		properties.setType(type);
	}
	
	public ControlProperties getControlProperties()
	{
		return properties.getControlProperties();
	}
}
