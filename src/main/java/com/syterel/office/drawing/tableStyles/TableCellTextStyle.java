/*
 * Reads a DrawingML tcTxStyle element from a streaming XML reader into an optional font, font
 * reference and single color, and writes it back as markup. The package-private reader constructor
 * walks events until the closing tcTxStyle tag, handing each recognized child start tag to that
 * child's own reader constructor. clone copies each part through its own clone, and toString
 * rebuilds the element from whichever parts are non-null. Setters replace parts directly, so a
 * built or edited style serializes the same way as a parsed one.
 */
package com.syterel.office.drawing.tableStyles;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.drawing.ColorChoice;
import com.syterel.office.drawing.FontReference;
import com.syterel.office.drawing.HslColor;
import com.syterel.office.drawing.PresetColor;
import com.syterel.office.drawing.RgbColor;
import com.syterel.office.drawing.RgbHexColor;
import com.syterel.office.drawing.SchemeColor;
import com.syterel.office.drawing.SystemColor;
import com.syterel.xml.stream.XMLStreamException;

public class TableCellTextStyle
{
	private Font font;
	private FontReference fontReference;
	/**
	 * Holds whichever of the six color kinds was read last, since every color branch in
	 * readElements writes this one field.
	 */
	private ColorChoice colorChoice;

	public TableCellTextStyle()
	{

	}

	/**
	 * Leaves each part null unless a matching child start tag is met before the closing tcTxStyle
	 * tag.
	 */
	TableCellTextStyle(InternalXMLStreamReader reader) throws XMLStreamException
	{
		readElements(reader);
	}

	private void readElements(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (true)
		{
			// Each test checks the event kind and both names for null first, so getLocalName and
			// equals are only reached on element events that carry a namespace. A child is
			// recognized only in the DrawingML main namespace, and elements with other names are
			// stepped past unread.
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("font") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				font = new Font(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("fontRef") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				fontReference = new FontReference(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("hslClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				// Color branches all overwrite colorChoice, so a schemeClr followed by an srgbClr
				// leaves only the RgbHexColor.
				colorChoice = new HslColor(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("prstClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				colorChoice = new PresetColor(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("schemeClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				colorChoice = new SchemeColor(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("scrgbClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				colorChoice = new RgbColor(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("srgbClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				colorChoice = new RgbHexColor(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sysClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				colorChoice = new SystemColor(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				// Skips an extension list without storing it by advancing until its end tag, so
				// toString never writes an extLst.
				while (!(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")))
				{
					reader.get().next();
				}
			}

			// This is a separate if, not part of the chain above, so it also runs on passes that
			// parsed a child and sees whatever event the child constructor left the reader on.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tcTxStyle") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				break;
			}

			// Advancing only at the end of each pass means the first pass tests the event the
			// reader was on when the constructor was called.
			reader.get().next();
		}
	}

	/**
	 * Deep copy: the no-argument constructor sets nothing, so a part that is null here stays null
	 * in the copy.
	 */
	@Override
	public TableCellTextStyle clone()
	{
		TableCellTextStyle copy = new TableCellTextStyle();

		if (font != null)
		{
			copy.font = this.font.clone();
		}

		if (fontReference != null)
		{
			copy.fontReference = this.fontReference.clone();
		}

		if (colorChoice != null)
		{
			copy.colorChoice = this.colorChoice.clone();
		}

		return copy;
	}
	
	@Override
	public String toString()
	{
		// Writes parts in the fixed order font, fontRef, color regardless of the order they were
		// read; with nothing set the result is <a:tcTxStyle></a:tcTxStyle>.
		String elementValue = "<a:tcTxStyle>";

		if (font != null)
		{
			// Same as appending, because elementValue still holds only the opening tag at this
			// point.
			elementValue = "<a:tcTxStyle>" + font.toString();
		}

		if (fontReference != null)
		{
			elementValue += fontReference.toString();
		}

		if (colorChoice != null)
		{
			elementValue += colorChoice.toString();
		}

		elementValue += "</a:tcTxStyle>";

		return elementValue;
	}

	public Font getFont()
	{
		return font;
	}

	public void setFont(Font font)
	{
		this.font = font;
	}

	public FontReference getFontReference()
	{
		return fontReference;
	}

	public void setFontReference(FontReference fontReference)
	{
		this.fontReference = fontReference;
	}

	public ColorChoice getColorChoice()
	{
		return colorChoice;
	}

	public void setColorChoice(ColorChoice colorChoice)
	{
		this.colorChoice = colorChoice;
	}
}
