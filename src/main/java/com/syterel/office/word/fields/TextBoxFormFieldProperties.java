/*
 * Reads the text-input settings of a form field from the streamed WordprocessingML children of
 * w:textInput, and writes them back as XML. The package-private constructor pulls events from the
 * shared reader until the closing w:textInput. toString serializes whatever is set, omitting unset
 * parts, and isEmptyTextInput recognises output in which nothing was set, so that output can be
 * treated as absent. clone copies all four settings.
 */
package com.syterel.office.word.fields;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.office.word.WordEnumUtil;
import com.syterel.xml.stream.XMLStreamException;

public class TextBoxFormFieldProperties 
{
	private String defaultValue;
    private String format;
    /**
     * -1 means no limit was given; toString writes w:maxLength only for 0 or more.
     */
    private int maxLength = -1;
    /**
     * NONE means no type was given; toString then omits w:type.
     */
    private TextBoxFormFieldType type = TextBoxFormFieldType.NONE;
    
	public TextBoxFormFieldProperties()
	{
		
	}
	
	/**
	 * Expects the reader to be positioned inside a w:textInput element; it returns with the reader
	 * still on that element's end event.
	 */
	TextBoxFormFieldProperties(InternalXMLStreamReader reader) throws XMLStreamException
	{
		readProperties(reader);
	}
	
	private void readProperties(InternalXMLStreamReader reader) throws XMLStreamException 
	{
		// Each pass checks the current event, then advances with next(). The only way out is the
		// end-element test, so a document missing the closing tag keeps reading until the reader
		// itself fails.
		while (true) 
		{
			// Every test checks that the local name and namespace are non-null before calling
			// equals, and requires the w namespace (Util.W), so same-named elements from other
			// namespaces are skipped.
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("default") && reader.get().getNamespaceURI().equals(Util.W))
			{
				defaultValue = reader.get().getAttributeValue(Util.W, "val");
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("format") && reader.get().getNamespaceURI().equals(Util.W))
			{
				format = reader.get().getAttributeValue(Util.W, "val");
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("maxLength") && reader.get().getNamespaceURI().equals(Util.W))
			{
				String maxLengthText = reader.get().getAttributeValue(Util.W, "val");
				
				if (maxLengthText != null && maxLengthText.length() > 0)
				{
					// Integer.parseInt throws NumberFormatException for non-numeric text, which
					// ends the read. An empty or absent attribute leaves -1.
					maxLength = Integer.parseInt(maxLengthText);
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("type") && reader.get().getNamespaceURI().equals(Util.W))
			{
				String typeText = reader.get().getAttributeValue(Util.W, "val");
				
				if (typeText != null && typeText.length() > 0)
				{
					// The string is mapped to the enum through WordEnumUtil; an absent or empty
					// attribute keeps NONE.
					type = WordEnumUtil.parseTextBoxFormFieldType(typeText);
				}
			}
			
			// This test runs after the start-element checks and before next(), so the reader is
			// not advanced past the closing tag.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("textInput") && reader.get().getNamespaceURI().equals(Util.W)) 
			{
				break;
			}
			
			reader.get().next();
		}
	}

	public TextBoxFormFieldProperties clone()
    {
        TextBoxFormFieldProperties myClone = new TextBoxFormFieldProperties();

        myClone.defaultValue = defaultValue;
        myClone.format = format;
        myClone.maxLength = maxLength;
        myClone.type = type;

        return myClone;
    }

    public String toString()
    {
        String propertiesString = "<w:textInput>";

        // Children are written in the fixed order type, default, maxLength, format, whatever order
        // they were read in.
        if (type != TextBoxFormFieldType.NONE)
        {
            propertiesString += "<w:type w:val=\"" + WordEnumUtil.parseTextBoxFormFieldType(type) + "\" />";
        }

        if (defaultValue != null)
        {
            // Free-text values go through Util.encodeEscapeCharacters before being placed inside
            // the attribute quotes; maxLength is numeric and is written directly.
            propertiesString += "<w:default w:val=\"" + Util.encodeEscapeCharacters(defaultValue) + "\" />";
        }

        if (maxLength >= 0)
        {
            propertiesString += "<w:maxLength w:val=\"" + maxLength + "\" />";
        }

        if (format != null)
        {
            propertiesString += "<w:format w:val=\"" + Util.encodeEscapeCharacters(format) + "\" />";
        }

        propertiesString += "</w:textInput>";

        return propertiesString;
    }

    /**
     * Matches exactly what toString returns when type is NONE, both strings are null and maxLength
     * is negative. Any whitespace difference or extra child makes it return false.
     */
    static boolean isEmptyTextInput(String value)
    {
        if (value.equals("<w:textInput></w:textInput>"))
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    public String getDefault()
    {
        return defaultValue;
    }

    public void setDefault(String defaultValue)
    {
        this.defaultValue = defaultValue;
    }

    public String getFormat()
    {
        return format;
    }

    public void setFormat(String format)
    {
        this.format = format;
    }

    public int getMaxLength()
    {
        return maxLength;
    }

    public void setMaxLength(int maxLength)
    {
        this.maxLength = maxLength;
    }

    public TextBoxFormFieldType getType()
    {
        return type;
    }

    public void setType(TextBoxFormFieldType type)
    {
        this.type = type;
    }
}
