/*
 * Models a chart-drawing graphic frame: a cdr:graphicFrame holding non-visual properties, an
 * optional 2D transform and an optional GraphicObject such as a chart, diagram, locked canvas or
 * picture. The reader constructor fills the attributes, the transform and the non-visual
 * properties but steps over the a:graphic content. toString writes the graphic back according to
 * the object's runtime type. For charts and diagrams, toString also registers relationships with
 * the SharedObjects singleton, so serialising changes shared state outside this object.
 */
package com.syterel.office.charts.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.RelationshipItem;
import com.syterel.office.SharedObjects;
import com.syterel.office.Util;
import com.syterel.office.charts.ChartSpace;
import com.syterel.office.charts.ChartsEnumUtil;
import com.syterel.office.diagrams.Diagram;
import com.syterel.office.drawing.GraphicFrameLocking;
import com.syterel.office.drawing.GraphicObject;
import com.syterel.office.drawing.LockedCanvas;
import com.syterel.xml.stream.XMLStreamException;

public class GraphicFrame implements IAnchorElement, IGroupElement
{ 
	/**
	 * Never null: every constructor and the reader assign a new object and no setter replaces it,
	 * which clone and the delegating accessors rely on.
	 */
	private GraphicFrameNonVisualProperties nonVisualProperties;
	private Transform2D transform2D;
	/**
	 * Left null by the reader, since the graphic content is skipped; it is set through the
	 * GraphicObject constructor or setGraphicObject.
	 */
	private GraphicObject graphicObject;
	private boolean publish;
	private String macro;
	
	public GraphicFrame()
	{
		this.nonVisualProperties = new GraphicFrameNonVisualProperties();
	}
	
	GraphicFrame(InternalXMLStreamReader reader) throws XMLStreamException
	{
		this.nonVisualProperties = new GraphicFrameNonVisualProperties();
		
		readGraphicFrame(reader);
	}
	
	/**
	 * Wraps an existing graphic object, for example a ChartSpace, with empty non-visual properties
	 * and no transform.
	 */
	public GraphicFrame(GraphicObject value)
	{
		this.nonVisualProperties = new GraphicFrameNonVisualProperties();
		this.graphicObject = value;
	}
	
