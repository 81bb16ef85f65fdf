/*
 * Holds a soft-edge effect's radius, read from the rad attribute of a DrawingML softEdge element
 * and written back as a self-closing element in English Metric Units.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Unit;
import com.syterel.xml.stream.XMLStreamException;

public class SoftEdgeEffect 
{
	private Unit radius;
	
	public SoftEdgeEffect()
	{
		
	}
	
	SoftEdgeEffect(InternalXMLStreamReader reader) throws XMLStreamException
	{
		readSoftEdge(reader); 
	}
	
	private void readSoftEdge(InternalXMLStreamReader reader) throws XMLStreamException
	{
		// Attributes are read first, while the reader still sits on the start element, and the
		// loop below skips any content up to the closing softEdge tag. A missing or empty rad
		// leaves radius null, and toString then omits the attribute.
		String rad = reader.get().getAttributeValue(null, "rad");
		
		if (rad != null && rad.length() > 0) 
		{
			radius = new Unit(rad);
		}
		
		while(true)
		{
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("softEdge") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) 
			{
				break;
			}

			reader.get().next();
		}
	}
	
	@Override
	public SoftEdgeEffect clone()
	{
		SoftEdgeEffect copy = new SoftEdgeEffect();
		
		if (radius != null) 
		{
			copy.radius = radius.clone();
		}
		
		return copy;		
	}
	
	@Override
	public String toString()
	{
		String str = "<a:softEdge"; //start node
		
		if (radius != null) 
		{
			str += " rad=\"" + radius.toEnglishMetricUnit() + "\"";
		}
		
		str += "/>";
		
		return str;
	}
	
	/**
	 * Represents the rad attribute
	 * 
	 * @return 	Radius
	 * 
	 */
	public Unit getRadius()
	{
		return radius;
	}
	
	/**
	 * Represents the rad attribute
	 * 
	 * @param value 	Radius
	 * 
	 */
	public void setRadius(Unit value)
	{
		radius = value;
	}
}
