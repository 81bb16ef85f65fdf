/*
 * Reads the h, w and prst attributes of a DrawingML bevelT element into two Unit sizes and a
 * preset type, and writes them back as a self-closing a:bevelT. Null sizes and the NONE preset
 * mark unset values, and toString leaves them out. clone clones the sizes instead of sharing them.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Unit;
import com.syterel.xml.stream.XMLStreamException;

public class TopBevel 
{
	private Unit height;
	private Unit width;
	private BevelPresetType presetType = BevelPresetType.NONE;
	
	public TopBevel()
	{
		
	}
	
	/**
	 * The reader must be on the bevelT start tag, since the attributes are read from the current
	 * event before the skip loop advances.
	 */
	public TopBevel(InternalXMLStreamReader reader) throws XMLStreamException
	{
		readElement(reader);
	}
	
	private void readElement(InternalXMLStreamReader reader) throws XMLStreamException
	{
        String heightAttribute = reader.get().getAttributeValue(null, "h");
        String widthAttribute = reader.get().getAttributeValue(null, "w");
        String presetTypeAttribute = reader.get().getAttributeValue(null, "prst");

        if (heightAttribute != null && heightAttribute.length() > 0)
        {
        	// A set size is written back through toEnglishMetricUnit rather than as the original
        	// attribute text.
        	height = new Unit(heightAttribute);
        }

        if (widthAttribute != null && widthAttribute.length() > 0)
        {
        	width = new Unit(widthAttribute);
        }

        if (presetTypeAttribute != null && presetTypeAttribute.length() > 0)
        {
            presetType = DrawingEnumUtil.z(presetTypeAttribute);
        }

        // Child content is not read; every event up to the bevelT end tag is skipped.
        while (true)
        {
            if ( reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("bevelT") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
            {
                break;
            }

            reader.get().next();
        }
	}

	@Override
	public TopBevel clone()
	{
		TopBevel copy = new TopBevel();

		if (height != null)
		{
			copy.height = height.clone();
		}
		
		if (width != null)
		{
			copy.width = width.clone();
		}
		
		copy.presetType = presetType;

		return copy;
	}

	@Override
	public String toString()
	{
		String elementName = "a:bevelT";
        String s = "";
      
        // Output order is w, h, prst, so a bevel with both sizes null writes only prst.
        if (width != null)
        {
            s += " w=\"" + width.toEnglishMetricUnit() + "\"";
        }

        if (height != null)
        {
            s += " h=\"" + height.toEnglishMetricUnit() + "\"";
        }

        if (presetType != BevelPresetType.NONE)
        {
            s += " prst=\"" + DrawingEnumUtil.a(presetType) + "\"";
        }

        s = "<" + elementName + s + "/>";

        return s;
	}

	public Unit getHeight()
	{
		return height;
	}

	public void setHeight(Unit height)
	{
		this.height = height;
	}

	public Unit getWidth()
	{
		return width;
	}

	public void setWidth(Unit width)
	{
		this.width = width;
	}

	public BevelPresetType getPresetType()
	{
		return presetType;
	}

	public void setPresetType(BevelPresetType presetType)
	{
		this.presetType = presetType;
	}
}
