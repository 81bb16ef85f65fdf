/*
 * Holds the picture fill of a chart drawing shape: the image reference, an optional source
 * rectangle, stretch or tile settings, a dpi value and a rotate-with-shape flag. It is built from
 * a streaming XML reader positioned on a blipFill start element. Each child part is parsed by its
 * own class using the same reader. copy duplicates the parts, and toString writes them back as a
 * cdr-prefixed blipFill fragment.
 */
package com.syterel.office.charts.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.drawing.Blip;
import com.syterel.office.drawing.DrawingEnumUtil;
import com.syterel.office.drawing.SourceRectangle;
import com.syterel.office.drawing.Stretch;
import com.syterel.office.drawing.Tile;
import com.syterel.xml.stream.XMLStreamException;

final class BlipFillProperties
{
	/**
	 * Starts as a default Blip so toString can call blip.toString() on a freshly built instance;
	 * read replaces it only when a blip child is found.
	 */
	private Blip blip = new Blip();
	private boolean rotateWithShape;
	/**
	 * -1 marks an absent dpi attribute; toString writes dpi for any value of zero or more, so 0 is
	 * still written.
	 */
	private int dpi = -1;
	private SourceRectangle sourceRectangle;
	private Stretch stretch;
	private Tile tile;

	public final Object clone() throws CloneNotSupportedException
	{
		return copy();
	}

	public BlipFillProperties()
	{

	}

	BlipFillProperties(InternalXMLStreamReader reader) throws XMLStreamException
	{
		read(reader);
	}

	/**
	 * Attributes are read first because they belong to the current start element, and the reader
	 * moves on once the loop calls next. A missing or empty attribute keeps the field default, and
	 * a non-numeric dpi makes Integer.parseInt throw NumberFormatException.
	 */
	private void read(InternalXMLStreamReader reader) throws XMLStreamException
	{
		String dpiAsString = reader.get().getAttributeValue(null, "dpi");
		String rotateWithShapeAsString = reader.get().getAttributeValue(null, "rotWithShape");

		if (dpiAsString != null && dpiAsString.length() > 0)
		{
			dpi = Integer.parseInt(dpiAsString);
		}

		if (rotateWithShapeAsString != null && rotateWithShapeAsString.length() > 0)
		{
			rotateWithShape = DrawingEnumUtil.parseBoolean(rotateWithShapeAsString);
		}

		// Children are matched in the main DrawingML namespace, but the closing tag is matched in
		// the chart drawing namespace. A repeated child replaces the earlier one. The loop stops
		// on the blipFill end element without advancing, so the reader is left there for the
		// caller.
		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("blip") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				blip = new Blip(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("stretch") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				stretch = new Stretch(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("srcRect") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				sourceRectangle = new SourceRectangle(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tile") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				tile = new Tile(reader);
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("blipFill") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing"))
			{
				break;
			}

			reader.get().next();
		}
	}

	public final BlipFillProperties copy()
	{
		BlipFillProperties copy = new BlipFillProperties();

		if (blip != null)
		{
			copy.blip = blip.clone();
		}

		// Primitives are copied by value, and each non-null nested part is duplicated through its
		// own clone.
		copy.dpi = dpi;
		copy.rotateWithShape = rotateWithShape;

		if (sourceRectangle != null)
		{
			copy.sourceRectangle = sourceRectangle.clone();
		}

		if (stretch != null)
		{
			copy.stretch = stretch.clone();
		}

		if (tile != null)
		{
			copy.tile = tile.clone();
		}

		return copy;
	}

	public final String toString()
	{
		String result = "";

		// Attributes are gathered before the opening tag is built so that they land inside it; for
		// example, dpi 96 with rotation on gives <cdr:blipFill dpi="96" rotWithShape="true">.
		if (dpi >= 0)
		{
			result += " dpi=\"" + dpi + "\"";
		}

		if (rotateWithShape)
		{
			result += " rotWithShape=\"true\"";
		}

		result = "<cdr:blipFill" + result + ">";

		String disp = blip.toString();

		// Blip.isEmpty decides whether the blip text is appended. Children are then written in a
		// fixed order: blip, srcRect, stretch, tile.
		if (!Blip.isEmpty(disp))
		{
			result += disp;
		}

		if (sourceRectangle != null)
		{
			result += sourceRectangle.toString();
		}

		if (stretch != null)
		{
			result += stretch.toString();
		}

		if (tile != null)
		{
			result += tile.toString();
		}

		result += "</cdr:blipFill>";

		return result;
	}

	/**
	 * Returns the held instance rather than a copy, so changes made through it alter this object.
	 */
	final Blip getBlip()
	{
		return blip;
	}

	final void setBlip(Blip blip)
	{
		this.blip = blip;
	}

	final SourceRectangle getSourceRectangle()
	{
		return sourceRectangle;
	}

	final void setSourceRectangle(SourceRectangle sourceRectangle)
	{
		this.sourceRectangle = sourceRectangle;
	}

	final Stretch getStretch()
	{
		return stretch;
	}

	final void setStretch(Stretch stretch)
	{
		this.stretch = stretch;
	}

	final Tile getTile()
	{
		return tile;
	}

	final void setTile(Tile tile)
	{
		this.tile = tile;
	}
}
