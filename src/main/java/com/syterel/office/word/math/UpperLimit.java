/*
 * Models an OMML limUpp element, a base with a limit above it. parse collects the e, lim and
 * limUppPr children until the limUpp end tag, and toString writes them as limUppPr, e, lim,
 * leaving out missing parts. base and limit stay null until read or set, while properties is
 * always assigned by the constructors, which lets clone and toString use it without checks.
 */
package com.syterel.office.word.math;

import com.syterel.office.IContentElement;
import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

public class UpperLimit implements IMathMathElement
{
	private Base base;
	private Limit limit;
	private UpperLimitProperties properties;

	public UpperLimit()
	{
		properties = new UpperLimitProperties();
	}

	public UpperLimit(InternalXMLStreamReader reader) throws XMLStreamException
	{
		properties = new UpperLimitProperties();
		parse(reader);
	}

	/**
	 * A repeated child replaces the earlier one, and unmatched start tags are not skipped, so
	 * their descendants are scanned too. The loop leaves the reader on the limUpp end tag.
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
				else if (reader.get().getLocalName().equals("lim") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
				{
					limit = new Limit(reader);
				}
				else if (reader.get().getLocalName().equals("limUppPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
				{
					properties = new UpperLimitProperties(reader);
				}
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null)
			{
				if (reader.get().getLocalName().equals("limUpp") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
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
		// A new empty list is returned on each call, so this element exposes no content elements.
		return new ArrayList<IContentElement>();
	}

	/**
	 * 
	 * Create a copy of this object.
	 */
	@Override
	public UpperLimit clone()
	{
		UpperLimit upperLimit = new UpperLimit();

		if (base != null)
		{
			upperLimit.base = base.clone();
		}

		if (limit != null)
		{
			upperLimit.limit = limit.clone();
		}

		// properties is cloned without a check because both constructors assign it and parse only
		// replaces it with a new object.
		upperLimit.properties = properties.clone();

		return upperLimit;
	}

	@Override
	public String toString()
	{
		String retVal = "<m:limUpp>";

		String propInfo = properties.toString();
		
		// Properties go first and only when UpperLimitProperties.isEmpty does not accept their
		// string.
		if (!UpperLimitProperties.isEmpty(propInfo))
		{
			retVal += propInfo;
		}

		if (base != null)
		{
			retVal += base.toString();
		}

		if (limit != null)
		{
			retVal += limit.toString();
		}

		retVal += "</m:limUpp>";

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

	public Limit getLimit()
	{
		return limit;
	}

	public void setLimit(Limit value)
	{
		limit = value;
	}

	public ControlProperties getControlProperties()
	{
		// Delegates to the properties object, which is the constructor's default when no limUppPr
		// was read.
		return properties.getControlProperties();
	}

}
