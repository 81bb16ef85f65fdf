/*
 * Reads and writes the tr2bl diagonal border element, made of an optional ln outline and lnRef
 * line reference kept in fields inherited from Border. Its reader constructor sends each matching
 * child start tag to Outline or LineReference and stops on the closing tr2bl tag. clone
 * deep-copies the non-null parts, and toString emits outline before line reference inside
 * <a:tr2bl>.
 */
package com.syterel.office.drawing.tableStyles;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.drawing.LineReference;
import com.syterel.office.drawing.Outline;
import com.syterel.xml.stream.XMLStreamException;

public class TopRightBottomLeftDiagonalBorder extends Border
{
	public TopRightBottomLeftDiagonalBorder()
	{

	}

	TopRightBottomLeftDiagonalBorder(InternalXMLStreamReader reader) throws XMLStreamException
	{
		// Examines the current event first and advances at the end of each pass; elements other
		// than ln and lnRef are passed over without being stored.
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

			// Only a closing tr2bl tag in the DrawingML main namespace stops the loop, so the end
			// tags of ln or lnRef children do not end it early.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tr2bl") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public TopRightBottomLeftDiagonalBorder clone()
	{
		TopRightBottomLeftDiagonalBorder copy = new TopRightBottomLeftDiagonalBorder();

		if (outline != null)
		{
			copy.outline = this.outline.clone();
		}

		if (lineReference != null)
		{
			copy.lineReference = this.lineReference.clone();
		}

		return copy;
	}
	
	@Override
	public String toString()
	{
		String elementValue = "<a:tr2bl>";

		if (outline != null)
		{
			// Equivalent to appending, because only the opening tag is present here; with no parts
			// set the result is <a:tr2bl></a:tr2bl>.
			elementValue = "<a:tr2bl>" + outline.toString();
		}

		if (lineReference != null)
		{
			elementValue += lineReference.toString();
		}

		elementValue += "</a:tr2bl>";

		return elementValue;
	}
}
