/*
 * Holds the layout settings of an equation array, parsed from m:eqArrPr and written back as XML.
 * Every field starts at a value meaning not set (NONE, FALSE or -1). Parsing overwrites only the
 * fields whose child elements appear, and toString emits a child only for fields that have moved
 * off that value. EquationArray calls isEmptyProperties on the toString result to decide whether
 * to write the block at all, so that output and the empty-string check must stay in step.
 */
package com.syterel.office.word.math;

import com.syterel.office.EnumUtil;
import com.syterel.office.ExtendedBoolean;
import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.word.WordEnumUtil;
import com.syterel.xml.stream.XMLStreamException;

public class EquationArrayProperties
{
	private VerticalJustification matrixBaseJustification;
	/**
	 * These two fields use three states. FALSE means absent and writes nothing, TRUE writes the
	 * bare element, and OFF writes the element with m:val="0".
	 */
	private ExtendedBoolean maximumDistribution;
	private ExtendedBoolean objectDistribution;
	private SpacingRule spacingRule;
	/**
	 * -1 marks no row spacing; toString writes m:rSp only for values of 0 or above.
	 */
	private int rowSpacing;
	private ControlProperties controlProperties;
	
	public EquationArrayProperties()
	{
		matrixBaseJustification = VerticalJustification.NONE;
		maximumDistribution = ExtendedBoolean.FALSE;
		objectDistribution = ExtendedBoolean.FALSE;
		spacingRule = SpacingRule.NONE;
		rowSpacing = -1;
		controlProperties = new ControlProperties();
	}
	
	EquationArrayProperties(InternalXMLStreamReader reader) throws XMLStreamException 
	{
		// this() sets every default before parsing, so children that are missing keep those
		// defaults.
		this();
        readElement(reader);
	}
	
