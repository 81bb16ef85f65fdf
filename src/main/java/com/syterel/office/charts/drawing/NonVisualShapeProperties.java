/*
 * The chart drawing's cdr:cNvSpPr element: whether a shape is a text box, and its locks.
 */
package com.syterel.office.charts.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.charts.ChartsEnumUtil;
import com.syterel.office.drawing.ShapeLocking;
import com.syterel.xml.stream.XMLStreamException;

final class NonVisualShapeProperties
{
	private boolean textBox;
	private ShapeLocking locking;

	NonVisualShapeProperties()
	{

	}

	NonVisualShapeProperties(InternalXMLStreamReader reader) throws XMLStreamException
	{
		// txBox is read from the start tag before the loop moves the reader off it. An absent or
		// empty attribute leaves false, and any value other than "true" or "1" also gives false.
		String textBoxAsString = reader.get().getAttributeValue(null, "txBox");

		if (textBoxAsString != null && textBoxAsString.length() > 0)
		{
			textBox = ChartsEnumUtil.parseBoolean(textBoxAsString);
		}

		while (!(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("cNvSpPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing")))
		{
			// spLocks is matched in the DrawingML main namespace. A later spLocks replaces one
			// read before it.
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("spLocks") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				locking = new ShapeLocking(reader);
			}

			reader.get().next();
		}
	}

	final NonVisualShapeProperties copy()
	{
		NonVisualShapeProperties copy = new NonVisualShapeProperties();
		copy.textBox = textBox;

		if (locking != null)
		{
			copy.locking = locking.clone();
		}

		return copy;
	}

	public final String toString()
	{
		// Only true is written, as txBox="1". False writes nothing, the same as the default, so
		// txBox="0" read in comes back out with no attribute. With no locks as well, the result is
		// <cdr:cNvSpPr></cdr:cNvSpPr>, which ShapeNonVisual leaves out.
		return "<cdr:cNvSpPr" + (textBox ? " txBox=\"1\"" : "") + ">" + (locking != null ? locking.toString() : "") + "</cdr:cNvSpPr>";
	}

	final boolean isTextBox()
	{
		return textBox;
	}

	final void setTextBox(boolean textBox)
	{
		this.textBox = textBox;
	}

	final ShapeLocking getLocking()
	{
		return locking;
	}

	final void setLocking(ShapeLocking locking)
	{
		this.locking = locking;
	}
}
