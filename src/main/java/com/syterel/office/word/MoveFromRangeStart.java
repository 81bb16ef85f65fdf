/*
 * Marks the start of a moved-from range, carrying a name, author, date, id, column span and
 * displacedByCustomXml setting. The reader constructor takes these from the current start tag and
 * then skips to the matching end tag. Clone copies each field, and toString writes a self-closing
 * w:moveFromRangeStart that holds only the fields that are set.
 */
package com.syterel.office.word;

import com.syterel.office.IContentElement;
import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

public class MoveFromRangeStart extends MoveBookmark
{
	public MoveFromRangeStart()
	{
	
	}
	
	public MoveFromRangeStart(InternalXMLStreamReader reader) throws XMLStreamException
	{	
		// Name and author are stored as read, so a missing attribute leaves them null and toString
		// then leaves them out.
		this.name = reader.get().getAttributeValue(Util.W, "name");
		this.author = reader.get().getAttributeValue(Util.W, "author");
		String displacedByCustomXmlValue = reader.get().getAttributeValue(Util.W, "displacedByCustomXml");
        String idValue = reader.get().getAttributeValue(Util.W, "id");
		String firstColumnValue = reader.get().getAttributeValue(Util.W, "colFirst");
		String lastColumnValue = reader.get().getAttributeValue(Util.W, "colLast");
		String dateValue = reader.get().getAttributeValue(Util.W, "date");
		
		if (displacedByCustomXmlValue != null && displacedByCustomXmlValue.length() > 0)
		{
			super.displacedByCustomXml = WordEnumUtil.parseDisplacedByCustomXml(displacedByCustomXmlValue);
		}

		if (idValue != null && idValue.length() > 0)
		{
			super.id = Long.parseLong(idValue);
		}
		
		if (firstColumnValue != null && firstColumnValue.length() > 0)
		{
			this.firstColumn = Integer.parseInt(firstColumnValue);
		}

		if (lastColumnValue != null && lastColumnValue.length() > 0)
		{
			this.lastColumn = Integer.parseInt(lastColumnValue);
		}
		
		// Util.parseDate turns the date text into a date object, and toString writes it back
		// through Util.toLocalTime.
		if (dateValue != null && dateValue.length() > 0)
		{
			this.date = Util.parseDate(dateValue);
		}
		
		while (!(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("moveFromRangeStart") && reader.get().getNamespaceURI().equals(Util.W)))
		{
			reader.get().next();
		}
	}

	/**
	 * Like the range end, the start marker holds no content, and it returns a new empty list on
	 * each call.
	 */
	public List<IContentElement> getContentElements()
	{
		return new ArrayList<IContentElement>();
	}
	
	public MoveFromRangeStart clone()
	{
		MoveFromRangeStart copy = new MoveFromRangeStart();
		copy.author = this.author;
		copy.date = this.date;
		copy.displacedByCustomXml = this.displacedByCustomXml;
		copy.firstColumn = this.firstColumn;
		copy.id = this.id;
		copy.lastColumn = this.lastColumn;
		copy.name = this.name;
		return copy;
	}

	public String toString()
	{
		String rangeStartTag = "";
		
		// Name and author are run through Util.encodeEscapeCharacters before being quoted; the
		// numeric fields are written as they are.
		if (this.name != null)
		{
			rangeStartTag += " w:name=\"" + Util.encodeEscapeCharacters(this.name) + "\"";
		}

		if (this.author != null)
		{
			rangeStartTag += " w:author=\"" + Util.encodeEscapeCharacters(this.author) + "\"";
		}
		
		// A column is written only when it is zero or more, so colFirst 0 appears but a negative
		// value is left out. The attributes are written in a different order from the one they are
		// read in, which does not change their meaning in XML.
		if (this.firstColumn >= 0)
		{
			rangeStartTag += " w:colFirst=\"" + this.firstColumn + "\"";
		}

		if (this.lastColumn >= 0)
		{
			rangeStartTag += " w:colLast=\"" + this.lastColumn + "\"";
		}
		
		if (super.id > -1)
		{
			rangeStartTag += " w:id=\"" + super.id + "\"";
		}
				
		if (this.displacedByCustomXml != DisplacedByCustomXml.NONE)
		{
			rangeStartTag += " w:displacedByCustomXml=\"" + WordEnumUtil.parseDisplacedByCustomXml(this.displacedByCustomXml) + "\"";
		}
				
		if (this.date != null)
		{
			rangeStartTag += " w:date=\"" + Util.toLocalTime(this.date) + "\"";
		}
		
		return "<w:moveFromRangeStart" + rangeStartTag + "/>";
	}
}
