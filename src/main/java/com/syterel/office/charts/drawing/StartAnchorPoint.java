/*
 * The chart drawing's cdr:from element: where the top left corner of an anchored element lies,
 * the twin of EndAnchorPoint's cdr:to.
 */
package com.syterel.office.charts.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class StartAnchorPoint extends AnchorPoint
{
    public StartAnchorPoint()
    {
    }

    StartAnchorPoint(InternalXMLStreamReader reader) throws XMLStreamException
    {
        read(reader, "from");
    }

    public StartAnchorPoint clone()
    {
        StartAnchorPoint startAnchorPoint = new StartAnchorPoint();
        startAnchorPoint.x = x;
        startAnchorPoint.y = y;
        return startAnchorPoint;
    }

    public String toString()
    {
        return toString("from");
    }
}
