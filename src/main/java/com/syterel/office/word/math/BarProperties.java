/*
 * Holds a bar's vertical position and control properties, read from an m:barPr element or set
 * directly, and serializes them to m:barPr markup. The two WordEnumUtil.parseTopBottomAlignment
 * overloads convert the position between attribute text and the enum in each direction. Bar writes
 * this block only when isEmptyProperties rejects its toString output.
 */
package com.syterel.office.word.math;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.word.WordEnumUtil;
import com.syterel.xml.stream.XMLStreamException;

public class BarProperties 
{
	/**
	 * NONE means no position was given; toString then leaves out the m:pos element.
	 */
	private TopBottomAlignment position = TopBottomAlignment.NONE;
	private ControlProperties controlProperties = new ControlProperties();

	public BarProperties()
	{
		
	}
	
	BarProperties(InternalXMLStreamReader reader) throws XMLStreamException
	{
		readContent(reader);
	}

	/**
	 * Scans from the current event to the closing m:barPr. A missing or empty m:val on m:pos keeps
	 * the previous position. A later m:pos or m:ctrlPr overrides an earlier one.
	 */
	private void readContent(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("pos") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				String val = reader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");

				if (val != null && val.length() > 0)
				{
					position = WordEnumUtil.parseTopBottomAlignment(val);
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("ctrlPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				controlProperties = new ControlProperties(reader);
			}
			
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("barPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math"))
			{
				break;
			}
			
			reader.get().next();
		}
	}

	
	@Override
	public BarProperties clone()
	{
		BarProperties copy = new BarProperties();

		copy.controlProperties = this.controlProperties.clone();
		// The enum value is copied directly, while control properties get their own clone.
		copy.position = this.position;

		return copy;
	}
	
	@Override
	public String toString()
	{
		String barPropertiesString = "<m:barPr>";

		// Writes m:pos before m:ctrlPr, although readContent accepts them in either order.
		if (position != TopBottomAlignment.NONE)
		{
			barPropertiesString = "<m:barPr><m:pos m:val=\"" + WordEnumUtil.parseTopBottomAlignment(position) + "\"/>";
		}

		String controlPropertiesString = controlProperties.toString();

		if (!ControlProperties.isEmptyProperties(controlPropertiesString))
		{
			barPropertiesString += controlPropertiesString;
		}

		barPropertiesString += "</m:barPr>";

		return barPropertiesString;
	}
	
	/**
	 * True only for the exact output of toString with position NONE and empty control properties;
	 * a change to toString's format must be mirrored in this literal.
	 */
	static boolean isEmptyProperties(String value)
	{
		if (value.equals("<m:barPr></m:barPr>"))
		{
			return true;
		}
		
		return false;
	}

	public TopBottomAlignment getPosition()
	{
		return position;
	}

	public void setPosition(TopBottomAlignment position)
	{
		this.position = position;
	}

	public ControlProperties getControlProperties()
	{
		return controlProperties;
	}
	
}
