/*
 * The DrawingML blipFill element of a shape or effect: a blip, the part of it that is used
 * (srcRect), and how it fills the object, stretched or tiled.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class PictureFill implements IFill
{
	private Blip blip;
	/**
	 * -1 is the fallback when dpi is absent, and any negative value writes no dpi attribute.
	 */
	private int dpi = -1;
	/**
	 * False unless rotWithShape is present, non-empty and parses as true; only true is written, as
	 * rotWithShape="1".
	 */
	private boolean rotateWithShape;
	private SourceRectangle sourceRectangle;
	private Stretch stretch;
	/**
	 * Each child stays null when missing; stretch and tile are separate fields, so if both are
	 * read both are kept and written.
	 */
	private Tile tile;

	public PictureFill()
	{

	}

	public PictureFill(InternalXMLStreamReader reader) throws XMLStreamException
	{
		String rotWithShape = reader.get().getAttributeValue(null, "rotWithShape");

		dpi = XmlFragments.intAttribute(reader, "dpi", -1);

		// An empty rotWithShape is skipped rather than parsed, which keeps the default false.
		if (rotWithShape != null && rotWithShape.length() > 0)
		{
			rotateWithShape = DrawingEnumUtil.parseBoolean(rotWithShape);
		}

		// Every event from the blipFill start tag to its end tag is examined, and the reader is
		// left on that end tag; other children are passed over event by event, and a repeated
		// child replaces the earlier one.
		while (true)
		{
			if (XmlFragments.isStart(reader, "blip"))
			{
				blip = new Blip(reader);
			}
			else if (XmlFragments.isStart(reader, "srcRect"))
			{
				sourceRectangle = new SourceRectangle(reader);
			}
			else if (XmlFragments.isStart(reader, "stretch"))
			{
				stretch = new Stretch(reader);
			}
			else if (XmlFragments.isStart(reader, "tile"))
			{
				tile = new Tile(reader);
			}

			if (XmlFragments.isEnd(reader, "blipFill"))
			{
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public PictureFill clone()
	{
		PictureFill copy = new PictureFill();
		// The nested parts are cloned so the copy shares no mutable child with this fill; null
		// parts stay null.
		copy.blip = blip != null ? blip.clone() : null;
		copy.dpi = dpi;
		copy.rotateWithShape = rotateWithShape;
		copy.sourceRectangle = sourceRectangle != null ? sourceRectangle.clone() : null;
		copy.stretch = stretch != null ? stretch.clone() : null;
		copy.tile = tile != null ? tile.clone() : null;

		return copy;
	}

	@Override
	public String toString()
	{
		String str = "<a:blipFill";

		if (dpi >= 0)
		{
			str += " dpi=\"" + dpi + "\"";
		}

		if (rotateWithShape)
		{
			str += " rotWithShape=\"1\"";
		}

		// The blip and srcRect are written before the stretch and tile fill modes, as blipFill
		// requires.
		return str + ">" + XmlFragments.join(blip, sourceRectangle, stretch, tile) + "</a:blipFill>";
	}

	public Blip getBlip()
	{
		return blip;
	}

	public void setBlip(Blip value)
	{
		blip = value;
	}

	public SourceRectangle getSourceRectangle()
	{
		return sourceRectangle;
	}

	public void setSourceRectangle(SourceRectangle value)
	{
		sourceRectangle = value;
	}

	public Stretch getStretch()
	{
		return stretch;
	}

	public void setStretch(Stretch value)
	{
		stretch = value;
	}

	public Tile getTile()
	{
		return tile;
	}

	public void setTile(Tile value)
	{
		tile = value;
	}
}
