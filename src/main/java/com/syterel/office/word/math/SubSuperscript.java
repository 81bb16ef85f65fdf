/*
 * Models an m:sSubSup element: a base carrying both a subscript and a superscript, plus its
 * sSubSupPr properties. The reading constructor walks the shared reader until the closing
 * m:sSubSup tag and hands each recognised child to its class, which reads that child from the same
 * reader. toString writes properties, base, sub and sup in that fixed order, whatever order they
 * were read in. clone deep-copies each part that is present.
 */
package com.syterel.office.word.math;

import com.syterel.office.IContentElement;
import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

public class SubSuperscript implements IMathMathElement
{
	/**
	 * base, subPreSubSuperscript and superscript stay null when the matching child is absent; the
	 * properties start as a default instance.
	 */
	private Base base;
	private SubPreSubSuperscript subPreSubSuperscript;
	private SubSuperscriptProperties subSuperscriptProperties = new SubSuperscriptProperties();
	private SupSuperscript superscript;

	@Override
	public List<IContentElement> getContentElements()
	{
		// Returns a new empty list on each call, so this element reports no content elements and
		// changing the result affects nothing here.
		return new ArrayList<IContentElement>();
	}
	
	public SubSuperscript()
	{
	}
	
	public SubSuperscript(InternalXMLStreamReader reader) throws XMLStreamException
	{
		readFromXml(reader);
	}
	
	private void readFromXml(InternalXMLStreamReader reader) throws XMLStreamException
	{
		// A repeated child of the same kind replaces the earlier one; unrecognised events are
		// stepped over.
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
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sup") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))//sup
			{
				this.superscript = new SupSuperscript(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sSubSupPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))//sSubSupPr
			{
				this.subSuperscriptProperties = new SubSuperscriptProperties(reader);
			}

			// Ends with the reader on the closing m:sSubSup tag, not past it.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sSubSup") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))//sSubSup
			{
				break;
			}

			reader.get().next();
		}
	}
	
	@Override
	public SubSuperscript clone()
	{
		// Null parts stay null in the copy; present parts are cloned so the copy shares no child
		// objects with this one.
		SubSuperscript copy = new SubSuperscript();
		
		if (this.base != null)
		{
			copy.base = this.base.clone();
		}
		
		if (this.subPreSubSuperscript != null)
		{
			copy.subPreSubSuperscript = this.subPreSubSuperscript.clone();
		}
		
		copy.subSuperscriptProperties = this.subSuperscriptProperties.clone();
		
		if (this.superscript != null)
		{
			copy.superscript = this.superscript.clone();
		}
		
		return copy;
	}
	
	@Override
	public String toString()
	{
		String value = "<m:sSubSup>";

		// A default properties object with empty control properties serialises to the bare
		// <m:sSubSupPr></m:sSubSupPr> wrapper, which isEmptyProperties detects, so nothing is
		// added.
		String subSuperscriptPropertiesValue = this.subSuperscriptProperties.toString();
		
		if (!SubSuperscriptProperties.isEmptyProperties(subSuperscriptPropertiesValue))
		{
			value += subSuperscriptPropertiesValue;
		}
		
		if (this.base != null)
		{
			value += this.base.toString();
		}
		
		if (this.subPreSubSuperscript != null)
		{
			value += this.subPreSubSuperscript.toString();
		}
		
		if (this.superscript != null)
		{
			value += this.superscript.toString();
		}
		
		value += "</m:sSubSup>";

		return value;
	}
	
	public Base getBase()
	{
		return base;
	}
	
	public void setBase(Base value)
	{
		base = value;
	}
	
	public SubSuperscriptProperties getSubSuperscriptProperties()
	{
		return subSuperscriptProperties;
	}

	public void setSubSuperscriptProperties(SubSuperscriptProperties value)
	{
		subSuperscriptProperties = value;
	}

	public SupSuperscript getSuperscript()
	{
		return superscript;
	}
	
	public void setSuperscript(SupSuperscript value)
	{
		superscript = value;
	}
	
	/**
	 * Returns the ControlProperties held by the properties object itself, so changes made through
	 * it show up in this element's output and in later clones.
	 */
	public ControlProperties getControlProperties()
	{
		return subSuperscriptProperties.getControlProperties();
	}
}
