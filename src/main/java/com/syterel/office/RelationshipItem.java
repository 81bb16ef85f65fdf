/*
 * Holds one relationship entry: its Id, Type, Target and TargetMode strings. An entry is either
 * filled by the constructors and setters, or read from a reader placed on a Relationship start
 * element. clone copies all four fields. toString writes a self-closing element that carries only
 * the attributes that are not null.
 */
package com.syterel.office;

import com.syterel.xml.stream.XMLStreamException;

public class RelationshipItem 
{
	private String id;
	private String type;
	private String target;
	private String targetMode;
	
	public RelationshipItem()
	{
		
	}
	
	public RelationshipItem(String type)
	{
		this.type = type;
	}
	
	public RelationshipItem(String type, String target)
	{
		this.type = type;
		this.target = target;
	}
	
	public RelationshipItem(String type, String target, String targetMode)
	{
		this.type = type;
		this.target = target;
		this.targetMode = targetMode;
	}
	
	
	/**
	 * The reader must sit on a Relationship start element; on return it sits on the matching end
	 * element, which the caller's loop then moves past.
	 */
	public RelationshipItem(InternalXMLStreamReader reader) throws XMLStreamException
	{
		parse(reader);
	}
	
	private void parse(InternalXMLStreamReader reader) throws XMLStreamException
	{
		// A missing attribute leaves its field null; the null namespace argument matches the
		// attribute by local name alone.
		id = reader.get().getAttributeValue(null, "Id");
		type = reader.get().getAttributeValue(null, "Type");
		target = reader.get().getAttributeValue(null, "Target");
		targetMode = reader.get().getAttributeValue(null, "TargetMode");
		
		// Skips any content inside the element until the end tag in the relationships namespace
		// arrives, so the outer parse loop never sees this entry's children as new entries.
		while (!reader.get().isEndElement() || reader.get().getLocalName() == null || reader.get().getNamespaceURI() == null ||
				!reader.get().getLocalName().equals("Relationship") || !reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/package/2006/relationships")) 
		{
			reader.get().next();
		}
	}
	
	public RelationshipItem clone()
	{
		RelationshipItem item = new RelationshipItem();
		
		item.id = this.id;
		item.target = this.target;
		item.targetMode = this.targetMode;
		item.type = this.type;
		
		return item;
	}
	
	/**
	 * Attributes are always written in the order Id, Type, Target, TargetMode. Only Target goes
	 * through Util.encodeEscapeCharacters; the others are written as stored. Example: type "t" and
	 * target "media/a.png" give <Relationship Type="t" Target="media/a.png"/>.
	 */
	public String toString()
	{
		String s = "";
		
		if (id != null)
        {
			s = s + " Id=\"" + id + "\"";
        }
		
		if (type != null)
        {
			s = s + " Type=\"" + type + "\"";
        }
		
		if (target != null)
        {
			s = s + " Target=\"" + Util.encodeEscapeCharacters(target) + "\"";
        }
		
		if (targetMode != null)
        {
			s = s + " TargetMode=\"" + targetMode + "\"";
        }
		
		return "<Relationship" + s + "/>";
	}

	public String getID()
	{
		return id;
	}

	public void setID(String id)
	{
		this.id = id;
	}

	public String getType()
	{
		return type;
	}

	public void setType(String type)
	{
		this.type = type;
	}

	public String getTarget()
	{
		return target;
	}

	public void setTarget(String target)
	{
		this.target = target;
	}

	public String getTargetMode()
	{
		return targetMode;
	}

	public void setTargetMode(String targetMode)
	{
		this.targetMode = targetMode;
	}
	
}
