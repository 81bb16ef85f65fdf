/*
 * Holds an accent's character and control properties, filled from an m:accPr element or set
 * directly, and serializes them back to m:accPr markup. Accent builds it through the
 * package-private reader constructor and reads and writes the character through it. Accent also
 * passes this class's toString output to isEmptyProperties to decide whether to write the block at
 * all.
 */
package com.syterel.office.word.math;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

public class AccentProperties 
{
	/**
	 * Zero means no character; toString writes m:chr only for values above 0x0000.
	 */
	private char character;
	private ControlProperties controlProperties = new ControlProperties();

	public AccentProperties()
	{
		
	}
	
	AccentProperties(InternalXMLStreamReader reader) throws XMLStreamException
	{
		readContent(reader);
	}

	/**
	 * Scans until the closing m:accPr. Only the first char of m:val is kept, so "ab" yields 'a'. A
	 * missing or empty value leaves the character as it was.
	 */
	private void readContent(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("chr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				String val = reader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");

				if (val != null && val.length() > 0)
				{
					character = val.charAt(0);
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("ctrlPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				controlProperties = new ControlProperties(reader);
			}
			
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("accPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				break;
			}
			
			reader.get().next();
		}
	}

	@Override
	public AccentProperties clone()
	{
		AccentProperties copy = new AccentProperties();
		copy.character = this.character;
		// Control properties go through clone() instead of being assigned by reference; the
		// primitive character is copied directly.
		copy.controlProperties = this.controlProperties.clone();

		return copy;
	}
	
	@Override
	public String toString()
	{
		String accentPropertiesString = "<m:accPr>";

		// The character is escaped through Util.encodeEscapeCharacters before it is placed inside
		// the attribute quotes.
		if (character > 0x0000)
		{
			accentPropertiesString = "<m:accPr><m:chr m:val=\"" + Util.encodeEscapeCharacters(String.valueOf(character)) + "\"/>";
		}

		String controlPropertiesString = controlProperties.toString();

		if (!ControlProperties.isEmptyProperties(controlPropertiesString))
		{
			accentPropertiesString += controlPropertiesString;
		}

		accentPropertiesString += "</m:accPr>";

		return accentPropertiesString;
	}
	
	/**
	 * Matches only the exact string toString produces with character 0 and empty control
	 * properties; any change to that output format must be mirrored here.
	 */
	static boolean isEmptyProperties(String value)
	{
		if (value.equals("<m:accPr></m:accPr>"))
		{
			return true;
		}
		
		return false;
	}
	
	public char getCharacter()
	{
		return character;
	}

	public void setCharacter(char character)
	{
		this.character = character;
	}

	/**
	 * Returns the held object itself, so changes made to it show up in later toString and clone
	 * calls.
	 */
	public ControlProperties getControlProperties()
	{
		return controlProperties;
	}
	
}
