/*
 * The base of a chart drawing's anchor points, cdr:from and cdr:to: where a corner of the anchored
 * element lies, x and y as fractions of the chart's width and height (-1 when unset).
 */
package com.syterel.office.charts.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

/**
 * Holds the reading and writing shared by the anchor points; a subclass passes only its element's
 * local name ("from" for StartAnchorPoint), so cdr:from and cdr:to are read and written by the
 * same code.
 */
abstract class AnchorPoint
{
	/**
	 * -1 marks a coordinate that was never read or set; toString leaves such a coordinate out.
	 */
	double x = -1;
	double y = -1;

    /**
     * Expects the reader at or inside the element named localName and stops on that element's end
     * tag in the chart drawing namespace; child elements other than cdr:x and cdr:y are stepped
     * over by the next() at the end of each pass.
     */
    void read(InternalXMLStreamReader reader, String localName) throws XMLStreamException 
    {
        while (!(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals(localName) && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing")))
        {
            if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("x") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing"))
            {
                String temp = reader.get().getElementText();

                // An empty or absent text keeps x at -1. Text that is not a number makes
                // Double.parseDouble throw NumberFormatException, which ends the read.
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

    String toString(String localName)
    {
        String result = "<cdr:" + localName + ">";

        // Only values above -1 are written, so x = 0 gives <cdr:x>0.0</cdr:x> and x = 0.25 gives
        // <cdr:x>0.25</cdr:x>, while x = -1 leaves cdr:x out. A point with neither coordinate set
        // writes as <cdr:from></cdr:from>.
        if (x > -1)
        {
            result = result + "<cdr:x>" + Double.toString(x) + "</cdr:x>";
        }

        if (y > -1)
        {
            result = result + "<cdr:y>" + Double.toString(y) + "</cdr:y>";
        }

        result = result + "</cdr:" + localName + ">";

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
