package com.syterel.office.charts.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class EndAnchorPoint
{
	private double x = -1;
	private double y = -1;

    public EndAnchorPoint()
    {
    }

    EndAnchorPoint(InternalXMLStreamReader reader) throws XMLStreamException
    {
        readEndAnchorPoint(reader);
    }

    private void readEndAnchorPoint(InternalXMLStreamReader reader) throws XMLStreamException 
    {
        while (!(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("to") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing")))
        {
            if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("x") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing"))
            {
                String temp = reader.get().getElementText();

                if (temp != null && temp.length() > 0)
                {
                    x = Double.parseDouble(temp);
                }
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("y") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing"))
            {
            	String temp = reader.get().getElementText();

                if (temp != null && temp.length() > 0)
                {
                	y = Double.parseDouble(temp);
                }
            }

            reader.get().next();
        }
    }

    public EndAnchorPoint clone()
    {
        EndAnchorPoint endAnchorPoint = new EndAnchorPoint();
        endAnchorPoint.x = x;
        endAnchorPoint.y = y;
        return endAnchorPoint;
    }

    public String toString()
    {
        String result = "<cdr:to>";

        if (x > -1)
        {
            result = result + "<cdr:x>" + Double.toString(x) + "</cdr:x>";
        }

        if (y > -1)
        {
            result = result + "<cdr:y>" + Double.toString(y) + "</cdr:y>";
        }

        result = result + "</cdr:to>";

        return result;
    }

    public double getX()
    {
        return x;
    }

    public void setX(double value)
    {
    	this.x = value;
    }

    public double getY()
    {
        return y;
    }

    public void setY(double value)
    {
    	this.y = value;
    }
}
