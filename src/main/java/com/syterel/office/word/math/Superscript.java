/*
 * Models an OMML sSup element, a base with a superscript. parse reads the e, sup and sSupPr
 * children into a Base, a SupSuperscript and SuperscriptProperties until the sSup end tag, and
 * toString writes them back in the order sSupPr, e, sup. Both constructors set properties, so it
 * is never null, while base and the superscript stay null until parsed or set.
 */
package com.syterel.office.word.math;

import com.syterel.office.IContentElement;
import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

public class Superscript implements IMathMathElement
{
	private Base base;
	private SuperscriptProperties properties;
	private SupSuperscript supSuperscript;

	public Superscript()
	{
		properties = new SuperscriptProperties();
	}

	public Superscript(InternalXMLStreamReader reader) throws XMLStreamException
	{
		properties = new SuperscriptProperties();
		parse(reader);
	}

	/**
	 * A repeated e, sup or sSupPr child replaces the earlier one. Unmatched start tags are not
	 * skipped, so their descendants are scanned as well, and the loop ends with the reader on the
	 * sSup end tag.
	 */
	private void parse(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null)
			{
				if (reader.get().getLocalName().equals("e") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
				{
					base = new Base(reader);
				}
				else if (reader.get().getLocalName().equals("sup") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
				{
					supSuperscript = new SupSuperscript(reader);
				}
				else if (reader.get().getLocalName().equals("sSupPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
				{
					properties = new SuperscriptProperties(reader);
				}
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null)
			{
				if (reader.get().getLocalName().equals("sSup") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
				{
					break;
				}
			}

			reader.get().next();
		}
	}
	
	/**
	 * 
	 * Gets a list of operational content elements.
	 */
	@Override
	public List<IContentElement> getContentElements()
	{
		// A new empty list is returned on each call, so this element reports no content elements
		// and edits to the list do not affect it.
		return new ArrayList<IContentElement>();
	}

	/**
	 * 
	 * Create a copy of this object.
	 */
	@Override
	public Superscript clone()
	{
		Superscript superscript = new Superscript();

		if (base != null)
		{
			superscript.base = base.clone();
		}
		
		// No null check is needed here because every constructor assigns properties and parse only
		// replaces it with a new object.
		superscript.properties = properties.clone();

		if (this.supSuperscript != null)
		{
			superscript.supSuperscript = this.supSuperscript.clone();
		}

		return superscript;
	}

	@Override
	public String toString()
	{
		String retVal = "<m:sSup>";

		String propInfo = properties.toString();
		
		// Properties are written only when SuperscriptProperties.isEmpty does not accept their
		// string, so default properties add nothing to the markup.
		if (!SuperscriptProperties.isEmpty(propInfo))
		{
			retVal += propInfo;
		}
		
		if (base != null)
		{
			retVal += base.toString();
		}

		if (supSuperscript != null)
		{
			retVal += supSuperscript.toString();
		}

		retVal += "</m:sSup>";

		return retVal;
	}

	public Base getBase()
	{
		return base;
	}

	public void setBase(Base value)
	{
		base = value;
	}

	public SupSuperscript getSupSuperscript()
	{
		return this.supSuperscript;
	}

	public void setSupSuperscript(SupSuperscript value)
	{
		supSuperscript = value;
	}

	/**
	 * Delegates to the properties object, which is the default one built in the constructor when
	 * no sSupPr was read.
	 */
	public ControlProperties getControlProperties()
	{
		return properties.getControlProperties();
	}

}
