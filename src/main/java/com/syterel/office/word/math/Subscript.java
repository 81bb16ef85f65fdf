/*
 * Models an m:sSub element: a base with one subscript argument and sSubPr properties. Reading
 * walks the shared reader to the closing m:sSub tag, while Base, SubPreSubSuperscript and
 * SubscriptProperties each read their own child from that reader. toString writes properties, base
 * and subscript in that order and leaves out empty properties and absent parts. clone deep-copies
 * whatever is present.
 */
package com.syterel.office.word.math;

import com.syterel.office.IContentElement;
import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

public class Subscript implements IMathMathElement
{
	/**
	 * base and subPreSubSuperscript stay null until read or set. subscriptProperties starts as a
	 * default instance and is replaced only by a parsed one.
	 */
	private Base base;
	private SubPreSubSuperscript subPreSubSuperscript;
	private SubscriptProperties subscriptProperties = new SubscriptProperties();

	@Override
	public List<IContentElement> getContentElements()
	{
		// Builds a new empty list on each call; the subscript's children are not reported as
		// content elements here.
		return new ArrayList<IContentElement>();
	}
	
	public Subscript()
	{
	}
	
	public Subscript(InternalXMLStreamReader reader) throws XMLStreamException
	{
		readFromXml(reader);
	}
	
	/**
	 * A repeated child of the same kind overwrites the earlier one; unrecognised events are
	 * stepped over until the end tag.
	 */
	private void readFromXml(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("e") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))//e
			{
				this.base = new Base(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sub") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))//sub
			{
				this.subPreSubSuperscript = new SubPreSubSuperscript(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sSubPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))//sSubPr
			{
				this.subscriptProperties = new SubscriptProperties(reader);
			}

			// Stops with the closing m:sSub tag still the reader's current event.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sSub") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))//sSub
			{
				break;
			}

			reader.get().next();
		}
	}
	
	@Override
	public Subscript clone()
	{
		// Only present parts are cloned; the properties are always cloned since this class never
		// leaves them null.
		Subscript copy = new Subscript();
		
		if (this.base != null)
		{
			copy.base = this.base.clone();
		}
		
		if (this.subPreSubSuperscript != null)
		{
			copy.subPreSubSuperscript = this.subPreSubSuperscript.clone();
		}
		
		copy.subscriptProperties = this.subscriptProperties.clone();
		
		return copy;
	}
	
	@Override
	public String toString()
	{
		String value = "<m:sSub>";

		String subscriptPropertiesStr = this.subscriptProperties.toString();
		
		// Properties are written only when they serialise to more than an empty sSubPr wrapper.
		if (!SubscriptProperties.isEmptyProperties(subscriptPropertiesStr))
		{
			value += subscriptPropertiesStr;
		}
		
		if (this.base != null)
		{
			value += this.base.toString();
		}
		
		if (this.subPreSubSuperscript != null)
		{
			value += this.subPreSubSuperscript.toString();
		}
		
		value += "</m:sSub>";
		
		return value;
	}

	public Base getBase()
	{
		return base;
	}
	
	public void setBase(Base value)
	{
		this.base = value;
	}
	
	public SubPreSubSuperscript getSubPreSubSuperscript()
	{
		return subPreSubSuperscript;
	}
	
	public void setSubPreSubSuperscript(SubPreSubSuperscript value)
	{
		this.subPreSubSuperscript = value;
	}
	
	/**
	 * Hands out the ControlProperties held by the properties object, so edits made through it
	 * change what toString writes.
	 */
	public ControlProperties getControlProperties()
	{
		return subscriptProperties.getControlProperties();
	}
}
