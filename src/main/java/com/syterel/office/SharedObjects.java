/*
 * Keeps one shared store for the resources gathered while a document is processed. These are
 * images, fonts, charts, diagrams and OLE objects keyed by their RelationshipItem, plus
 * string-keyed maps and loose Object slots that callers set and read. The add methods avoid
 * storing the same resource twice and return the relationship id to use for it. Two flags tell
 * addImage and addEmbeddedOleObject to also record entries in the header/footer maps. Every caller
 * of getInstance sees the same state until create or dispose puts a fresh instance in place.
 */
package com.syterel.office;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SharedObjects
{
	/**
	 * Built lazily by getInstance and replaced outright by create and dispose.
	 */
	private static SharedObjects instance;

	private List<String>                                     hyperlinks            = new ArrayList<String>();
	/**
	 * RelationshipItem, as shown, overrides neither equals nor hashCode, so these keys match only
	 * the same item object.
	 */
	private HashMap<RelationshipItem, byte[]>                embeddedChartObjects  = new HashMap<RelationshipItem, byte[]>();
	private HashMap<RelationshipItem, Object>                embeddedOleObjects    = new HashMap<RelationshipItem, Object>();
	private HashMap<RelationshipItem, Object>                charts                = new HashMap<RelationshipItem, Object>();
	private HashMap<RelationshipItem, Object>                diagrams              = new HashMap<RelationshipItem, Object>();
	private HashMap<RelationshipItem, byte[]>                fonts                 = new HashMap<RelationshipItem, byte[]>();
	private HashMap<RelationshipItem, byte[]>                images                = new HashMap<RelationshipItem, byte[]>();
	/**
	 * Keyed by string instead of RelationshipItem, and filled directly through the getters; no add
	 * method touches these maps.
	 */
	private HashMap<String, Object>                          headers               = new HashMap<String, Object>();
	private HashMap<String, Object>                          footers               = new HashMap<String, Object>();
	private HashMap<RelationshipItem, byte[]>                headerFooterImages    = new HashMap<RelationshipItem, byte[]>();
	private HashMap<RelationshipItem, Object>                headerFooterEmbeddedOleObjects = new HashMap<RelationshipItem, Object>();
	private HashMap<String, byte[]>                          odfImages             = new HashMap<String, byte[]>();
	private HashMap<String, byte[]>                          oleObjects            = new HashMap<String, byte[]>();
	private HashMap<String, String>                          embeddedDocuments     = new HashMap<String, String>();
	
	/**
	 * Untyped slots; whatever a caller stores here is returned unchanged by the matching getter.
	 */
	private Object                                           recipientsRelationshipItem;
	private Object                                           recipients;
	private Object                                           sourceRelationshipItem;
	private Object                                           dataSourceFilePathRelationshipItem;
	
	private Object                                           attachedTemplateRelationshipItem;
	private Object                                           manifest;
	
	/**
	 * While true, addImage and addEmbeddedOleObject also store their input in the matching
	 * header/footer map.
	 */
	private boolean                                          headerFooterImage;
	private boolean                                          headerFooterEmbeddedOleObject;
	
	
	private SharedObjects()
	{
		
	}
	
	/**
	 * Creates the instance on first use and otherwise returns the existing one, along with
	 * everything already stored in it.
	 */
	public static SharedObjects getInstance()
	{
		if (instance == null)
		{
			instance = new SharedObjects();
		}
		
		return instance;
	}

	/**
	 * Always puts a new, empty instance in place; references obtained earlier still point to the
	 * old state.
	 */
	public static SharedObjects create()
	{
		instance = new SharedObjects();
		
		return instance;
	}

	/**
	 * Same reset as create, but returns nothing; all maps, slots and flags start over empty or
	 * false.
	 */
	public static void dispose()
	{
		instance = new SharedObjects();
	}
	
	/**
	 * containsValue on byte[] values uses array identity, so only the same array object counts as
	 * already stored; the loop then finds its key by ==. Otherwise an existing key with an equal
	 * target wins and its id is returned without storing the new array. Only when neither matches
	 * is the pair stored and the incoming item's id returned. The incoming item's target must not
	 * be null whenever the map already has entries. Example: two different arrays under the target
	 * "media/a.png" yield the first item's id, and only the first array stays stored.
	 */
	public String addImage(RelationshipItem relationshipItem, byte[] image)
	{
		String id = null;
		
		if (images.containsValue(image))
		{
			for (RelationshipItem relationshipItemKey : images.keySet())
			{
				if (image == images.get(relationshipItemKey))
				{
					id = relationshipItemKey.getID();
					break;
				}
			}
		}
		else
		{
			boolean addNew = true;
			
			for (RelationshipItem relationshipItemKey : images.keySet())
			{
				if (relationshipItem.getTarget().equals(relationshipItemKey.getTarget()))
				{
					addNew = false;
					id = relationshipItemKey.getID();
					break;
				}
			}
			
			if (addNew)
			{
				images.put(relationshipItem, image);
				id = relationshipItem.getID();
			}
		}
		
		// With the flag set, the image is also stored under the incoming item unless that same
		// array is already there, and the returned id then becomes the incoming item's id even if
		// the steps above found a different one.
		if (headerFooterImage && !headerFooterImages.containsValue(image))
		{
			headerFooterImages.put(relationshipItem, image);
			id = relationshipItem.getID();
		}
		
		return id;
	}
	
	/**
	 * Follows the same identity-then-target scheme as addImage, but has no header/footer step.
	 */
	public String addFont(RelationshipItem relationshipItem, byte[] font)
	{
		String id = null;
		
		if (fonts.containsValue(font))
		{
			for (RelationshipItem relationshipItemKey : fonts.keySet())
			{
				if (font == fonts.get(relationshipItemKey))
				{
					id = relationshipItemKey.getID();
					break;
				}
			}
		}
		else
		{
			boolean addNew = true;
			
			for (RelationshipItem relationshipItemKey : fonts.keySet())
			{
				if (relationshipItem.getTarget().equals(relationshipItemKey.getTarget()))
				{
					addNew = false;
					id = relationshipItemKey.getID();
					break;
				}
			}
			
			if (addNew)
			{
				fonts.put(relationshipItem, font);
				id = relationshipItem.getID();
			}
		}
		
		return id;
	}
	
	/**
	 * Uses the same scheme, but Object values are compared by their own equals in containsValue
	 * and by identity in the key search, so an equal but different object leaves id null.
	 */
	public String addChart(RelationshipItem relationshipItem, Object chart)
	{
		String id = null;
		
		if (charts.containsValue(chart))
		{
			for (RelationshipItem relationshipItemKey : charts.keySet())
			{
				if (chart == charts.get(relationshipItemKey))
				{
					id = relationshipItemKey.getID();
					break;
				}
			}
		}
		else
		{
			boolean addNew = true;
			
			for (RelationshipItem relationshipItemKey : charts.keySet())
			{
				if (relationshipItem.getTarget().equals(relationshipItemKey.getTarget()))
				{
					addNew = false;
					id = relationshipItemKey.getID();
					break;
				}
			}
			
			if (addNew)
			{
				charts.put(relationshipItem, chart);
				id = relationshipItem.getID();
			}
		}
		
		return id;
	}
	
	/**
	 * Same scheme and caveat as addChart, applied to the diagrams map.
	 */
	public String addDiagram(RelationshipItem relationshipItem, Object diagram)
	{
		String id = null;
		
		if (diagrams.containsValue(diagram))
		{
			for (RelationshipItem relationshipItemKey : diagrams.keySet())
			{
				if (diagram == diagrams.get(relationshipItemKey))
				{
					id = relationshipItemKey.getID();
					break;
				}
			}
		}
		else
		{
			boolean addNew = true;
			
			for (RelationshipItem relationshipItemKey : diagrams.keySet())
			{
				if (relationshipItem.getTarget().equals(relationshipItemKey.getTarget()))
				{
					addNew = false;
					id = relationshipItemKey.getID();
					break;
				}
			}
			
			if (addNew)
			{
				diagrams.put(relationshipItem, diagram);
				id = relationshipItem.getID();
			}
		}
		
		return id;
	}
	
	/**
	 * Same scheme as addChart, followed by the header/footer step that addImage uses, which is
	 * controlled by its own flag.
	 */
	public String addEmbeddedOleObject(RelationshipItem relationshipItem, Object oleObject)
	{
		String id = null;
		
		if (embeddedOleObjects.containsValue(oleObject))
		{
			for (RelationshipItem relationshipItemKey : embeddedOleObjects.keySet())
			{
				if (oleObject == embeddedOleObjects.get(relationshipItemKey))
				{
					id = relationshipItemKey.getID();
					break;
				}
			}
		}
		else
		{
			boolean addNew = true;
			
			for (RelationshipItem relationshipItemKey : embeddedOleObjects.keySet())
			{
				if (relationshipItem.getTarget().equals(relationshipItemKey.getTarget()))
				{
					addNew = false;
					id = relationshipItemKey.getID();
					break;
				}
			}
			
			if (addNew)
			{
				embeddedOleObjects.put(relationshipItem, oleObject);
				id = relationshipItem.getID();
			}
		}
		
		if (headerFooterEmbeddedOleObject && !headerFooterEmbeddedOleObjects.containsValue(oleObject))
		{
			headerFooterEmbeddedOleObjects.put(relationshipItem, oleObject);
			id = relationshipItem.getID();
		}
		
		return id;
	}
	
	/**
	 * Returns the live list as a raw List, so callers add to it directly.
	 */
	public List getHyperlinks()
	{
		return hyperlinks;
	}
	
	/**
	 * All map getters return the live maps; entries added through them skip the deduplication in
	 * the add methods.
	 */
	public HashMap<RelationshipItem, byte[]> getEmbeddedChartObjects()
	{
		return embeddedChartObjects;
	}
	
	public HashMap<RelationshipItem, Object> getEmbeddedOleObjects()
	{
		return embeddedOleObjects;
	}
	
	public HashMap<RelationshipItem, Object> getCharts()
	{
		return charts;
	}
	
	public HashMap<RelationshipItem, Object> getDiagrams()
	{
		return diagrams;
	}
	
	public HashMap<RelationshipItem, byte[]> getFonts()
	{
		return fonts;
	}
	
	public HashMap<RelationshipItem, byte[]> getImages()
	{
		return images;
	}
	
	public HashMap<RelationshipItem, Object> getHeaderFooterEmbeddedOleObjects()
	{
		return headerFooterEmbeddedOleObjects;
	}
	
	public HashMap<RelationshipItem, byte[]> getHeaderFooterImages()
	{
		return headerFooterImages;
	}
	
	public HashMap<String, Object> getHeaders()
	{
		return headers;
	}
	
	public HashMap<String, Object> getFooters()
	{
		return footers;
	}

	public Object getRecipients() {
		return recipients;
	}
	
	public void setRecipients(Object object) {
		this.recipients = object;
	}
	
	public Object getRecipientsRelationshipItem() {
		return recipientsRelationshipItem;
	}
	
	public void setRecipientsRelationshipItem(Object object) {
		this.recipientsRelationshipItem = object;
	}
	
	public boolean isHeaderFooterEmbeddedOleObject() {
		return headerFooterEmbeddedOleObject;
	}

	public void setHeaderFooterEmbeddedOleObject(boolean headerFooterEmbeddedOleObject) {
		this.headerFooterEmbeddedOleObject = headerFooterEmbeddedOleObject;
	}

	public boolean isHeaderFooterImage() {
		return headerFooterImage;
	}

	public void setHeaderFooterImage(boolean headerFooterImage) {
		this.headerFooterImage = headerFooterImage;
	}

	public Object getSourceRelationshipItem() {
		return sourceRelationshipItem;
	}

	public void setSourceRelationshipItem(Object sourceRelationshipItem) {
		this.sourceRelationshipItem = sourceRelationshipItem;
	}
	
	public Object getDataSourceFilePathRelationshipItem() {
		return dataSourceFilePathRelationshipItem;
	}

	public void setDataSourceFilePathRelationshipItem(Object dataSourceFilePathRelationshipItem) {
		this.dataSourceFilePathRelationshipItem = dataSourceFilePathRelationshipItem;
	}

	public Object getAttachedTemplateRelationshipItem() {
		return attachedTemplateRelationshipItem;
	}

	public void setAttachedTemplateRelationshipItem(Object attachedTemplateRelationshipItem) {
		this.attachedTemplateRelationshipItem = attachedTemplateRelationshipItem;
	}

	public Object getManifest() {
		return manifest;
	}

	public void setManifest(Object manifest) {
		this.manifest = manifest;
	}

	public HashMap<String, byte[]> getOdfImages() {
		return odfImages;
	}

	public HashMap<String, byte[]> getOleObjects() {
		return oleObjects;
	}

	public HashMap<String, String> getEmbeddedDocuments() {
		return embeddedDocuments;
	}

}
