/*
 * Reads a package relationships XML part into a list of RelationshipItem entries, answers target
 * lookups by relationship type, and writes the list back out as XML. The parse loop walks the
 * stream and hands each Relationship start element to RelationshipItem, which reads its attributes
 * and consumes the stream up to the matching end element. Items go into a RelationshipItemList,
 * which gives an id to any item that lacks one. Lookups strip one leading slash from targets, and
 * clone and toString both work on the same live item list.
 */
package com.syterel.office;

import com.syterel.xml.stream.XMLStreamException;

import java.io.ByteArrayInputStream;

public class Relationship 
{
	/**
	 * Owns the entries; every add goes through RelationshipItemList, so ids are filled in here for
	 * both parsed and clone-built items.
	 */
	private RelationshipItemList items = new RelationshipItemList();
	
	public Relationship()
	{
		
	}
	
	public Relationship(byte[] data) throws XMLStreamException 
	{
		parse(data);
	}
	
	private void parse(byte[] data) throws XMLStreamException
	{	
		ByteArrayInputStream inputStream = new ByteArrayInputStream(data);
		InternalXMLStreamReader reader = new InternalXMLStreamReader(inputStream);
		
		// Moves one event per pass over the wrapped reader; when a nested RelationshipItem
		// consumes events, this loop resumes after that entry's end element.
		while (reader.get().hasNext() && reader.get().next() > 0) 
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null) 
			{
				// Any other element, or a Relationship element in another namespace, is passed
				// over without being recorded.
				if (reader.get().getLocalName().equals("Relationship") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/package/2006/relationships")) 
				{
					RelationshipItem item = new RelationshipItem(reader);
					
					// A parsed Id is kept as is; only an entry with no Id attribute gets a
					// generated "rIdN".
					items.addRelationshipItem(item);
				}
			}
		}
	}
	
	/**
	 * Uses only the first item whose type matches. It returns null when nothing matches or the
	 * target is null. Example: "/word/document.xml" becomes "word/document.xml", while a relative
	 * target is returned unchanged.
	 */
	public String getPartName(String relationshipType) 
	{
		RelationshipItem relationshipItem = items.getByType(relationshipType);
				
		String partName = null;
		
		if (relationshipItem != null) 
		{
			partName = relationshipItem.getTarget();
		}

		if (partName != null && partName.length() > 0 && partName.startsWith("/")) 
		{
			partName = partName.substring(1);
		}

		return partName;
	}
	
	/**
	 * Returns one name per matching item, in list order, with the same single leading slash
	 * removed, or null for an item without a target; the array is empty when no item matches.
	 */
	public String[] getPartNames(String relationshipType) 
	{
		RelationshipItemList relationshipItemList = items.getAllByType(relationshipType);

		String[] partNames = new String[relationshipItemList.size()];

		for (int i = 0; i < partNames.length; i++) {
			partNames[i] = relationshipItemList.get(i).getTarget();

			if (partNames[i] != null && partNames[i].length() > 0 && partNames[i].startsWith("/")) {
				partNames[i] = partNames[i].substring(1);
			}
		}

		return partNames;
	}
	
	/**
	 * Copies each item, so changing the copy's entries leaves this instance alone; the copies
	 * carry their ids, so the new list generates none.
	 */
	public Relationship clone()
	{
		Relationship relationship = new Relationship();
		
		for (RelationshipItem item : this.items)
		{
			relationship.getItems().add(item.clone());
		}
		
		return relationship;
	}
	
	public String toString()
	{
		// Only the initial capacity; the builder grows if the entries need more room.
		StringBuilder builder = new StringBuilder(16384);
		builder.append("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\" ?>");
        builder.append("<Relationships xmlns=\"http://schemas.openxmlformats.org/package/2006/relationships\">");
        
        for (RelationshipItem item : this.items)
        {
        	// Null entries are skipped instead of being written.
        	if (item != null)
        	{
        		builder.append(item.toString());
        	}
        }
        
        builder.append("</Relationships>");
         
        return builder.toString();
		
	}
	
	/**
	 * Returns the live list, so changes made through it appear in later lookups and in toString.
	 */
	public RelationshipItemList getItems()
	{
		return items;
	}

}
