/*
 * Stores RelationshipItem entries in an ArrayList that gives an "rIdN" id to any item added
 * without one. Lookups by id or by type scan the list in order and return the first match, or
 * null.
 */
package com.syterel.office;

import java.util.ArrayList;

public class RelationshipItemList extends ArrayList<RelationshipItem>
{
	/**
	 * Sends every add through addRelationshipItem so no item is stored without an id; it always
	 * returns true.
	 */
	public boolean add(RelationshipItem item) 
	{
		addRelationshipItem(item);
		
		return true;
	}
	
	public String addRelationshipItem(RelationshipItem item)
	{
		String id = item.getID();
		
		if (id == null) 
		{
			// Both branches start from size()+1; for example, a list of 2 items gives the new item
			// "rId3", or the next number free when an item already holds that id.
			if (size() == 0)
			{
				id = "rId1";
			}
			else 
			{
				id = "rId" + (size() + 1);
			}
			
			for (int n = size() + 2; getByID(id) != null; n++)
			{
				id = "rId" + n;
			}
			
			// Sets the id on the caller's own item, so the caller sees the generated id
			// afterwards.
			item.setID(id);
		}

		super.add(item);
		
		// Returns the item's existing id, or the one just generated.
		return id;
	}
	
	/**
	 * Overloads ArrayList.get(int); the inner this.get(i) calls the index version, and the scan
	 * behaves the same as getByID.
	 */
	public RelationshipItem get(String id)
	{
		for (int i = 0; i < this.size(); i++)
		{
			RelationshipItem item = this.get(i);
			
			if (item.getID().equals(id))
			{
				return item;
			}
		}
		
		return null;
	}
	
	public RelationshipItem getByType(String type)
	{
		for (int i = 0; i < this.size(); i++)
		{
			RelationshipItem item = this.get(i);
			
			if (item.getType().equals(type))
			{
				return item;
			}
		}
		
		return null;
	}
	
	/**
	 * The result holds the same item objects, not copies; since they already have ids, adding them
	 * here generates none.
	 */
	public RelationshipItemList getAllByType(String type)
	{
		RelationshipItemList list = new RelationshipItemList();
		
		for (int i = 0; i < this.size(); i++)
		{
			RelationshipItem item = this.get(i);
			
			if (item.getType().equals(type))
			{
				list.add(item);
			}
		}
		
		return list;
	}
	
	public RelationshipItem getByID(String id)
	{
		for (int i = 0; i < this.size(); i++)
		{
			RelationshipItem item = this.get(i);
			
			if (item.getID().equals(id))
			{
				return item;
			}
		}
		
		return null;
	}

}
