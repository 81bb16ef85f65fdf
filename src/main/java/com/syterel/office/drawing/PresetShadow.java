/*
 * Models a preset shadow element (prstShdw): its prst, dist and dir attributes plus one colour,
 * taken from a child colour element into the inherited colorChoice. The package-private reader
 * constructor parses from the prstShdw start element to its end tag. toString writes the
 * attributes back in a fixed order, and clone makes a deep copy of the colour and distance.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Unit;
import com.syterel.xml.stream.XMLStreamException;

public class PresetShadow extends Color{
	
    /**
     * -1 marks an unset direction; toString writes dir only for values of zero or more, so a
     * parsed negative dir is dropped on output.
     */
    private int direction = -1;
    private PresetShadowValue value = PresetShadowValue.NONE;
    /**
     * Null until a dist attribute is read or set; while null, toString omits dist.
     */
    private Unit distance;
	
    public PresetShadow(){
    	
    }
    
    PresetShadow(InternalXMLStreamReader reader) throws XMLStreamException{
    	
    	// All three attributes are read from the current event before the loop advances, so the
    	// reader must sit on the prstShdw start element.
    	String directionAttribute = reader.get().getAttributeValue(null, "dir");
    	String distanceAttribute = reader.get().getAttributeValue(null, "dist");
    	String valueAttribute = reader.get().getAttributeValue(null, "prst");
    	
    	if(directionAttribute != null && directionAttribute.length() > 0)
    	{
    		// Integer.parseInt throws NumberFormatException for a non-integer dir, and the
    		// constructor exits with that exception.
    		direction = Integer.parseInt(directionAttribute);
    	}
    	
    	if(distanceAttribute != null && distanceAttribute.length() > 0)
    	{
    		distance = new Unit(distanceAttribute);
    	}
    	
    	if(valueAttribute != null && valueAttribute.length() > 0)
    	{
    		value = DrawingEnumUtil.parsePresetShadowValue(valueAttribute);
    	}
    	
    	while(true)
    	{
    		// Each recognised colour child replaces colorChoice, so if several appear, the last
    		// one parsed is kept.
    		if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("hslClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
    		{
    			colorChoice = new HslColor(reader);
    		}
    		else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("prstClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
    		{
    			colorChoice = new PresetColor(reader);
    		}
    		else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("schemeClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
    		{
    			colorChoice = new SchemeColor(reader);
    		}
    		else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("scrgbClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
    		{
    			colorChoice = new RgbColor(reader);
    		}
    		else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("srgbClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
    		{
    			colorChoice = new RgbHexColor(reader);
    		}
    		else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sysClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
    		{
    			colorChoice = new SystemColor(reader);
    		}
    		
    		// End tags of nested colour elements do not match here, so only the prstShdw end stops
    		// the loop.
    		if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("prstShdw") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
    		{
    			break;
    		}
    		
    		reader.get().next();
    	}
    	
    }
    
    /**
     * colorChoice and distance are cloned only when present and stay null in the copy otherwise;
     * direction and value are copied directly.
     */
    public PresetShadow clone(){
    	PresetShadow clone = new PresetShadow();

    	if(colorChoice != null)
    	{
    		clone.colorChoice = colorChoice.clone();
    	}
    	
    	clone.direction = direction;
    	
    	if(distance != null){
    		clone.distance = distance.clone();
    	}
    	
    	clone.value = value;


        return clone;
    }
    
    /**
     * Attributes always come out as prst, dist, dir, whatever their input order; e.g. value NONE,
     * distance null and direction 45 give a prstShdw tag with only dir="45".
     */
    public String toString(){
        String attributes = "";

        if(value != PresetShadowValue.NONE){
        	attributes += " prst=\"" + DrawingEnumUtil.formatPresetShadowValue(value) + "\"";
        }
        
        // dist is written from the Unit's toEnglishMetricUnit result, not from the attribute text
        // it was parsed from.
        if(distance != null){
        	attributes += " dist=\"" + distance.toEnglishMetricUnit() + "\"";
        }
        
        if(direction >= 0){
        	attributes += " dir=\"" + direction + "\"";
        }
        
        String returnValue = "<a:prstShdw" + attributes + ">";

        if(colorChoice != null){
        	returnValue += colorChoice.toString();
        }
        
        returnValue += "</a:prstShdw>";

        return returnValue;
    }
	
    public int getDirection() {
		return direction;
	}

	/**
	 * A negative value keeps dir out of toString output.
	 */
	public void setDirection(int direction) {
		this.direction = direction;
	}

	public Unit getDistance() {
		return distance;
	}

	public void setDistance(Unit distance) {
		this.distance = distance;
	}

	public PresetShadowValue getValue() {
		return value;
	}

	public void setValue(PresetShadowValue value) {
		this.value = value;
	}
	
}
