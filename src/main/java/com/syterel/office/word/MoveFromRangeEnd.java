/*
 * Marks the end of a moved-from range. The reader constructor takes the id and
 * displacedByCustomXml attributes from the current start tag, clone copies both, and toString
 * writes a self-closing w:moveFromRangeEnd with whichever of them are set.
 */
package com.syterel.office.word;

import com.syterel.office.IContentElement;
import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

public class MoveFromRangeEnd extends MarkupRange
{
	public MoveFromRangeEnd()
	{
	
	}
	
	public MoveFromRangeEnd(InternalXMLStreamReader reader) throws XMLStreamException
	{	
		String displacedByCustomXmlValue = reader.get().getAttributeValue(Util.W, "displacedByCustomXml");
        String idValue = reader.get().getAttributeValue(Util.W, "id");

        if (displacedByCustomXmlValue != null && displacedByCustomXmlValue.length() > 0)
		{
			super.displacedByCustomXml = WordEnumUtil.parseDisplacedByCustomXml(displacedByCustomXmlValue);
		}

		if (idValue != null && idValue.length() > 0)
		{
			// Parsed as a long, so a non-numeric id throws NumberFormatException.
			super.id = Long.parseLong(idValue);
		}
		
		// Leaves the reader on the matching end tag so the surrounding parse continues after this
		// element.
		while (!(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("moveFromRangeEnd") && reader.get().getNamespaceURI().equals(Util.W)))
		{
			reader.get().next();
		}
	}

	/**
	 * A range end holds no content, so each call returns a new empty list that the caller may
	 * change freely.
	 */
	public List<IContentElement> getContentElements()
	{
		return new ArrayList<IContentElement>();
	}
	
	public MoveFromRangeEnd clone()
	{
		MoveFromRangeEnd copy = new MoveFromRangeEnd();
		copy.displacedByCustomXml = this.displacedByCustomXml;
		copy.id = this.id;
		return copy;
	}

	public String toString()
	{
		String rangeEndTag = "";
		
		if (super.id > -1)
		{
			rangeEndTag += " w:id=\"" + super.id + "\"";
		}
		
		if (this.displacedByCustomXml != DisplacedByCustomXml.NONE)
		{
			rangeEndTag += " w:displacedByCustomXml=\"" + WordEnumUtil.parseDisplacedByCustomXml(this.displacedByCustomXml) + "\"";
		}
				
		return "<w:moveFromRangeEnd" + rangeEndTag + "/>";
	}
}