	/**
	 * Expects the reader on m:eqArrPr and stops on its end element. A repeated child overwrites
	 * the earlier value.
	 */
	private void readElement(InternalXMLStreamReader reader) throws XMLStreamException 
	{
	    while (true)
	    {	   
	        if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("baseJc") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
	        {
	        	String value = reader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");

	            if (value != null)
	            {
	            	matrixBaseJustification = WordEnumUtil.parseVerticalJustification(value);
	            }
	        }
	        else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("maxDist") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
	        {
	        	String value = reader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");

	        	// A maxDist with no val counts as on, which matches the bare form toString writes
	        	// for TRUE. An explicit false value becomes OFF rather than FALSE, so it survives
	        	// a round trip: m:val="0" parses to OFF and comes out again as <m:maxDist
	        	// m:val="0"/>.
	        	if(value != null)
	        	{
	        		if(EnumUtil.parseOnOff(value))
	        		{
	        			maximumDistribution = ExtendedBoolean.TRUE;
	        		}
	        		else
	        		{
	        			maximumDistribution = ExtendedBoolean.OFF;
	        		}
	        	}
	        	else
	        	{
	        		maximumDistribution = ExtendedBoolean.TRUE;
	        	}
	        }
	        else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("objDist") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
	        {
	        	String value = reader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");

	        	// Uses the same three-way mapping as maxDist.
	        	if(value != null)
	        	{
	        		if(EnumUtil.parseOnOff(value))
	        		{
	        			objectDistribution = ExtendedBoolean.TRUE;
	        		}
	        		else
	        		{
	        			objectDistribution = ExtendedBoolean.OFF;
	        		}
	        	}
	        	else
	        	{
	        		objectDistribution = ExtendedBoolean.TRUE;
	        	}
	        }
	        else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("rSpRule") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
	        {
	        	String value = reader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");

	            if (value != null)
	            {
	            	spacingRule = WordEnumUtil.parseSpacingRule(value);
	            }
	        }
	        else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("rSp") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
	        {
	        	String value = reader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");

	            // Integer.parseInt throws NumberFormatException for a value that is not a decimal
	            // integer, which ends the parse. A negative value such as -5 is stored, but
	            // toString then omits it because of its >= 0 test.
	            if (value != null)
	            {
	            	rowSpacing = Integer.parseInt(value);
	            }
	        }
	        else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("ctrlPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
	        {
	        	controlProperties = new ControlProperties(reader);
	        }
	        
	        if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("eqArrPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) 
	        {
	              break;
	        }

	        reader.get().next();
        }

	}
	
	/**
	 * The enum values are copied as they are, and control properties are cloned, so the copy's
	 * control properties can be changed without touching this object's.
	 */
	@Override
	public EquationArrayProperties clone()
	{
		EquationArrayProperties equationArrayProperties = new EquationArrayProperties();	
		
		equationArrayProperties.controlProperties = controlProperties.clone();
		equationArrayProperties.matrixBaseJustification = this.matrixBaseJustification;
		equationArrayProperties.maximumDistribution = this.maximumDistribution;
		equationArrayProperties.objectDistribution = this.objectDistribution;
		equationArrayProperties.rowSpacing = this.rowSpacing;
		equationArrayProperties.spacingRule = this.spacingRule;

		return equationArrayProperties;
	}
	
	@Override
	public String toString() 
	{
		// Children are written in a fixed order (baseJc, maxDist, objDist, rSpRule, rSp, ctrlPr),
		// whatever order they were read in. When every field is at its default and the control
		// properties are empty, the result is exactly <m:eqArrPr></m:eqArrPr>.
		String xml = "<m:eqArrPr>";
		
		if(matrixBaseJustification != VerticalJustification.NONE)
		{
			xml = "<m:eqArrPr>";
			xml += "<m:baseJc m:val=\"" + WordEnumUtil.parseVerticalJustification(matrixBaseJustification) + "\"/>";	
		}
		
		if(maximumDistribution != ExtendedBoolean.FALSE)
		{
			if(maximumDistribution == ExtendedBoolean.TRUE)
			{
				xml += "<m:maxDist/>";	
			}
			else
			{
				xml += "<m:maxDist m:val=\"0\"/>";
			}
		}
		
		if(objectDistribution != ExtendedBoolean.FALSE)
		{
			if(objectDistribution == ExtendedBoolean.TRUE)
			{
				xml += "<m:objDist/>";	
			}
			else
			{
				xml += "<m:objDist m:val=\"0\"/>";
			}
		}

		if (spacingRule != SpacingRule.NONE)
		{
			xml += "<m:rSpRule m:val=\"" + WordEnumUtil.parseSpacingRule(spacingRule) + "\"/>";
		}
		
		// rowSpacing 0 is written as <m:rSp m:val="0"/>; the default -1 is skipped.
		if(rowSpacing >= 0)
		{
			xml += "<m:rSp m:val=\"" + rowSpacing + "\"/>";
		}
		
		String controlPropertiesXml = this.controlProperties.toString();
		
		if (!ControlProperties.isEmpty(controlPropertiesXml))
		{
			xml += controlPropertiesXml;
		}

		xml += ("</m:eqArrPr>");	
		
		return xml;
	}
	
	/**
	 * Compares against the exact string toString yields when no child was added. Any change to the
	 * wrapper tags in toString must be mirrored here, or empty blocks will be written out.
	 */
	static boolean isEmptyProperties(String xml)
	{
		if (xml.equals("<m:eqArrPr></m:eqArrPr>"))
		{
			return true;
		}

		return false;
	}
	
	public VerticalJustification getMatrixBaseJustification()
	{
		return matrixBaseJustification;
	}
	
	public void setMatrixBaseJustification(VerticalJustification matrixBaseJustification)
	{
		this.matrixBaseJustification = matrixBaseJustification;
	}
	
	public ExtendedBoolean getMaximumDistribution()
	{
		return maximumDistribution;
	}
	
	public void setMaximumDistribution(ExtendedBoolean maximumDistribution)
	{
		this.maximumDistribution = maximumDistribution;
	}
	
	public ExtendedBoolean getObjectDistribution()
	{
		return objectDistribution;
	}
	
	public void setObjectDistribution(ExtendedBoolean objectDistribution)
	{
		this.objectDistribution = objectDistribution;
	}
	
	public SpacingRule getSpacingRule()
	{
		return spacingRule;
	}
	
	public void setSpacingRule(SpacingRule spacingRule)
	{
		this.spacingRule = spacingRule;
	}
	
	public int getRowSpacing()
	{
		return rowSpacing;
	}
	
	public void setRowSpacing(int rowSpacing)
	{
		this.rowSpacing = rowSpacing;
	}
	
	public ControlProperties getControlProperties()
	{
		return controlProperties;
	}
}
