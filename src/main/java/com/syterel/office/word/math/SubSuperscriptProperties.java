/*
 * Holds the sSubSupPr settings of a sub-superscript: whether the scripts are aligned, and the
 * control properties. Alignment has three states, so an absent alnScr is kept apart from one
 * explicitly switched on or off, and toString writes back only what was present. isEmptyProperties
 * lets the owning element drop an sSubSupPr that would be empty.
 */
package com.syterel.office.word.math;

import com.syterel.office.EnumUtil;
import com.syterel.office.ExtendedBoolean;
import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class SubSuperscriptProperties
{
	/**
	 * FALSE means no alnScr element was seen; TRUE and OFF record an element with an on or an off
	 * value.
	 */
	private ExtendedBoolean alignScripts = ExtendedBoolean.FALSE;
	private ControlProperties controlProperties = new ControlProperties();

	public SubSuperscriptProperties()
	{
	}
	
	SubSuperscriptProperties(InternalXMLStreamReader reader) throws XMLStreamException
	{
		readFromXml(reader);
	}
	
	private void readFromXml(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("alnScr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))//alnScr
			{
				String value = reader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");

				// A missing val counts as on, so <m:alnScr/> gives TRUE. A val that
				// EnumUtil.parseOnOff reads as off gives OFF.
				if (value != null && !EnumUtil.parseOnOff(value))
				{
					this.alignScripts = ExtendedBoolean.OFF;
				}
				else
				{
					this.alignScripts = ExtendedBoolean.TRUE;
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("ctrlPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))//ctrlPr
			{
				this.controlProperties = new ControlProperties(reader);
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sSubSupPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))//sSubSupPr
			{
				break;
			}

			reader.get().next();
		}
	}
	
	@Override
	public SubSuperscriptProperties clone()
	{
		SubSuperscriptProperties copy = new SubSuperscriptProperties();
		copy.alignScripts = this.alignScripts;
		copy.controlProperties = this.controlProperties.clone();
		
		return copy;
	}
	
	@Override
	public String toString()
	{
		String value = "<m:sSubSupPr>";

		// FALSE writes nothing and TRUE writes the bare element; any other state is written as an
		// explicit val of 0.
		if (alignScripts != ExtendedBoolean.FALSE)
		{
			if (alignScripts == ExtendedBoolean.TRUE)
			{
				value += "<m:alnScr/>";
			}
			else
			{
				value += "<m:alnScr m:val=\"0\"/>";
			}
		}
		
		String controlPropertiesStr = this.controlProperties.toString();

		if (!ControlProperties.isEmptyProperties(controlPropertiesStr))
		{
			value += controlPropertiesStr;
		}
		
		value += "</m:sSubSupPr>";
		
		return value;
	}
	
	/**
	 * Compares against the exact string toString produces when nothing is set, so changing the
	 * wrapper tags in toString means changing this literal as well.
	 */
	static boolean isEmptyProperties(String xml)
	{
		if (xml.equals("<m:sSubSupPr></m:sSubSupPr>"))
		{
			return true;
		}
		
		return false;
	}
	
	public ExtendedBoolean getAlignScripts()
	{
		return alignScripts;
	}
	
	public void setAlignScripts(ExtendedBoolean value)
	{
		alignScripts = value;
	}
	
	public ControlProperties getControlProperties()
	{
		return controlProperties;
	}
}
