/*
 * Holds the paragraph formatting for a DrawingML list style: a default entry plus one entry for
 * each list level from 1 to 9, each a TextParagraphProperties. The reader constructor walks the
 * stream until the lstStyle end tag. It hands each recognized child element to a
 * TextParagraphProperties parser, along with that element's name. Any slot not found in the input
 * keeps its empty default. clone copies each slot deeply, and toString writes the slots back in
 * the fixed order defPPr, then lvl1pPr to lvl9pPr, dropping those that
 * TextParagraphProperties.isEmpty rejects.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class TextListStyle 
{
	/**
	 * Every slot starts as an empty TextParagraphProperties. That lets toString call toXml on each
	 * without a null check, and a level absent from the input is still a usable object for
	 * callers.
	 */
	private TextParagraphProperties defaultParagraphStyle = new TextParagraphProperties();
    private TextParagraphProperties listLevel1TextStyle = new TextParagraphProperties();
    private TextParagraphProperties listLevel2TextStyle = new TextParagraphProperties();
    private TextParagraphProperties listLevel3TextStyle = new TextParagraphProperties();
    private TextParagraphProperties listLevel4TextStyle = new TextParagraphProperties();
    private TextParagraphProperties listLevel5TextStyle = new TextParagraphProperties();
    private TextParagraphProperties listLevel6TextStyle = new TextParagraphProperties();
    private TextParagraphProperties listLevel7TextStyle = new TextParagraphProperties();
    private TextParagraphProperties listLevel8TextStyle = new TextParagraphProperties();
    private TextParagraphProperties listLevel9TextStyle = new TextParagraphProperties();
	
	/**
	 * Builds a style with all ten slots empty; clone uses it as the target before replacing each
	 * slot.
	 */
	public TextListStyle()
	{
		
	}
	
	/**
	 * Expects the reader to be at or inside an lstStyle element in the DrawingML main namespace.
	 * Parsing stops only on that element's end tag, so the stream must contain one.
	 */
	public TextListStyle(InternalXMLStreamReader reader) throws XMLStreamException
	{
		readListStyle(reader);
	}
	
	/**
	 * Each pass inspects the current event once. A matching start element replaces the
	 * corresponding slot with a parser built on the same reader. The end-tag test then runs on
	 * whatever event is current, and the reader advances one event only if that is not the
	 * lstStyle end tag. Local name and namespace must both match, and each is null-checked so a
	 * null never reaches equals. On return the reader sits on the lstStyle end tag. For example,
	 * starting on an empty <a:lstStyle/>, the first pass matches nothing, next() reaches the end
	 * tag, and the second pass breaks.
	 */
	private void readListStyle(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while(true)
		{
			if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("defPPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				// The element name is passed on so the same TextParagraphProperties parser can
				// serve the default entry and all nine level entries.
				defaultParagraphStyle = new TextParagraphProperties(reader, "defPPr");
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("lvl1pPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				listLevel1TextStyle = new TextParagraphProperties(reader, "lvl1pPr");
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("lvl2pPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				listLevel2TextStyle = new TextParagraphProperties(reader, "lvl2pPr");
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("lvl3pPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				listLevel3TextStyle = new TextParagraphProperties(reader, "lvl3pPr");
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("lvl4pPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				listLevel4TextStyle = new TextParagraphProperties(reader, "lvl4pPr");
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("lvl5pPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				listLevel5TextStyle = new TextParagraphProperties(reader, "lvl5pPr");
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("lvl6pPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				listLevel6TextStyle = new TextParagraphProperties(reader, "lvl6pPr");
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("lvl7pPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				listLevel7TextStyle = new TextParagraphProperties(reader, "lvl7pPr");
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("lvl8pPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				listLevel8TextStyle = new TextParagraphProperties(reader, "lvl8pPr");
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("lvl9pPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				listLevel9TextStyle = new TextParagraphProperties(reader, "lvl9pPr");
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				// The extension list is not stored. This loop advances while the current event is
				// a non-end event named extLst in this namespace, which moves the reader off the
				// extLst start tag before the end-tag test below.
				while(true)
				{
					if(!reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
					{
						reader.get().next();
					}
					else
					{
						break;
					}
				}
			}
			
			// This check comes after the branches rather than before them. That way a child parser
			// that leaves the reader on the lstStyle end tag still ends the loop, instead of
			// next() stepping past it.
			if(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("lstStyle") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				break;
			}
			
			// Advances exactly one event per pass; all matching above uses the event that was
			// current when the pass began.
			reader.get().next();
		}
	}
	
	@Override
	public TextListStyle clone()
	{
		// The fresh instance already has empty slots, so a null slot here leaves the copy with an
		// empty default rather than null.
		TextListStyle textListStyle = new TextListStyle();
		
		if(defaultParagraphStyle != null)
		{
			// Each slot is cloned rather than shared, so editing the copy's levels leaves this
			// style unchanged.
			textListStyle.defaultParagraphStyle = defaultParagraphStyle.clone();
		}
		
		if(listLevel1TextStyle != null)
		{
			textListStyle.listLevel1TextStyle = listLevel1TextStyle.clone();
		}
		
		if(listLevel2TextStyle != null)
		{
			textListStyle.listLevel2TextStyle = listLevel2TextStyle.clone();
		}
		
		if(listLevel3TextStyle != null)
		{
			textListStyle.listLevel3TextStyle = listLevel3TextStyle.clone();
		}
		
		if(listLevel4TextStyle != null)
		{
			textListStyle.listLevel4TextStyle = listLevel4TextStyle.clone();
		}
		
		if(listLevel5TextStyle != null)
		{
			textListStyle.listLevel5TextStyle = listLevel5TextStyle.clone();
		}
		
		if(listLevel6TextStyle != null)
		{
			textListStyle.listLevel6TextStyle = listLevel6TextStyle.clone();
		}
		
		if(listLevel7TextStyle != null)
		{
			textListStyle.listLevel7TextStyle = listLevel7TextStyle.clone();
		}
		
		if(listLevel8TextStyle != null)
		{
			textListStyle.listLevel8TextStyle = listLevel8TextStyle.clone();
		}
		
		if(listLevel9TextStyle != null)
		{
			textListStyle.listLevel9TextStyle = listLevel9TextStyle.clone();
		}
	    
	    return textListStyle;
	}
	
	@Override
	public String toString()
	{
		// Builds the XML by string concatenation with the a: prefix written literally. The wrapper
		// is always emitted, so if isEmpty rejects every slot the result is
		// <a:lstStyle></a:lstStyle>.
		String xml = "<a:lstStyle>";
		
		// isEmpty receives the produced string together with the same tag name used to produce it.
		// Example: if only level 2 passes the test, the result is <a:lstStyle>, then the lvl2pPr
		// XML, then </a:lstStyle>.
		String s = defaultParagraphStyle.toXml("defPPr");
		
		if(!TextParagraphProperties.isEmpty(s, "defPPr"))
		{
			xml = xml + s;
		}
		
		s = listLevel1TextStyle.toXml("lvl1pPr");
		
		if(!TextParagraphProperties.isEmpty(s, "lvl1pPr"))
		{
			xml = xml + s;
		}
		
		s = listLevel2TextStyle.toXml("lvl2pPr");
		
		if(!TextParagraphProperties.isEmpty(s, "lvl2pPr"))
		{
			xml = xml + s;
		}
		
		s = listLevel3TextStyle.toXml("lvl3pPr");
		
		if(!TextParagraphProperties.isEmpty(s, "lvl3pPr"))
		{
			xml = xml + s;
		}
		
		s = listLevel4TextStyle.toXml("lvl4pPr");
		
		if(!TextParagraphProperties.isEmpty(s, "lvl4pPr"))
		{
			xml = xml + s;
		}
		
		s = listLevel5TextStyle.toXml("lvl5pPr");
		
		if(!TextParagraphProperties.isEmpty(s, "lvl5pPr"))
		{
			xml = xml + s;
		}
		
		s = listLevel6TextStyle.toXml("lvl6pPr");
		
		if(!TextParagraphProperties.isEmpty(s, "lvl6pPr"))
		{
			xml = xml + s;
		}
		
		s = listLevel7TextStyle.toXml("lvl7pPr");
		
		if(!TextParagraphProperties.isEmpty(s, "lvl7pPr"))
		{
			xml = xml + s;
		}
		
		s = listLevel8TextStyle.toXml("lvl8pPr");
		
		if(!TextParagraphProperties.isEmpty(s, "lvl8pPr"))
		{
			xml = xml + s;
		}
		
		s = listLevel9TextStyle.toXml("lvl9pPr");
		
		if(!TextParagraphProperties.isEmpty(s, "lvl9pPr"))
		{
			xml = xml + s;
		}
		
		xml = xml + "</a:lstStyle>";
		
		return xml;
	}
	
	/**
	 * The getters return the live slot objects, so changes made through them alter what toString
	 * emits and what clone copies.
	 */
	public TextParagraphProperties getDefaultParagraphStyle()
	{
		return defaultParagraphStyle;
	}
	
	public TextParagraphProperties getListLevel1TextStyle()
	{
		return listLevel1TextStyle;
	}
	
	public TextParagraphProperties getListLevel2TextStyle()
	{
		return listLevel2TextStyle;
	}
	
	public TextParagraphProperties getListLevel3TextStyle()
	{
		return listLevel3TextStyle;
	}
	
	public TextParagraphProperties getListLevel4TextStyle()
	{
		return listLevel4TextStyle;
	}
	
	public TextParagraphProperties getListLevel5TextStyle()
	{
		return listLevel5TextStyle;
	}
	
	public TextParagraphProperties getListLevel6TextStyle()
	{
		return listLevel6TextStyle;
	}
	
	public TextParagraphProperties getListLevel7TextStyle()
	{
		return listLevel7TextStyle;
	}
	
	public TextParagraphProperties getListLevel8TextStyle()
	{
		return listLevel8TextStyle;
	}
	
	public TextParagraphProperties getListLevel9TextStyle()
	{
		return listLevel9TextStyle;
	}
}
