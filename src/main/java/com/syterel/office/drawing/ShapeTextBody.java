/*
 * Reads a text body element from an XML stream into body properties, an optional list style and an
 * ordered list of paragraphs, and writes them back out as markup. The reading constructor walks
 * the events from the body's start element to its matching end. It hands each recognised child to
 * that child type's own reading constructor. clone deep-copies the parts through copyTo, and toXml
 * rebuilds the element from the same three parts in a fixed order.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

public class ShapeTextBody 
{
	/**
	 * Starts as a default instance and is only ever replaced by a parsed one, so copyTo and toXml
	 * use it without a null check; a body read with no bodyPr child still writes the default
	 * instance's markup.
	 */
	private TextBodyProperties textBodyProperties = new TextBodyProperties();
	private TextListStyle textListStyle;
	/**
	 * Paragraphs in document order; getParagraphs hands out this same list, so changes made
	 * through it show up in later clone and toXml results.
	 */
	private List<TextParagraph> paragraphs = new ArrayList<TextParagraph>();
	
	public ShapeTextBody()
	{
		
	}
	
	public ShapeTextBody(InternalXMLStreamReader reader) throws XMLStreamException
	{
		readTextBody(reader); 
	}
	
	private void readTextBody(InternalXMLStreamReader reader) throws XMLStreamException
	{
		// a:txBody, or a chart drawing's cdr:txBody: the body ends in the namespace it began in
		String namespace = reader.get().getNamespaceURI();

		// Expects the reader on the body's start element, and children it does not recognise are
		// stepped over one event at a time. After a child constructor returns, the end-element
		// test runs on whatever event that constructor left the reader at, before the reader
		// advances.
		while(true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("bodyPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) 
			{
				textBodyProperties = new TextBodyProperties(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("lstStyle") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) 
			{
				textListStyle = new TextListStyle(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("p") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) 
			{
				paragraphs.add(new TextParagraph(reader));
			}
			
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("txBody") && reader.get().getNamespaceURI().equals(namespace)) 
			{
				break;
			}

			reader.get().next();
		}
	}
	
	@Override
	public ShapeTextBody clone()
	{
		ShapeTextBody copy = new ShapeTextBody();
		copyTo(copy);

		return copy;
	}

	/**
	 * Protected and separate from clone, so code that already holds a fresh instance can fill it.
	 * Each part is cloned rather than shared, and an absent list style stays null in the copy.
	 */
	protected void copyTo(ShapeTextBody copy)
	{
		copy.textBodyProperties = textBodyProperties.clone();
		
		if (textListStyle != null) 
		{
			copy.textListStyle = textListStyle.clone();
		}
		
		for(TextParagraph next : paragraphs)
		{
			copy.paragraphs.add(next.clone());
		}
	}
	
	@Override
	public String toString()
	{
		return toXml("a:txBody");
	}

	/**
	 * Writes bodyPr, then lstStyle if present, then every paragraph in list order, which is the
	 * child sequence DrawingML defines for a text body. An empty paragraph list gives a body with
	 * no p children.
	 */
	protected String toXml(String qualifiedName)
	{
		String str = "<" + qualifiedName + ">"; //start node
		
		str += textBodyProperties.toString();
		
		if (textListStyle != null) 
		{
			str += textListStyle.toString();
		}
		
		for(int i = 0; i < paragraphs.size(); i++)
		{
			str += paragraphs.get(i).toString();
		}

		str += "</" + qualifiedName + ">";
		
		return str;
	}
	
	/**
	 * Represents the bodyPr element
	 * 
	 * @return Text Body Properties
	 * 
	 */
	public TextBodyProperties getTextBodyProperties()
	{
		return textBodyProperties;
	}
	
	/**
	 * Represents the lstStyle element
	 * 
	 * @return Text List Style
	 * 
	 */
	public TextListStyle getTextListStyle()
	{
		return textListStyle;
	}
	
	/**
	 * Represents the lstStyle element
	 * 
	 * @param value Text List Style
	 * 
	 */
	public void setTextListStyle(TextListStyle value)
	{
		textListStyle = value;
	}
	
	/**
	 * Represents the list of paragraph (p) elements
	 * 
	 * @return List of Text Paragraphs
	 * 
	 */
	public List<TextParagraph> getParagraphs()
	{
		return paragraphs;
	}
}
