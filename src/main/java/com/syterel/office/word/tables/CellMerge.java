/*
 * Models a tracked cell-merge revision: the package-private constructor reads author, date, id and
 * the two vertical-merge attributes from the current start tag, toString writes the same
 * attributes back as a self-closing w:cellMerge, and clone duplicates them. Because vMerge feeds
 * removedVerticalMergeSetting and vMergeOrig feeds revisedVerticalMergeSetting in both directions,
 * a parsed element is written back with the same attribute mapping.
 */
package com.syterel.office.word.tables;

import com.syterel.office.IContentElement;
import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.office.word.TrackChange;
import com.syterel.office.word.WordEnumUtil;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

public class CellMerge extends TrackChange implements ICellMarkupElement
{
	public CellMerge()
	{
		
	}
	
	/**
	 * Expects the reader to be on the cellMerge start element, since every attribute is read from
	 * the current event before the reader advances.
	 */
	CellMerge(InternalXMLStreamReader reader) throws XMLStreamException
	{
		 author = reader.get().getAttributeValue(Util.W, "author");
		 String dateString = reader.get().getAttributeValue(Util.W, "date");
		 String idString = reader.get().getAttributeValue(Util.W, "id");
		 String vMergeString = reader.get().getAttributeValue(Util.W, "vMerge");
		 String vMergeOrigString = reader.get().getAttributeValue(Util.W, "vMergeOrig");
		 
		 // A missing or empty attribute leaves its field at the default; a non-numeric id makes
		 // Integer.parseInt throw NumberFormatException.
		 if (dateString != null && dateString.length() > 0)
		 {
			 date = Util.parseDate(dateString);
		 }
		 
		 if (idString != null && idString.length() > 0)
		 {
			 id = Integer.parseInt(idString);
		 }
		 
		 if (vMergeString != null && vMergeString.length() > 0)
		 {
			 removedVerticalMergeSetting = WordEnumUtil.parseVerticalMergeRevisionType(vMergeString);
		 }
		 
		 if (vMergeOrigString != null && vMergeOrigString.length() > 0)
		 {
			 revisedVerticalMergeSetting = WordEnumUtil.parseVerticalMergeRevisionType(vMergeOrigString);
		 }
		 
		// Skips any nested events up to the matching cellMerge end tag in the W namespace, leaving
		// the reader on that end tag so the caller resumes after this element.
		while (!(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("cellMerge") && reader.get().getNamespaceURI().equals(Util.W)))
		{
			reader.get().next();
		}
	}
	
	@Override
	public List<IContentElement> getContentElements()
	{
		return new ArrayList<IContentElement>();
	}
	
	/**
	 * While this is NONE, toString leaves out the vMerge attribute.
	 */
	private VerticalMergeRevisionType removedVerticalMergeSetting = VerticalMergeRevisionType.NONE;
	public VerticalMergeRevisionType getRemovedVerticalMergeSetting()
	{
		return removedVerticalMergeSetting;
	}
	public void setRemovedVerticalMergeSetting(VerticalMergeRevisionType removedVerticalMergeSetting)
	{
		this.removedVerticalMergeSetting = removedVerticalMergeSetting;
	}
	
	private VerticalMergeRevisionType revisedVerticalMergeSetting = VerticalMergeRevisionType.NONE;
	public VerticalMergeRevisionType getRevisedVerticalMergeSetting()
	{
		return revisedVerticalMergeSetting;
	}
	public void setRevisedVerticalMergeSetting(VerticalMergeRevisionType revisedVerticalMergeSetting)
	{
		this.revisedVerticalMergeSetting = revisedVerticalMergeSetting;
	}
	
	public CellMerge clone()
	{
		// The copy shares the same date object rather than a duplicate of it.
		CellMerge merge = new CellMerge();
		merge.author = this.author;
		merge.date = this.date;
		merge.id = this.id;
		merge.removedVerticalMergeSetting = this.removedVerticalMergeSetting;
		merge.revisedVerticalMergeSetting = this.revisedVerticalMergeSetting;
		return merge;
	}
	
	public String toString()
	{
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
		
		// Each merge setting is written only when it is not NONE, through the enum-to-string
		// overload of the same parser the constructor uses for reading.
		if (removedVerticalMergeSetting != VerticalMergeRevisionType.NONE)
		{
			result = result + " w:vMerge=\"" +  WordEnumUtil.parseVerticalMergeRevisionType(removedVerticalMergeSetting) + "\"";
		}
		
		if (revisedVerticalMergeSetting != VerticalMergeRevisionType.NONE)
		{
			result = result + " w:vMergeOrig=\"" +  WordEnumUtil.parseVerticalMergeRevisionType(revisedVerticalMergeSetting) + "\"";
		}
				
		result = "<w:cellMerge" + result + "/>";

		return result;
	}
}
