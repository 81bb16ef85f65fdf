/*
 * Represents an equation array (m:eqArr): its rows, one base each, plus a set of layout properties,
 * read from a streaming reader and written back as XML. Reading sends each m:e child to Base and
 * the m:eqArrPr child to EquationArrayProperties, both on the same reader. The property accessors
 * on this class all forward to that properties object, which is non-null once any constructor
 * finishes.
 */
package com.syterel.office.word.math;

import com.syterel.office.ExtendedBoolean;
import com.syterel.office.IContentElement;
import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

public class EquationArray implements IMathMathElement
{
	/**
	 * Holds the bases, one for each m:e child, in the order read.
	 */
	private List<Base> bases = new ArrayList<Base>();
	private EquationArrayProperties properties;
	
	/**
	 * Starts with default properties and no base.
	 */
	public EquationArray()
	{
		properties = new EquationArrayProperties();
	}
	
	public EquationArray(InternalXMLStreamReader reader) throws XMLStreamException 
	{
        readElement(reader);
	}
	
	/**
	 * Runs until the closing m:eqArr and leaves the reader on it. properties is reset first, so an
	 * array without m:eqArrPr keeps the default values.
	 */
	private void readElement(InternalXMLStreamReader reader) throws XMLStreamException 
	{
		properties = new EquationArrayProperties();
	    
	    while (true)
	    {	   
	        if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("e") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
	        {
	        	bases.add(new Base(reader));
	        }
	        else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("eqArrPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
	        {
	        	properties = new EquationArrayProperties(reader);
	        }
	        
	        if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("eqArr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) 
	        {
	              break;
	        }
	        
	        reader.get().next();
        }
        
	}

	/**
	 * Returns a new empty list on every call; the base's content is not returned through it.
	 */
	@Override
	public List<IContentElement> getContentElements()
	{
		return new ArrayList<IContentElement>();
	}
	
	/**
	 * Clones each base and the properties.
	 */
	@Override
	public EquationArray clone()
	{
		EquationArray equationArray = new EquationArray();	
		
		for (Base base : bases)
		{
			equationArray.bases.add(base.clone());
		}
		
		equationArray.properties = properties.clone();

		return equationArray;
	}
	
	@Override
	public String toString() 
	{
		String xml = "<m:eqArr>";

		String propertiesXml = properties.toString();

		// Properties are written first, and only when they produce more than the bare
		// <m:eqArrPr></m:eqArrPr> pair. The bases follow.
		if (!EquationArrayProperties.isEmptyProperties(propertiesXml))
		{
			xml += propertiesXml;
		}

		for (Base base : bases)
		{
			xml += base.toString();
		}

		xml += ("</m:eqArr>");	
		
		return xml;
	}
	
	public Base getBase()
    {
        return bases.size() > 0 ? bases.get(0) : null;
    }
	
	public void setBase(Base base)
    {
        bases.clear();

        if (base != null)
        {
            bases.add(base);
        }
    }
	
	/**
	 * These accessors read and write the properties object. There is no setter for control
	 * properties, so callers change the returned ControlProperties in place.
	 */
	public VerticalJustification getMatrixBaseJustification()
	{
		return properties.getMatrixBaseJustification();
	}
	
	public void setMatrixBaseJustification(VerticalJustification matrixBaseJustification)
	{
		properties.setMatrixBaseJustification(matrixBaseJustification);
	}
	
	public ExtendedBoolean getMaximumDistribution()
	{
		return properties.getMaximumDistribution();
	}
	
	public void setMaximumDistribution(ExtendedBoolean maximumDistribution)
	{
		properties.setMaximumDistribution(maximumDistribution);
	}
	
	public ExtendedBoolean getObjectDistribution()
	{
		return properties.getObjectDistribution();
	}
	
	public void setObjectDistribution(ExtendedBoolean objectDistribution)
	{
		properties.setObjectDistribution(objectDistribution);
	}
	
	public SpacingRule getSpacingRule()
	{
		return properties.getSpacingRule();
	}
	
	public void setSpacingRule(SpacingRule spacingRule)
	{
		properties.setSpacingRule(spacingRule);
	}
	
	public int getRowSpacing()
	{
		return properties.getRowSpacing();
	}
	
	public void setRowSpacing(int rowSpacing)
	{
		properties.setRowSpacing(rowSpacing);
	}
	
	public ControlProperties getControlProperties()
	{
		return properties.getControlProperties();
	}
}
