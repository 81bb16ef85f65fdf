/*
 * Models an accent math object: reads an m:acc element from the shared stream reader into a base
 * argument and its properties, and writes it back as markup. The reading constructor hands the
 * reader to Base on m:e and to AccentProperties on m:accPr. Each of these returns with the cursor
 * on its own end tag, so only the closing m:acc ends the loop here. The accent character and
 * control properties are reached through the owned AccentProperties, which clone and toString copy
 * or serialize alongside the base.
 */
package com.syterel.office.word.math;

import com.syterel.office.IContentElement;
import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

public class Accent implements IMathMathElement
{
	/**
	 * Null until an m:e child is read or setBase is called; clone and toString then leave it out.
	 */
	private Base base;
	private AccentProperties accentProperties = new AccentProperties();
	
	public Accent()
	{
		
	}
	
	public Accent(InternalXMLStreamReader reader) throws XMLStreamException
	{
		readContent(reader);
	}

	/**
	 * Scans from the current event until the closing m:acc and stops on that tag. A later m:e or
	 * m:accPr child replaces one read earlier.
	 */
	private void readContent(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("e") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				base = new Base(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("accPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				accentProperties = new AccentProperties(reader);
			}
			
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("acc") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				break;
			}
			
			reader.get().next();
		}
	}

	@Override
	public List<IContentElement> getContentElements()
	{
		// A new empty list is built on every call, so changing it never affects this accent.
		List<IContentElement> contentElements = new ArrayList<IContentElement>();

		return contentElements;
	}
	
	@Override
	public Accent clone()
	{
		Accent copy = new Accent();
		copy.accentProperties = accentProperties.clone();

		if (base != null)
		{
			copy.base = base.clone();
		}

		return copy;
	}
	
	@Override
	public String toString()
	{
		String accentString = "<m:acc>";

		String accPrString = accentProperties.toString();

		// The property block is dropped when it serializes to the bare "<m:accPr></m:accPr>". For
		// example, character 0, empty control properties and no base give "<m:acc></m:acc>".
		if (!AccentProperties.isEmptyProperties(accPrString))
		{
			accentString = "<m:acc>" + accPrString;
		}

		if (base != null)
		{
			accentString += base.toString();
		}
		
		accentString += "</m:acc>";
		return accentString;
	}

	public Base getBase()
	{
		return base;
	}

	public void setBase(Base base)
	{
		this.base = base;
	}

	public char getCharacter()
	{
		return accentProperties.getCharacter();
	}

	public void setCharacter(char character)
	{
		accentProperties.setCharacter(character);
	}

	public ControlProperties getControlProperties()
	{
		return accentProperties.getControlProperties();
	}
}
