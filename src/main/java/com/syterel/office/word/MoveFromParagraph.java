/*
 * Records a paragraph move-from revision by author, id and date, and writes it as a w:moveFrom
 * element with no content.
 */
package com.syterel.office.word;

import com.syterel.office.Util;

public class MoveFromParagraph extends TrackChange implements IParagraphMarkRunPropertiesTrackChange
{
	public MoveFromParagraph clone()
	{
		MoveFromParagraph copy = new MoveFromParagraph();
		copy.author = this.author;
		copy.date = this.date;
		copy.id = this.id;
		return copy;
	}

    public String toString()
    {
        String moveFromParagraphTag = "";
        
        if (this.author != null)
		{
			moveFromParagraphTag += " w:author=\"" + Util.encodeEscapeCharacters(this.author) + "\"";
		}

		// An id of 0 is written; only negative ids are left out.
		if (this.id > -1)
		{
			moveFromParagraphTag += " w:id=\"" + this.id + "\"";
		}

		if (this.date != null)
		{
			moveFromParagraphTag += " w:date=\"" + Util.toLocalTime(this.date) + "\"";
		}
        
        // Written as a separate start tag and end tag, not as a self-closing tag.
        String tag = "<w:moveFrom" +  moveFromParagraphTag+ ">";
		tag += "</w:moveFrom>";
		return tag;
	}
}
