/*
 * Models a DrawingML text paragraph as three parts: its paragraph properties, an ordered list of
 * content items (runs, line breaks and fields), and the run properties of the paragraph end mark.
 * The reader constructor scans events until the p end tag. It appends each br, fld and r child to
 * the content list in document order, and replaces the matching properties object when pPr or
 * endParaRPr appears. toString rebuilds the a:p element from these same three parts, and clone
 * copies each part deeply. Most public accessors forward to the paragraph properties object, so a
 * setter changes what toString later emits.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

public class TextParagraph
{
	/**
	 * Both property objects start as fresh instances, so clone and toString can dereference them
	 * even when the input had no pPr or endParaRPr element.
	 */
	private EndParagraphTextRunProperties endParagraphRunProperties = new EndParagraphTextRunProperties();
	private TextParagraphProperties paragraphProperties = new TextParagraphProperties();
	/**
	 * Keeps runs, breaks and fields in document order, which toString reproduces.
	 */
	private List<ITextParagraphContent> content = new ArrayList<ITextParagraphContent>();
	
	public TextParagraph()
	{
		
	}
	
	/**
	 * The reader should be at or inside a p element in the DrawingML main namespace; the loop ends
	 * only at that element's end tag.
	 */
	public TextParagraph(InternalXMLStreamReader reader) throws XMLStreamException
	{
		readParagraph(reader);
	}
	
	/**
	 * Each pass tests the current event once against the five child names, requiring both local
	 * name and namespace to match. It then checks for the p end tag, and only after that advances
	 * one event. Because the end-tag test follows the branches, a child parser that stops on the p
	 * end tag still ends the loop. Other children are not stored; the scan steps through them one
	 * event at a time. A repeated pPr or endParaRPr replaces the earlier one, while each repeated
	 * br, fld or r adds another item.
	 */
	private void readParagraph(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while(true)
		{
		    if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("br") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				content.add(new TextLineBreak(reader));
		    }
		    else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("endParaRPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
		    	endParagraphRunProperties = new EndParagraphTextRunProperties(reader);
			}
		    else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("fld") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
		    	content.add(new TextField(reader));
		    }
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("pPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				// The tag name tells the shared TextParagraphProperties parser which element it is
				// reading.
				paragraphProperties = new TextParagraphProperties(reader, "pPr");
			}
		    else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("r") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
		    	content.add(new TextRun(reader));
		    }
		
			if(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("p") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				break;
			}
			
			reader.get().next();
		}
	}
	
	@Override
	public TextParagraph clone()
	{
		// Every part is cloned, including each content item through its own clone, so edits to the
		// copy do not reach this paragraph.
		TextParagraph paragraph = new TextParagraph();
		
		paragraph.endParagraphRunProperties = endParagraphRunProperties.clone();
		paragraph.paragraphProperties = paragraphProperties.clone();
	    
		for(ITextParagraphContent item : content)
	    {
	    	paragraph.content.add(item.clone());
	    }
	    
	    return paragraph;
	}
	
	@Override
	public String toString()
	{
		// Output order is pPr, then the content items, then endParaRPr, which is the order
		// DrawingML requires inside a:p.
		String xml = "<a:p>";
		
		String pPr = paragraphProperties.toXml("pPr");
		
    	// pPr is left out when TextParagraphProperties.isEmpty judges the string produced for the
    	// pPr tag to be empty.
    	if(!TextParagraphProperties.isEmpty(pPr, "pPr"))
    	{
    		xml = xml + pPr;
    	}

    	for(int i = 0; i < content.size(); ++i)
    	{
    		xml = xml + content.get(i).toString();
    	}
    	
    	// End-mark properties are serialized through their own toString rather than a tag-named
    	// toXml, and are tested with the one-argument isEmpty. Example: one run plus non-empty end
    	// properties yields <a:p>, the run's XML, the endParaRPr XML, then </a:p>.
    	String rPr = endParagraphRunProperties.toString();
   
    	if(!EndParagraphTextRunProperties.isEmpty(rPr))
    	{
    		xml = xml + rPr;
    	}
    	
    	xml = xml + "</a:p>";
    	
    	return xml;
	}
	
	/**
	 * Returns the live list, so items added or removed here change what toString and clone
	 * produce.
	 */
	public List<ITextParagraphContent> getContent()
	{
		return content;
	}
	
	public EndParagraphTextRunProperties getEndParagraphTextRunProperties()
	{
		return endParagraphRunProperties;
	}
	
	/**
	 * This and the following accessors forward to paragraphProperties. Values set and read through
	 * the paragraph therefore live in the same object that toString serializes as pPr.
	 */
	public TextSpacing getLineSpacing()
	{
		return paragraphProperties.getLineSpacing();
	}
	
	public void setLineSpacing(TextSpacing value)
	{
		paragraphProperties.setLineSpacing(value);
	}
	
	public TextSpacing getSpaceBefore()
	{
		return paragraphProperties.getSpaceBefore();
	}
	
	public void setSpaceBefore(TextSpacing value)
	{
		paragraphProperties.setSpaceBefore(value);
	}
	
	public TextSpacing getSpaceAfter()
	{
		return paragraphProperties.getSpaceAfter();
	}
	
	public void setSpaceAfter(TextSpacing value)
	{
		paragraphProperties.setSpaceAfter(value);
	}
	
	public TextBulletColor getTextBulletColor()
	{
		return paragraphProperties.getTextBulletColor();
	}
	
	public void setTextBulletColor(TextBulletColor value)
	{
		paragraphProperties.setTextBulletColor(value);
	}
	
	public TextBulletSize getTextBulletSize()
	{
		return paragraphProperties.getTextBulletSize();
	}
	
	public void setTextBulletSize(TextBulletSize value)
	{
		paragraphProperties.setTextBulletSize(value);
	}
	
	public TextBulletTypeface getTextBulletTypeface()
	{
		return paragraphProperties.getTextBulletTypeface();
	}
	
	public void setTextBulletTypeface(TextBulletTypeface value)
	{
		paragraphProperties.setTextBulletTypeface(value);
	}
	
	public TextBullet getTextBullet()
	{
		return paragraphProperties.getTextBullet();
	}
	
	public void setTextBullet(TextBullet value)
	{
		paragraphProperties.setTextBullet(value);
	}
	
	public List<TabStop> getTabStops()
	{
		return paragraphProperties.getTabStops();
	}
	
	public DefaultTextRunProperties getDefaultTextRunProperties()
	{
		return paragraphProperties.getDefaultTextRunProperties();
	}
	
	public TextAlignmentType getAlignment()
	{
		return paragraphProperties.getAlignment();
	}
	
	public void setAlignment(TextAlignmentType value)
	{
		paragraphProperties.setAlignment(value);
	}
	
	public int getDefaultTabSize()
	{
		return paragraphProperties.getDefaultTabSize();
	}
	
	public void setDefaultTabSize(int value)
	{
		paragraphProperties.setDefaultTabSize(value);
	}
	
	public boolean isEastAsianLineBreak()
	{
		return paragraphProperties.isEastAsianLineBreak();
	}
	
	public void setEastAsianLineBreak(boolean value)
	{
		paragraphProperties.setEastAsianLineBreak(value);
	}
	
	public TextFontAlignmentType getFontAlignment()
	{
		return paragraphProperties.getFontAlignment();
	}
	
	public void setFontAlignment(TextFontAlignmentType value)
	{
		paragraphProperties.setFontAlignment(value);
	}
	
	public boolean isHangingPunctuation()
	{
		return paragraphProperties.isHangingPunctuation();
	}
	
	public void setHangingPunctuation(boolean value)
	{
		paragraphProperties.setHangingPunctuation(value);
	}
	
	public int getIndent()
	{
		return paragraphProperties.getIndent();
	}
	
	public void setIndent(int value)
	{
		paragraphProperties.setIndent(value);
	}
	
	public boolean isLatinLineBreak()
	{
		return paragraphProperties.isLatinLineBreak();
	}
	
	public void setLatinLineBreak(boolean value)
	{
		paragraphProperties.setLatinLineBreak(value);
	}
	
	public TextIndentLevelType getLevel()
	{
		return paragraphProperties.getLevel();
	}
	
	public void setLevel(TextIndentLevelType value)
	{
		paragraphProperties.setLevel(value);
	}
	
	public int getLeftMargin()
	{
		return paragraphProperties.getLeftMargin();
	}
	
	public void setLeftMargin(int value)
	{
		paragraphProperties.setLeftMargin(value);
	}
	
	public int getRightMargin()
	{
		return paragraphProperties.getRightMargin();
	}
	
	public void setRightMargin(int value)
	{
		paragraphProperties.setRightMargin(value);
	}
	
	public boolean isRightToLeft()
	{
		return paragraphProperties.isRightToLeft();
	}
	
	public void setRightToLeft(boolean value)
	{
		paragraphProperties.setRightToLeft(value);
	}
}
