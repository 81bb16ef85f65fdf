/*
 * Abstract base for drawing anchors holding one anchored element and its start point; the fields
 * are package-private so subclass parsers such as AbsoluteSizeAnchor assign them directly.
 */
package com.syterel.office.charts.drawing;

public abstract class Anchor
{
	IAnchorElement element;
	StartAnchorPoint start;

    public IAnchorElement getElement()
    {
        return element;
    }
    
    public void setElement(IAnchorElement value)
    {
    	this.element = value;
    }
    
    public StartAnchorPoint getStart()
    {
    	return this.start;
    }
    
    public void setStart(StartAnchorPoint value)
    {
    	this.start = value;
    }
    
    public abstract Anchor clone();
}
