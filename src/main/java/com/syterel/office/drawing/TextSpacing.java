/*
 * Holds a text spacing amount as either a percentage or a point size, read from and written to a
 * wrapper element that contains spcPct or spcPts. The reader constructor takes the wrapper's local
 * name so it knows which end tag stops parsing. toXml takes the same name to rebuild the wrapper.
 * Values are kept in plain units and scaled back to the integer attribute form on output.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class TextSpacing 
{
	/**
	 * With PERCENT and the default value 0, an instance that was never read serializes as spcPct
	 * val="0".
	 */
	private TextSpacingUnit unit = TextSpacingUnit.PERCENT;
	private double value;
	
	public TextSpacing()
	{
		
	}
	
	public TextSpacing(double value, TextSpacingUnit unit)
	{
		this.value = value;
		this.unit = unit;
	}
	
	TextSpacing(InternalXMLStreamReader reader, String name) throws XMLStreamException
	{
		readElement(reader, name);
	}
	
	private void readElement(InternalXMLStreamReader reader, String name) throws XMLStreamException
	{
		while (true)
        {
            if ( reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("spcPct") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
            {
            	unit = TextSpacingUnit.PERCENT;
            	
            	String stringValue = reader.get().getAttributeValue(null, "val");
                
				if (stringValue != null && stringValue.length() > 0)
				{
					// The attribute is in thousandths of a percent, so "150000" becomes 150.0; a
					// non-integer string makes parseInt throw NumberFormatException.
					value = Integer.parseInt(stringValue) / 1000.0;
				}
            }
            else if ( reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("spcPts") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
            {
            	unit = TextSpacingUnit.POINT;
            	
            	String stringValue = reader.get().getAttributeValue(null, "val");
                
				if (stringValue != null && stringValue.length() > 0)
				{
					// The attribute is in hundredths of a point, so "1200" becomes 12.0.
					value = Integer.parseInt(stringValue) / 100.0;
				}
            }

            // Only the end tag whose local name equals name stops the loop; the spcPct and spcPts
            // end tags are passed over.
            if ( reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals(name) && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
            {
            	break;
            }

            reader.get().next();
        }
	}

	@Override
	public TextSpacing clone()
	{
		TextSpacing copy = new TextSpacing();

		copy.value = value;
		copy.unit = unit;

		return copy;
	}

	final String toXml(String name)
	{
		String s = "<a:" + name +">";

		if (unit == TextSpacingUnit.PERCENT)
		{
			// The int cast truncates toward zero, so 12.3456 percent becomes 12345 and fractions
			// below a thousandth are lost.
			s += "<a:spcPct val=\"" + (int)(value * 1000) + "\"/>";
		}
		else
		{
			// Any unit other than PERCENT, including null, writes spcPts; 12.345 points becomes
			// 1234.
			s += "<a:spcPts val=\"" + (int)(value * 100) + "\"/>";
		}

		s += "</a:" + name +">";

		return s;
	}

	public TextSpacingUnit getUnit()
	{
		return unit;
	}

	public void setUnit(TextSpacingUnit unit)
	{
		this.unit = unit;
	}

	public double getValue()
	{
		return value;
	}

	public void setValue(double value)
	{
		this.value = value;
	}
}
