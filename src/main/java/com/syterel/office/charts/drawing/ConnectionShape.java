/*
 * Models a chart-drawing connector shape (cxnSp): it reads the macro and fPublished attributes and
 * the nvCxnSpPr, spPr and style children, and writes them back as cdr markup. The non-visual and
 * shape properties are objects created in both constructors and replaced only by newly built ones,
 * so clone and toString dereference them without checks. Most accessors forward into the
 * non-visual properties, so the ID, name, description, hidden flag, locking and connection
 * endpoints are stored there rather than in fields of this class.
 */
package com.syterel.office.charts.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.office.charts.ChartsEnumUtil;
import com.syterel.office.drawing.ConnectionEnd;
import com.syterel.office.drawing.ConnectionShapeLocking;
import com.syterel.office.drawing.ConnectionStart;
import com.syterel.xml.stream.XMLStreamException;

public class ConnectionShape implements IAnchorElement, IGroupElement
{
	private NonVisualConnectorShapeProperties nonVisualProperties;
	private ShapeProperties shapeProperties;
	private ShapeStyle style;
	/**
	 * False unless fPublished is present, non-empty and parses as true; only a true value is
	 * written back.
	 */
	private boolean publish;
	/**
	 * Null when the macro attribute is absent; toString then omits the attribute.
	 */
	private String macro;
	
	public ConnectionShape()
	{
		this.nonVisualProperties = new NonVisualConnectorShapeProperties();
		this.shapeProperties = new ShapeProperties();
	}
	
	/**
	 * Package-private; AbsoluteSizeAnchor calls it on a cdr:cxnSp start tag. Defaults are set
	 * first, so children missing from the XML still leave non-null properties.
	 */
	ConnectionShape(InternalXMLStreamReader reader) throws XMLStreamException
	{
		this.nonVisualProperties = new NonVisualConnectorShapeProperties();
		this.shapeProperties = new ShapeProperties();
		
		readConnectionShape(reader);
	}
	
