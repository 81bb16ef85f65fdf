/*
 * Anchor point parsed and serialised as the cdr "to" element, reusing the inherited AnchorPoint
 * read and toString logic with that name; clone copies only x and y.
 */
package com.syterel.office.charts.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class EndAnchorPoint extends AnchorPoint
{
    public EndAnchorPoint()
    {
    }

    EndAnchorPoint(InternalXMLStreamReader reader) throws XMLStreamException
    {
        read(reader, "to");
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
        return toString("to");
    }
}
