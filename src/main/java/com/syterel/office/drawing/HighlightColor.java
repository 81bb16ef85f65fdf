/*
 * Reads and writes the DrawingML highlight element, which wraps one colour definition held in the
 * colorChoice field inherited from Color. The reading constructor scans the events up to the
 * closing highlight tag. For each of the six known colour start tags (hslClr, prstClr, schemeClr,
 * scrgbClr, srgbClr, sysClr) it builds the matching ColorChoice subclass from the reader. toString
 * nests that colour's markup inside <a:highlight>, and clone deep-copies it through
 * ColorChoice.clone.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class HighlightColor extends Color
{
	public HighlightColor()
	{

	}

	/**
	 * Expects the reader on the highlight start tag and stops on the highlight end tag, leaving
	 * the reader there for the caller's loop to advance.
	 */
	HighlightColor(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (true)
		{
			// A tag matches only when both its local name and the DrawingML main namespace agree;
			// the null checks keep equals from running on a missing name or namespace.
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("hslClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				colorChoice = new HslColor(reader);
				// If several colour children appear, each assignment overwrites the previous one,
				// so only the last colour is kept.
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

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("highlight") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public HighlightColor clone()
	{
		HighlightColor copy = new HighlightColor();

		if (colorChoice != null)
		{
			copy.colorChoice = colorChoice.clone();
		}

		return copy;
	}


	@Override
	public String toString()
	{
		String str = colorChoice != null ? "<a:highlight>" + colorChoice.toString() : "<a:highlight>";

		str += "</a:highlight>";

		return str;
	}
}