	/**
	 * Attributes are read while the reader is still on the cxnSp start tag, before the loop
	 * advances.
	 */
	private void readConnectionShape(InternalXMLStreamReader reader) throws XMLStreamException
	{
		this.macro = reader.get().getAttributeValue(null, "macro");

	    String tempPublished = reader.get().getAttributeValue(null, "fPublished");

	    // An empty or missing fPublished leaves publish at its default of false.
	    if (tempPublished != null && tempPublished.length() > 0)
	    {
	    	this.publish = ChartsEnumUtil.parseBoolean(tempPublished);
	    }
	    
		while (!(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("cxnSp") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing")))
		{
	        if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("spPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing"))
	        {
	            shapeProperties = new ShapeProperties(reader);
	        }
	        else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("style") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing"))
	        {
	            this.style = new ShapeStyle(reader);
	        }
	        else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("nvCxnSpPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing"))
	        {
	        	nonVisualProperties = new NonVisualConnectorShapeProperties(reader);
	        }
	        else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
	        {
	            // Extensions in the main DrawingML namespace are skipped to their closing tag and
	            // not kept, so toString never writes them back.
	            while (!(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extLst")  && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")))
	            {
	                reader.get().next();
	            }
	        }

	        reader.get().next();
		}
	}
	
	/**
	 * Copies through the empty constructor, then replaces its defaults: the non-visual properties
	 * via copy(), and the shape properties and style via clone(). macro and publish are assigned
	 * directly, which is enough since a String is immutable.
	 */
	public ConnectionShape clone()
	{
		ConnectionShape connectionShape = new ConnectionShape();
		connectionShape.nonVisualProperties = nonVisualProperties.copy();
		connectionShape.shapeProperties = shapeProperties.clone();

        if (style != null)
        {
        	connectionShape.style = style.clone();
        }
        
        connectionShape.publish = publish;
        connectionShape.macro = macro;
                
        return connectionShape;
	}
	
	/**
	 * Builds the attribute text first and wraps it in the start tag afterwards. Example: macro "m"
	 * with publish true gives <cdr:cxnSp macro="m" fPublished="1">, and neither set gives
	 * <cdr:cxnSp>.
	 */
	public String toString()
	{
		String result = "";
		
		if (macro != null)
        {
            // Assignment rather than append works here because this is the first attribute; the
            // value is escaped by Util.encodeEscapeCharacters.
            result = " macro=\"" + Util.encodeEscapeCharacters(macro) + "\"";
        }

        if (publish)
        {
            result = result + " fPublished=\"1\"";
        }
        
        result = "<cdr:cxnSp" + result + ">";
        
        String temp = nonVisualProperties.toString();
        
        // Skips the non-visual block only when it serialises to exactly the empty nvCxnSpPr pair,
        // so any content or attribute keeps it.
        if (!temp.equals("<cdr:nvCxnSpPr></cdr:nvCxnSpPr>"))
        {
            result = result + temp;
        }

        temp = shapeProperties.toString();

        // Whether the shape properties are empty is decided by ShapeProperties.isEmpty on the
        // serialised text.
        if (!ShapeProperties.isEmpty(temp))
        {
            result = result + temp;
        }

        if (style != null)
        {
            result = result + style.toString();
        }

        result = result + "</cdr:cxnSp>";

        return result;
	}
	
	public ShapeProperties getShapeProperties()
	{
		return shapeProperties;
	}

    public ShapeStyle getStyle()
    {
        return style;
    }

    public void setStyle(ShapeStyle value)
    {
    	this.style = value;
    }
    
    public String getMacro()
    {
    	return this.macro;
    }
    
    public void setMacro(String value)
    {
    	this.macro = value;
    }

    public boolean isPublish()
    {
    	return this.publish;
    }
    
    public void setPublish(boolean value)
    {
    	this.publish = value;
    }

    /**
     * Locking and the start and end connections are read from and written to the
     * connector-specific part of the non-visual properties.
     */
    public ConnectionShapeLocking getLocking()
    {
        return nonVisualProperties.getNonVisualConnectorProperties().getShapeLocking();
    }

    public void setLocking(ConnectionShapeLocking value)
    {
    	nonVisualProperties.getNonVisualConnectorProperties().setShapeLocking(value);
    }

    /**
     * This start is the connector's start connection, unrelated to the start point held by an
     * Anchor.
     */
    public ConnectionStart getStart()
    {
        return nonVisualProperties.getNonVisualConnectorProperties().getStartConnection();
    }

    public void setStart(ConnectionStart value)
    {
    	nonVisualProperties.getNonVisualConnectorProperties().setStartConnection(value);
    }

    public ConnectionEnd getEnd()
    {
        return nonVisualProperties.getNonVisualConnectorProperties().getEndConnection();
    }

    public void setEnd(ConnectionEnd value)
    {
    	nonVisualProperties.getNonVisualConnectorProperties().setEndConnection(value);
    }

    /**
     * ID, name, description and hidden live in the general non-visual properties nested in
     * nonVisualProperties.
     */
    public String getID()
    {
        return nonVisualProperties.getNonVisualProperties().getID();
    }

    public void setID(String value)
    {
    	nonVisualProperties.getNonVisualProperties().setID(value);
    }

    public String getName()
    {
        return nonVisualProperties.getNonVisualProperties().getName();
    }

    public void setName(String value)
    {
    	nonVisualProperties.getNonVisualProperties().setName(value);
    }

    public String getDescription()
    {
        return nonVisualProperties.getNonVisualProperties().getDescription();
    }

    public void setDescription(String value)
    {
    	nonVisualProperties.getNonVisualProperties().setDescription(value);
    }

    public boolean isHidden()
    {
        return nonVisualProperties.getNonVisualProperties().isHidden();
    }

    public void setHidden(boolean value)
    {
    	nonVisualProperties.getNonVisualProperties().setHidden(value);
    }
}
