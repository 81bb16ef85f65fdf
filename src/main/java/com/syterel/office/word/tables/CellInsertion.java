/*
 * Represents a tracked table-cell insertion as an empty w:cellIns element that carries only
 * revision metadata; clone copies that metadata and toString writes it out as XML.
 */
package com.syterel.office.word.tables;

import com.syterel.office.IContentElement;
import com.syterel.office.Util;
import com.syterel.office.word.TrackChange;

import java.util.ArrayList;
import java.util.List;

public class CellInsertion extends TrackChange implements ICellMarkupElement
{
	@Override
	public List<IContentElement> getContentElements()
	{
		// Returns a fresh empty list on each call, because this marker holds no child content.
		return new ArrayList<IContentElement>();
	}
	
	public CellInsertion clone()
	{
		CellInsertion insertion = new CellInsertion();
		insertion.author = this.author;
		insertion.date = this.date;
		insertion.id = this.id;
		return insertion;
	}
	
	public String toString()
	{
		// Attributes are written in the order author, id, date, so author A, id 3 and no date give
		// <w:cellIns w:author="A" w:id="3"/>; a negative id is left out.
		String result = "";
		
		if (author != null)
		{
			result = result + " w:author=\"" + Util.encodeEscapeCharacters(author) + "\"";
		}
		
		if (id > -1)
		{
			result = result + " w:id=\"" +  id + "\"";
		}
		
		if (date != null)
		{
			result = result + " w:date=\"" + Util.toLocalTime(date) + "\"";
		}
		
		result = "<w:cellIns" + result + "/>";

		return result;
	}
}
