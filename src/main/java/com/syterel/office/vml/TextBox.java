/*
 * Models a VML text box element. It reads the element's attributes and nested Word text box
 * content from a stream reader, can deep-copy itself, and writes itself back as v:textbox markup.
 * The reading constructor must be called while the reader sits on the textbox start element,
 * because attributes are taken from the current event before the loop walks forward. Nested
 * content is handed to TextBoxContent, and toString emits that content only when its list is
 * non-empty.
 */
package com.syterel.office.vml;

import com.syterel.office.IContentElement;
import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.office.word.IBlockElement;
import com.syterel.office.word.TextBoxContent;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

//Represents the text box data

public class TextBox implements IShapeElement, IVmlElement
{
	private String id;
	private String inset;
	/**
	 * Stays NONE unless an o:insetmode attribute with text is read; toString omits the attribute
	 * while it is NONE.
	 */
	private InsetMode insetMode = InsetMode.NONE;
	private boolean singleClick; 
	private ShapeStyle style;
	/**
	 * Starts as an empty TextBoxContent, so getContent and toString also work on a box built with
	 * the no-argument constructor.
	 */
	private TextBoxContent content = new TextBoxContent();
	
	public TextBox()
	{
		
	}
	
	public TextBox(InternalXMLStreamReader reader) throws XMLStreamException
	{		
		readTextBox(reader);
	}
	
	private void readTextBox(InternalXMLStreamReader reader) throws XMLStreamException
	{
		// Attributes come from the current event, so the reader must be on the textbox start
		// element; id and inset stay null when absent.
		id = reader.get().getAttributeValue(null, "id"); 
		inset = reader.get().getAttributeValue(null, "inset");
		
		String insetModeString = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "insetmode");
		String singleClickString = reader.get().getAttributeValue("urn:schemas-microsoft-com:office:office", "singleclick");
		String styleString = reader.get().getAttributeValue(null, "style");
		
		// An empty attribute value is treated like a missing one and leaves the default in place.
		if(insetModeString != null && insetModeString.length() > 0)
		{
			insetMode = AttributeValueConverter.parseInsetMode(insetModeString); 
		}
		
		if(singleClickString != null && singleClickString.length() > 0)
		{
			singleClick = AttributeValueConverter.parseBoolean(singleClickString);
		}
		
		if(styleString != null && styleString.length() > 0)
		{
			style = new ShapeStyle(styleString);
		}
		
		// Walks events until the v:textbox end element in the VML namespace; a txbxContent start
		// element in the Word namespace met on the way is parsed by TextBoxContent, which replaces
		// the default content.
		while(true)
		{
			if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("txbxContent") && reader.get().getNamespaceURI().equals(Util.W))
			{
				content = new TextBoxContent(reader);
			}
			
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("textbox") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml"))
            {
				break;
            }

            reader.get().next();
		}
	}
	
	@Override
	public List<IContentElement> getContentElements()
	{
		// Always returns a new empty list; the text box content is reachable only through
		// getContent.
		return new ArrayList<IContentElement>();
	}

	@Override
	public TextBox clone()
	{
		TextBox clone = new TextBox();
		
		clone.id = id;
		clone.inset = inset;
		clone.insetMode = insetMode;	
		clone.singleClick = singleClick;
		
		// Style and content are cloned rather than shared, so editing the copy leaves this box
		// unchanged.
		if(style != null)
		{
			clone.style = style.clone();
		}
		
		if(content != null)
		{
			clone.content = content.clone();
		}

		return clone;
	}

	@Override
	public String toString()
	{
		String str = "";

		if(id != null)
		{
			str = str + " id=\"" + Util.encodeEscapeCharacters(id) + "\"";
		} 
		
		// Style is written as ShapeStyle renders it, and skipped when that rendering is empty.
		if(style != null && style.toString().length() > 0)
		{
			str = str + " style=\"" + style.toString() + "\"";
		} 
		
		if(inset != null)
		{
			str  = str + " inset=\"" + Util.encodeEscapeCharacters(inset) + "\"";
		} 
		
		// singleclick is written only when true, so a false value comes back out as no attribute.
		if(singleClick == true)
		{
			str = str + " o:singleclick=\"true\"";
		}
		
		if(insetMode != InsetMode.NONE)
		{
			str = str + " o:insetmode=\"" + AttributeValueConverter.formatValue(insetMode) + "\"";
		}
		
		// Attributes are gathered first and wrapped afterwards; with only singleClick set and no
		// content the result is <v:textbox o:singleclick="true"></v:textbox>.
		str = "<v:textbox" + str + ">";
		
		if (content != null && content.getContent().size() > 0)
		{
			str += content.toString();
		}

		str = str + "</v:textbox>";

		return str;
	}
	
	public String getID()
	{
		return id;
	}

	public void setID(String id)
	{
		this.id = id;
	}

	public String getInset()
	{
		return inset;
	} 

	public void setInset(String inset)
	{
		this.inset = inset;
	}

	public InsetMode getInsetMode()
	{
		return insetMode;
	}

	public void setInsetMode(InsetMode insetMode)
	{
		this.insetMode = insetMode;
	}

	public boolean isSingleClick()
	{
		return singleClick;
	}

	public void setSingleClick(boolean singleClick)
	{
		this.singleClick = singleClick;
	}

	public ShapeStyle getStyle()
	{
		return style;
	}

	public void setStyle(ShapeStyle style)
	{
		this.style = style;
	}
	
	public List<IBlockElement> getContent()
	{
		return content.getContent();
	}
}
