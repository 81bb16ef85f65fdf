/*
 * Models a bar math object: reads an m:bar element into a base argument and bar properties, and
 * writes it back as markup. The reading constructor passes the shared reader to Base for m:e and
 * to BarProperties for m:barPr. Each stops on its own end tag, so only the closing m:bar ends this
 * loop. The bar's position and control properties are read and written through the owned
 * BarProperties.
 */
package com.syterel.office.word.math;

import com.syterel.office.IContentElement;
import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

public class Bar implements IMathMathElement
{
	/**
	 * Null until an m:e child is read or setBase is called; clone and toString skip a null base.
	 */
	private Base base;
	private BarProperties barProperties = new BarProperties();
	
	public Bar()
	{
		
	}
	
	public Bar(InternalXMLStreamReader reader) throws XMLStreamException
	{
		readContent(reader);
	}

	/**
	 * Scans until the closing m:bar; a later m:e or m:barPr replaces one read earlier.
	 */
	private void readContent(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("e") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				base = new Base(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("barPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				barProperties = new BarProperties(reader);
			}
			
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("bar") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				break;
			}
			
			reader.get().next();
		}
	}

	@Override
	public List<IContentElement> getContentElements()
	{
		// A new empty list is built on every call, so callers cannot change this bar through it.
		List<IContentElement> contentElements = new ArrayList<IContentElement>();
		return contentElements;
	}
	
	@Override
	public Bar clone()
	{
		Bar copy = new Bar();
		copy.barProperties = barProperties.clone();

		if (base != null)
		{
			copy.base = base.clone();
		}

		return copy;
	}
	
	@Override
	public String toString()
	{
		String barString = "<m:bar>";

		String barPrString = barProperties.toString();

		// Properties that serialize to "<m:barPr></m:barPr>" (position NONE, empty control
		// properties) are omitted, giving "<m:bar>" plus the base plus "</m:bar>".
		if (!BarProperties.isEmptyProperties(barPrString))
		{
			barString = "<m:bar>" + barPrString;
		}

		if (base != null)
		{
			barString += base.toString();
		}
		
		barString += "</m:bar>";
		return barString;
	}
	
	public Base getBase()
	{
		return base;
	}

	public void setBase(Base base)
	{
		this.base = base;
	}

	public TopBottomAlignment getPosition()
	{
		return barProperties.getPosition();
	}

	public void setPosition(TopBottomAlignment position)
	{
		barProperties.setPosition(position);
	}

	public ControlProperties getControlProperties()
	{
		return barProperties.getControlProperties();
	}
}
