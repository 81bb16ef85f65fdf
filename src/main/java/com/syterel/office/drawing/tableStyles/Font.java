/*
 * Models a table style's font reference: optional bold and italic flags, plus up to four typeface
 * children (latin, ea, cs and a nested font). parseFont reads the b and i attributes from the
 * current start tag, then steps into the content and hands the shared reader to the matching child
 * class. It skips extLst and stops on the closing font tag. clone copies the children and flags,
 * and toString writes them back as an a:font element with a fixed child order.
 */
package com.syterel.office.drawing.tableStyles;

import com.syterel.office.EnumUtil;
import com.syterel.office.ExtendedBoolean;
import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.drawing.ComplexScriptFont;
import com.syterel.office.drawing.EastAsianFont;
import com.syterel.office.drawing.LatinFont;
import com.syterel.office.drawing.SupplementalFont;
import com.syterel.xml.stream.XMLStreamException;

public class Font 
{
	private ComplexScriptFont complexScriptFont;
	private EastAsianFont eastAsianFont;
	private SupplementalFont supplementalFont;
	private LatinFont latinFont;
	/**
	 * FALSE means the attribute was absent. Parsing sets TRUE or OFF only when b is present, and
	 * toString leaves b out entirely when the value is FALSE.
	 */
	private ExtendedBoolean bold = ExtendedBoolean.FALSE;
	private ExtendedBoolean italic = ExtendedBoolean.FALSE;

	public Font()
	{

	}

	/**
	 * Package-private. The reader must be on the font start tag, because the attributes are read
	 * from the current event before anything advances.
	 */
	Font(InternalXMLStreamReader reader) throws XMLStreamException
	{
		parseFont(reader);
	}

	private void parseFont(InternalXMLStreamReader reader) throws XMLStreamException
	{
		String bString = reader.get().getAttributeValue(null, "b");
		String iString = reader.get().getAttributeValue(null, "i");

		// An absent attribute leaves the default FALSE in place. When parseOnOff returns false,
		// the result is OFF rather than FALSE, so an explicit false is kept apart from a missing
		// attribute. For example, b="0" gives OFF, and toString writes it back as b="0".
		if (bString != null)
		{
			if (EnumUtil.parseOnOff(bString) == true)
			{
				bold = ExtendedBoolean.TRUE;
			}
			else
			{
				bold = ExtendedBoolean.OFF;
			}
		}

		if (iString != null)
		{
			if (EnumUtil.parseOnOff(iString) == true)
			{
				italic = ExtendedBoolean.TRUE;
			}
			else
			{
				italic = ExtendedBoolean.OFF;
			}
		}

		reader.get().next(); // past the font start tag, which the supplemental font test below would match

		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("cs") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				complexScriptFont = new ComplexScriptFont(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("ea") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				eastAsianFont = new EastAsianFont(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("font") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				// A nested font start tag becomes the supplemental font. The closing font test is
				// part of this same else-if chain, so it is skipped in a pass that just parsed a
				// child. next() always runs before any end tag is tested again.
				supplementalFont = new SupplementalFont(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("latin") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				latinFont = new LatinFont(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				// This inner loop advances until the closing extLst tag, and the outer next() then
				// moves past it. Extension content is not stored, so toString has nothing to emit
				// for it.
				while (!(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")))
				{
					reader.get().next();
				}
			}
			else if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("font") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				break;
			}

			reader.get().next();

		}
	}


	@Override
	public Font clone() 
	{
		Font copy = new Font();

		if (complexScriptFont != null)
		{
			copy.complexScriptFont = complexScriptFont.clone();
		}

		if (eastAsianFont != null)
		{
			copy.eastAsianFont = eastAsianFont.clone();
		}

		if (supplementalFont != null)
		{
			copy.supplementalFont = supplementalFont.clone();
		}

		if (latinFont != null)
		{
			copy.latinFont = latinFont.clone();
		}

		// The flag values are copied as they are, and toString compares them by identity.
		copy.bold = bold;
		copy.italic = italic;

		return copy;
	}


	@Override
	public String toString()
	{
		String attributeString = "";

		// The mapping is: FALSE emits nothing, TRUE gives b="1", and any other value, such as OFF,
		// gives b="0". Italic follows the same rule below.
		if (this.bold != ExtendedBoolean.FALSE)
		{
			if (this.bold == ExtendedBoolean.TRUE)
			{
				attributeString += " b=\"1\"";
			}
			else
			{
				attributeString += " b=\"0\"";
			}
		}

		if (this.italic != ExtendedBoolean.FALSE)
		{
			if (this.italic == ExtendedBoolean.TRUE)
			{
				attributeString += " i=\"1\"";
			}
			else
			{
				attributeString += " i=\"0\"";
			}
		}

		String xml = "<a:font" + attributeString + ">";

		// Children are written in the order latin, ea, cs, then the supplemental font, whatever
		// order they were parsed in.
		if (latinFont != null)
		{
			xml += latinFont.toString();
		}

		if (eastAsianFont != null)
		{
			xml += eastAsianFont.toString();
		}

		if (complexScriptFont != null)
		{
			xml += complexScriptFont.toString();
		}

		if (supplementalFont != null)
		{
			xml += supplementalFont.toString();
		}

		xml += "</a:font>";

		return xml;
	}

	public ComplexScriptFont getComplexScriptFont() 
	{
		return complexScriptFont;
	}

	public void setComplexScriptFont(ComplexScriptFont complexScriptFont) 
	{
		this.complexScriptFont = complexScriptFont;
	}

	public EastAsianFont getEastAsianFont() 
	{
		return eastAsianFont;
	}

	public void setEastAsianFont(EastAsianFont eastAsianFont) 
	{
		this.eastAsianFont = eastAsianFont;
	}

	public SupplementalFont getSupplementalFont() 
	{
		return supplementalFont;
	}

	public void setSupplementalFont(SupplementalFont supplementalFont) 
	{
		this.supplementalFont = supplementalFont;
	}

	public LatinFont getLatinFont() 
	{
		return latinFont;
	}

	public void setLatinFont(LatinFont latinFont) 
	{
		this.latinFont = latinFont;
	}


	public ExtendedBoolean getBold() 
	{
		return bold;
	}


	/**
	 * Passing FALSE removes b from the output, and OFF writes b="0".
	 */
	public void setBold(ExtendedBoolean bold) 
	{
		this.bold = bold;
	}


	public ExtendedBoolean getItalic() 
	{
		return italic;
	}


	public void setItalic(ExtendedBoolean italic) 
	{
		this.italic = italic;
	}
}
