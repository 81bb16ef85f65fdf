/*
 * The DrawingML clrChange effect of a blip: pixels of one colour (clrFrom) changed to another
 * (clrTo), their alpha values too unless useA is off.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class ColorChangeEffect
{
	/**
	 * Either colour may stay null when its element is absent, and toString then leaves that
	 * element out.
	 */
	private ColorChoice fromColor;
	private ColorChoice toColor;

	/**
	 * True is the default, so only false is written.
	 */
	private boolean useAlpha = true;

	public ColorChangeEffect()
	{

	}

	ColorChangeEffect(InternalXMLStreamReader reader) throws XMLStreamException
	{
		// useA is read first, while the reader is still on the clrChange start tag; the loop's
		// next() leaves that tag.
		String useA = reader.get().getAttributeValue(null, "useA");

		if (useA != null && useA.length() > 0)
		{
			useAlpha = DrawingEnumUtil.parseBoolean(useA);
		}

		// The loop ends only at the clrChange end tag. readIn leaves the reader on the end tag of
		// clrFrom or clrTo, which is not clrChange's, so the loop moves on. A repeated clrFrom or
		// clrTo overwrites the earlier one.
		while (true)
		{
			if (XmlFragments.isStart(reader, "clrFrom"))
			{
				fromColor = ColorChoice.readIn(reader);
			}
			else if (XmlFragments.isStart(reader, "clrTo"))
			{
				toColor = ColorChoice.readIn(reader);
			}

			if (XmlFragments.isEnd(reader, "clrChange"))
			{
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public ColorChangeEffect clone()
	{
		ColorChangeEffect copy = new ColorChangeEffect();

		if (fromColor != null)
		{
			copy.fromColor = fromColor.clone();
		}

		if (toColor != null)
		{
			copy.toColor = toColor.clone();
		}

		copy.useAlpha = useAlpha;

		return copy;
	}

	@Override
	public String toString()
	{
		// useA is written only as "0", because true is the default.
		String str = "<a:clrChange" + (useAlpha ? "" : " useA=\"0\"") + ">";

		if (fromColor != null)
		{
			// clrFrom is always written before clrTo, whatever order they were read in.
			str += "<a:clrFrom>" + fromColor.toString() + "</a:clrFrom>";
		}

		if (toColor != null)
		{
			str += "<a:clrTo>" + toColor.toString() + "</a:clrTo>";
		}

		return str + "</a:clrChange>";
	}

	public ColorChoice getFromColor()
	{
		return fromColor;
	}

	public void setFromColor(ColorChoice value)
	{
		fromColor = value;
	}

	public ColorChoice getToColor()
	{
		return toColor;
	}

	public void setToColor(ColorChoice value)
	{
		toColor = value;
	}

	public boolean isUseAlpha()
	{
		return useAlpha;
	}

	public void setUseAlpha(boolean value)
	{
		useAlpha = value;
	}
}
