/*
 * The DrawingML pattFill element: a preset pattern drawn in its foreground colour (fgClr) over its
 * background colour (bgClr).
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class PatternFill implements IFill
{
	/**
	 * Stays NONE when prst is absent or empty, and then no prst attribute is written.
	 */
	private PresetPatternValue preset = PresetPatternValue.NONE;
	/**
	 * Each colour stays null when its child element is missing, and then its fgClr or bgClr
	 * wrapper is not written.
	 */
	private ColorChoice foregroundColor;
	private ColorChoice backgroundColor;

	public PatternFill()
	{

	}

	public PatternFill(InternalXMLStreamReader reader) throws XMLStreamException
	{
		String prst = reader.get().getAttributeValue(null, "prst");

		// An empty prst is skipped rather than parsed, so the preset stays NONE.
		if (prst != null && prst.length() > 0)
		{
			preset = DrawingEnumUtil.parsePresetPatternValue(prst);
		}

		// The colour checks run on the current event before the end test, so every event from the
		// pattFill start tag to its end tag is examined; a repeated fgClr or bgClr replaces the
		// earlier colour.
		while (true)
		{
			if (XmlFragments.isStart(reader, "fgClr"))
			{
				foregroundColor = ColorChoice.readIn(reader);
			}
			else if (XmlFragments.isStart(reader, "bgClr"))
			{
				backgroundColor = ColorChoice.readIn(reader);
			}

			if (XmlFragments.isEnd(reader, "pattFill"))
			{
				// Leaves the reader on the pattFill end tag without advancing past it.
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public PatternFill clone()
	{
		PatternFill copy = new PatternFill();
		copy.preset = preset;
		// The colours are cloned so the copy can change its colours on their own, while the preset
		// enum is shared.
		copy.foregroundColor = foregroundColor != null ? foregroundColor.clone() : null;
		copy.backgroundColor = backgroundColor != null ? backgroundColor.clone() : null;

		return copy;
	}

	@Override
	public String toString()
	{
		String str = "<a:pattFill" + (preset != PresetPatternValue.NONE ? " prst=\"" + DrawingEnumUtil.formatPresetPatternValue(preset) + "\"" : "") + ">";

		// The fgClr and bgClr wrappers are written here around each colour's own markup,
		// foreground first as pattFill orders them.
		if (foregroundColor != null)
		{
			str += "<a:fgClr>" + foregroundColor.toString() + "</a:fgClr>";
		}

		if (backgroundColor != null)
		{
			str += "<a:bgClr>" + backgroundColor.toString() + "</a:bgClr>";
		}

		return str + "</a:pattFill>";
	}

	public PresetPatternValue getPreset()
	{
		return preset;
	}

	public void setPreset(PresetPatternValue value)
	{
		preset = value;
	}

	public ColorChoice getForegroundColor()
	{
		return foregroundColor;
	}

	public void setForegroundColor(ColorChoice value)
	{
		foregroundColor = value;
	}

	public ColorChoice getBackgroundColor()
	{
		return backgroundColor;
	}

	public void setBackgroundColor(ColorChoice value)
	{
		backgroundColor = value;
	}
}