	/**
	 * Attribute handling matches ConnectionShape: macro may stay null, and fPublished is parsed
	 * only when non-empty. The loop ends on the closing cdr:graphicFrame and leaves the reader
	 * there.
	 */
	private void readGraphicFrame(InternalXMLStreamReader reader) throws XMLStreamException
	{
		this.macro = reader.get().getAttributeValue(null, "macro");

	    String tempPublished = reader.get().getAttributeValue(null, "fPublished");

	    if (tempPublished != null && tempPublished.length() > 0)
	    {
	    	this.publish = ChartsEnumUtil.parseBoolean(tempPublished);
	    }
	    
		while (!(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("graphicFrame") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing")))
		{
	        if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("graphic") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
	        {
	            // Walks to the closing a:graphic without building any object; a graphicData child
	            // is first skipped to its own closing tag, and the next() below then steps past
	            // that tag.
	            while (!(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("graphic") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")))
	            {
	                if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("graphicData") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
	                {
	                    while (!(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("graphicData") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")))
	                    {
	                        reader.get().next();
	                    }
	                }

	                reader.get().next();
	            }
	        }
	        else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("xfrm") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing"))
	        {
	            this.transform2D = new Transform2D(reader);
	        }
	        else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("nvGraphicFramePr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing"))
	        {
	            this.nonVisualProperties = new GraphicFrameNonVisualProperties(reader);
	        }
	        else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
	        {
	            // Extensions are skipped to their closing tag and dropped.
	            while (!(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extLst")  && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")))
	            {
	                reader.get().next();
	            }
	        }

	        reader.get().next();
		}
	}
	
	/**
	 * Deep copy through the empty constructor: the graphic object and transform are cloned only
	 * when set, while the non-visual properties are always cloned.
	 */
	public GraphicFrame clone()
	{
		GraphicFrame frame = new GraphicFrame();
		
		if (graphicObject != null)
		{
			frame.graphicObject = graphicObject.clone();
		}
		
		if (transform2D != null)
		{
			frame.transform2D = transform2D.clone();
		}
		
		frame.nonVisualProperties = nonVisualProperties.clone();
		
		frame.publish = publish;
		frame.macro = macro;

		return frame;
	}
	
	/**
	 * Writes the attributes, then the non-visual block unless
	 * GraphicFrameNonVisualProperties.isEmpty reports its text empty, then xfrm if set, then
	 * a:graphic only when a graphic object exists.
	 */
	public String toString()
	{
		String result = "";
		
		if (macro != null)
        {
            result = " macro=\"" + Util.encodeEscapeCharacters(macro) + "\"";
        }

        if (publish)
        {
            result = result + " fPublished=\"1\"";
        }
        
        result = "<cdr:graphicFrame" + result + ">";
        
        String temp = nonVisualProperties.toString();
        
        if (!GraphicFrameNonVisualProperties.isEmpty(temp))
        {
            result = result + temp;
        }
        
        if (this.transform2D != null)
        {
        	result = result + this.transform2D.toString();
        }

        if (graphicObject != null)
        {
        	// The graphicData uri defaults to the picture namespace and is replaced by the chart,
        	// diagram or lockedCanvas uri according to runtime type; any other GraphicObject keeps
        	// the picture uri.
        	String graphicType = "uri=\"http://schemas.openxmlformats.org/drawingml/2006/picture\"";
        	
        	if (graphicObject instanceof ChartSpace)
        	{
        		graphicType = "uri=\"http://schemas.openxmlformats.org/drawingml/2006/chart\"";
        	}
        	else if (graphicObject instanceof Diagram)
        	{
        		graphicType = "uri=\"http://schemas.openxmlformats.org/drawingml/2006/diagram\"";
        	}
        	else if (graphicObject instanceof LockedCanvas)
        	{
        		graphicType = "uri=\"http://schemas.openxmlformats.org/drawingml/2006/lockedCanvas\"";
        	}
        	
        	result = result + "<a:graphic>";
        	result = result + "<a:graphicData " + graphicType + ">";
        	
        	// Charts are not inlined: a relationship to charts/chart<hash>.xml with id rId<hash>
        	// is handed to SharedObjects, and the id that addChart returns becomes r:id. Example:
        	// a chart whose hashCode is 42 yields target charts/chart42.xml and item id rId42.
        	// Every call of toString repeats this registration.
        	if (graphicObject instanceof ChartSpace)
            {
                SharedObjects sharedObjects = SharedObjects.getInstance();
                RelationshipItem item = new RelationshipItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/chart", "charts/chart" + graphicObject.hashCode() + ".xml");
                item.setID("rId" + graphicObject.hashCode());
                String id = sharedObjects.addChart(item, graphicObject);

                result = result + "<c:chart xmlns:c=\"http://schemas.openxmlformats.org/drawingml/2006/chart\" xmlns:r=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships\" r:id=\"" + id + "\"/>";
            }
            else if (graphicObject instanceof Diagram)
            {
                SharedObjects sharedObjects = SharedObjects.getInstance();
                
                // d and graphicObject are the same object, so the layout target and the item id
                // use the same hash code.
                Diagram d = (Diagram)graphicObject;

                RelationshipItem item = new RelationshipItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/diagramLayout", "diagrams/layout" + graphicObject.hashCode() + ".xml");
                item.setID("rId" + d.hashCode());
                sharedObjects.addDiagram(item, d);

                // The four relationship ids come from the hash codes of the data model, layout,
                // style and color transform; each part must be non-null or the hashCode call
                // throws a NullPointerException. Example: a layout object with hash 7 gives
                // r:lo="rId7".
                String data = "rId" + d.getDataModel().hashCode();
                String layout = "rId" + d.getLayout().hashCode();
                String style = "rId" + d.getStyle().hashCode();
                String colorTransform = "rId" + d.getColorTransform().hashCode();

                result = result + "<dgm:relIds xmlns:dgm=\"http://schemas.openxmlformats.org/drawingml/2006/diagram\" xmlns:r=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships\" r:dm=\"" + data + "\" r:lo=\"" + layout + "\" r:qs=\"" + style + "\" r:cs=\"" + colorTransform + "\" /> ";
            }
            else
            {
                // Pictures, locked canvases and any other graphic object write their own markup
                // inside graphicData.
                result = result + graphicObject.toString();
            }
        	
        	result = result + "</a:graphicData>";
        	result = result + "</a:graphic>";
        }

        result = result + "</cdr:graphicFrame>";

        return result;
	}

	public GraphicObject getGraphicObject()
	{
		return graphicObject;
	}

	/**
	 * Replaces the graphic; toString picks the uri and the registration path from the new object's
	 * runtime type.
	 */
	public void setGraphicObject(GraphicObject value)
	{
		this.graphicObject = value;
	}
	
	public Transform2D getTransform2D()
	{
		return transform2D;
	}
	
	public void setTransform2D(Transform2D value)
	{
		this.transform2D = value;
	}
	
    public boolean isPublish()
    {
    	return this.publish;
    }
    
    public void setPublish(boolean value)
    {
    	this.publish = value;
    }
    
    public String getMacro()
    {
    	return this.macro;
    }
    
    public void setMacro(String value)
    {
    	this.macro = value;
    }
    
    /**
     * Locking is stored in the frame-specific drawing properties, not in the general ones used by
     * ID, name, description and hidden below.
     */
    public GraphicFrameLocking getLocking()
    {
        return nonVisualProperties.getNonVisualDrawingProperties().getLocking();
    }

    public void setLocking(GraphicFrameLocking value)
    {
    	nonVisualProperties.getNonVisualDrawingProperties().setLocking(value);
    }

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
