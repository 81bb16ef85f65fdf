/*
 * Holds a preset shape geometry: a shape type from the prst attribute and a list of shape guides
 * taken from the gd children of an avLst element. Parsing walks the stream until the closing
 * prstGeom tag, toString writes the element back, and clone makes a deep copy.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

public class PresetGeometry {
	
    private ShapeType shapeType = ShapeType.NONE;
    /**
     * Filled in document order while parsing; getShapeGuides hands out this same list, so callers
     * add or remove guides on it directly.
     */
    private List<ShapeGuide> shapeGuides = new ArrayList<ShapeGuide>();

    public PresetGeometry() {

    }

    public PresetGeometry(ShapeType shapeType) {
        this.shapeType = shapeType;
    }
    
    /**
     * Expects the reader on the prstGeom start element, since parse reads prst from the current
     * event.
     */
    public PresetGeometry(InternalXMLStreamReader reader) throws XMLStreamException{
    	parse(reader);
    }
    
    private void parse(InternalXMLStreamReader reader) throws XMLStreamException {
		
    	String attributeVal = reader.get().getAttributeValue(null, "prst");
    	
    	if(attributeVal != null && attributeVal.length() > 0)
    	{
    		shapeType = DrawingEnumUtil.parseShapeType(attributeVal);
    	}
    	
    	while(true)
    	{
    		// On avLst, an inner loop collects every gd child until the avLst end tag; the outer
    		// loop then tests that end tag against prstGeom and advances past it.
    		if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("avLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
    		{
    			while(true)
    			{
    				if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("gd") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
    				{
    					shapeGuides.add(new ShapeGuide(reader));
    				}
    				
    				if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("avLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")){
    					break;
    				}
    				
    				reader.get().next();
    			}
    		}
    		
    		if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("prstGeom") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
    		{
    			break;
    		}
    		
    		reader.get().next();
    	}
    	
	}
    
    /**
     * Clones each guide so the copy's list is independent; shapeType is copied as is.
     */
    public PresetGeometry clone() {
        PresetGeometry clone = new PresetGeometry();

        for (ShapeGuide item : shapeGuides) {
            clone.shapeGuides.add(item.clone());
        }
        
        clone.shapeType = this.shapeType;

        return clone;
    }
    
    public String toString(){
        String value = "";

        if (this.shapeType != ShapeType.NONE) {
            value = " prst=\"" + DrawingEnumUtil.formatShapeType(this.shapeType) + "\"";
        }

        String returnValue = "<a:prstGeom" + value + ">";
        // avLst is always written, even with no guides: an empty list gives a prstGeom holding an
        // empty avLst element.
        returnValue += "<a:avLst>";

        for (int i = 0; i < shapeGuides.size(); i++) {
            returnValue += shapeGuides.get(i).toString();
        }
        
        returnValue += "</a:avLst>";
        returnValue += "</a:prstGeom>";

        return returnValue;
    }
    
	public ShapeType getShapeType() {
		return shapeType;
	}

	public void setShapeType(ShapeType shapeType) {
		this.shapeType = shapeType;
	}

	public List<ShapeGuide> getShapeGuides() {
		return shapeGuides;
	}
}
