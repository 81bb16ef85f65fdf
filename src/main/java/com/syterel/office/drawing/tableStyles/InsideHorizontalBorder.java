/*
 * Represents the inside horizontal border of a table style part. It stores an outline and a line
 * reference in the fields it inherits from Border. The reader constructor walks the events, giving
 * the shared reader to Outline for ln and to LineReference for lnRef, and stops on the closing
 * insideH tag. clone and toString copy and rewrite those two fields.
 */
package com.syterel.office.drawing.tableStyles;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.drawing.LineReference;
import com.syterel.office.drawing.Outline;
import com.syterel.xml.stream.XMLStreamException;

public class InsideHorizontalBorder extends Border 
{
	public InsideHorizontalBorder()
	{

	}

	/**
	 * Package-private. The reader must be within an insideH element, and it is left on the closing
	 * insideH tag. A second ln or lnRef overwrites the first.
	 */
	InsideHorizontalBorder(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("ln") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				outline = new Outline(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("lnRef") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				lineReference = new LineReference(reader);
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("insideH") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				break;
			}

			reader.get().next();

		}
	}

	/**
	 * Returns the subtype itself. Absent fields stay null, and present ones are cloned.
	 */
	@Override
	public InsideHorizontalBorder clone() 
	{
		InsideHorizontalBorder copy = new InsideHorizontalBorder();

		if (outline != null)
		{
			copy.outline = outline.clone();
		}

		if (lineReference != null)
		{
			copy.lineReference = lineReference.clone();
		}

		return copy;
	}


	@Override
	public String toString()
	{
		String xml = "<a:insideH>";

		// The outline is always emitted before the line reference. With neither set, the output is
		// <a:insideH></a:insideH>.
		if (outline != null)
		{
			xml += outline.toString();
		}

		if (lineReference != null)
		{
			xml += lineReference.toString();
		}

		xml += "</a:insideH>";

		return xml;
	}
}
