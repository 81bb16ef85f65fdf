/*
 * Holds a tracked change to a paragraph mark's run properties and writes it as a w:rPrChange
 * element that carries only author, id and date.
 */
package com.syterel.office.word;

import com.syterel.office.Util;

public class ParagraphMarkRunPropertiesRevision extends TrackChange 
{

	public ParagraphMarkRunPropertiesRevision()
	{

	}
	
	@Override
	public ParagraphMarkRunPropertiesRevision clone()
	{
		// Only the three attributes are copied, since this class holds nothing else to clone.
		ParagraphMarkRunPropertiesRevision copy = new ParagraphMarkRunPropertiesRevision();
		copy.author = this.author;
		copy.date = this.date;
		copy.id = this.id;		
		return copy;
	}

	@Override
	public String toString()
	{	
		String tag = "";

		if (author != null)
		{
			tag = tag + " w:author=\"" + Util.encodeEscapeCharacters(author) + "\"";
		}

		if (id > -1)
		{
			tag = tag + " w:id=\"" + id + "\"";
		}
		
		if (date != null)
		{
			tag = tag + " w:date=\"" + Util.toLocalTime(date) + "\"";
		}
		
		// The element is always written with nothing inside it.
		String outerXml = "<w:rPrChange" + tag + ">";
		outerXml = outerXml + "</w:rPrChange>";

		return outerXml;
	}
}
