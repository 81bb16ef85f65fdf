/*
 * Reads the attributes of a DrawingML tile element into an alignment, a flip mode, two scale
 * ratios and two offsets, and writes them back as a self-closing a:tile element. Each field has an
 * unset marker: NONE for the enums, -1 for the ratios and null for the offsets. toString leaves
 * out any attribute whose field still holds that marker. clone clones the offsets rather than
 * sharing them.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Unit;
import com.syterel.xml.stream.XMLStreamException;

public class Tile 
{
	private RectangleAlignment alignment = RectangleAlignment.NONE;
	private TileFlipMode flip = TileFlipMode.NONE;
	/**
	 * Any value of 0 or more counts as set and is written, including 0.
	 */
	private int horizontalRatio = -1;
	private int verticalRatio = -1;
	/**
	 * Null means no tx attribute; a set offset is written back through toEnglishMetricUnit rather
	 * than as the original attribute text.
	 */
	private Unit horizontalOffset;
	private Unit verticalOffset;
	
	public Tile()
	{
		
	}
	
	/**
	 * The reader must sit on the tile start tag, because the attributes are taken from the current
	 * event before anything advances.
	 */
	public Tile(InternalXMLStreamReader reader) throws XMLStreamException
	{
		readElement(reader);
	}

	private void readElement(InternalXMLStreamReader reader) throws XMLStreamException
	{
        // A missing or empty attribute leaves the field's default in place.
        String alignmentAttribute = reader.get().getAttributeValue(null, "algn");
        String tileFlipModeAttribute = reader.get().getAttributeValue(null, "flip");
        String horizontalRatioAttribute = reader.get().getAttributeValue(null, "sx");
        String verticalRatioAttribute = reader.get().getAttributeValue(null, "sy");
        String horizontalOffsetAttribute = reader.get().getAttributeValue(null, "tx");
        String verticalOffsetAttribute = reader.get().getAttributeValue(null, "ty");

        if (alignmentAttribute != null && alignmentAttribute.length() > 0)
        {
        	alignment = DrawingEnumUtil.d(alignmentAttribute);
        }

        if (tileFlipModeAttribute != null && tileFlipModeAttribute.length() > 0)
        {
        	flip = DrawingEnumUtil.t(tileFlipModeAttribute);
        }

        if (horizontalRatioAttribute != null && horizontalRatioAttribute.length() > 0)
        {
        	// Parsed as a plain int; a non-integer value throws NumberFormatException and aborts
        	// the read.
        	horizontalRatio = Integer.parseInt(horizontalRatioAttribute);
        }

        if (verticalRatioAttribute != null && verticalRatioAttribute.length() > 0)
        {
        	verticalRatio = Integer.parseInt(verticalRatioAttribute);
        }

        if (horizontalOffsetAttribute != null && horizontalOffsetAttribute.length() > 0)
        {
        	horizontalOffset = new Unit(horizontalOffsetAttribute);
        }

        if (verticalOffsetAttribute != null && verticalOffsetAttribute.length() > 0)
        {
        	verticalOffset = new Unit(verticalOffsetAttribute);
        }

        // The tile element's contents are not read; events are skipped until the tile end tag in
        // the DrawingML main namespace.
        while (true)
        {
            if ( reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tile") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
            {
                break;
            }

            reader.get().next();
        }
	}

	@Override
	public Tile clone()
	{
		Tile copy = new Tile();

		copy.alignment = alignment;
		copy.flip = flip;
		
		if (horizontalOffset != null)
		{
			copy.horizontalOffset = horizontalOffset.clone();
		}

		copy.horizontalRatio = horizontalRatio;
		
		if (verticalOffset != null)
		{
			copy.verticalOffset = verticalOffset.clone();
		}

		copy.verticalRatio = verticalRatio;

		return copy;
	}

	@Override
	public String toString()
	{
		String elementName = "a:tile";
        String s = "";
        
        // Attributes are written in the order tx, ty, sx, sy, flip, algn, so a Tile with only
        // horizontalRatio 100000 gives <a:tile sx="100000"/>.
        if (horizontalOffset != null)
        {
            s += " tx=\"" + horizontalOffset.toEnglishMetricUnit() + "\"";
        }
        
        if (verticalOffset != null)
        {
            s += " ty=\"" + verticalOffset.toEnglishMetricUnit() + "\"";
        }

        if (horizontalRatio >= 0)
        {
            s += " sx=\"" + horizontalRatio + "\"";
        }

        if (verticalRatio >= 0)
        {
            s += " sy=\"" + verticalRatio + "\"";
        }

        if (flip != TileFlipMode.NONE)
        {
            s += " flip=\"" + DrawingEnumUtil.a(flip) + "\"";
        }

        if (alignment != RectangleAlignment.NONE)
        {
            s += " algn=\"" + DrawingEnumUtil.a(alignment) + "\"";
        }

        // The element name is wrapped around the collected attributes last, so an all-default Tile
        // gives "<a:tile/>".
        s = "<" + elementName + s + "/>";

        return s;
	}

	public RectangleAlignment getAlignment()
	{
		return alignment;
	}

	public void setAlignment(RectangleAlignment alignment)
	{
		this.alignment = alignment;
	}

	public TileFlipMode getFlip()
	{
		return flip;
	}

	public void setFlip(TileFlipMode flip)
	{
		this.flip = flip;
	}

	public int getHorizontalRatio()
	{
		return horizontalRatio;
	}

	public void setHorizontalRatio(int horizontalRatio)
	{
		this.horizontalRatio = horizontalRatio;
	}

	public int getVerticalRatio()
	{
		return verticalRatio;
	}

	public void setVerticalRatio(int verticalRatio)
	{
		this.verticalRatio = verticalRatio;
	}

	public Unit getHorizontalOffset()
	{
		return horizontalOffset;
	}

	public void setHorizontalOffset(Unit horizontalOffset)
	{
		this.horizontalOffset = horizontalOffset;
	}

	public Unit getVerticalOffset()
	{
		return verticalOffset;
	}

	public void setVerticalOffset(Unit verticalOffset)
	{
		this.verticalOffset = verticalOffset;
	}
}
