/*
 * The DrawingML ln element: a line or a shape's outline, its width, fill, dash, join and the
 * decorations at its head and tail. The cap, compound and pen alignment are kept as their
 * DrawingML values; a custom dash and the extension list are passed over.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Unit;
import com.syterel.xml.stream.XMLStreamException;

public class Outline
{
	/**
	 * Null when w is absent or empty, and then no w attribute is written.
	 */
	private Unit width;
	/**
	 * The cap, cmpd and algn values are kept as the raw strings read and written back through
	 * XmlFragments.attribute.
	 */
	private String cap;
	private String compound;
	private String alignment;
	private IFill fill;
	/**
	 * Stays NONE when no prstDash child was read or it had no val, and then no prstDash is
	 * written.
	 */
	private PresetLineDash presetDash = PresetLineDash.NONE;

	/**
	 * The join element's name (round, bevel or miter), and the miter's limit.
	 */
	private String join;
	/**
	 * Integer.MIN_VALUE when the join element has no lim attribute.
	 */
	private int miterLimit = Integer.MIN_VALUE;
	private HeadEnd headEnd;
	private TailEnd tailEnd;

	public Outline()
	{

	}

	/**
	 * Expects the reader on the ln start tag and leaves it on the end tag.
	 */
	public Outline(InternalXMLStreamReader reader) throws XMLStreamException
	{
		String widthAttribute = reader.get().getAttributeValue(null, "w");
		// An empty w is treated like a missing one instead of being passed to Unit.
		width = widthAttribute != null && widthAttribute.length() > 0 ? new Unit(widthAttribute) : null;
		cap = reader.get().getAttributeValue(null, "cap");
		compound = reader.get().getAttributeValue(null, "cmpd");
		alignment = reader.get().getAttributeValue(null, "algn");

		// Each pass looks at the reader's current event and the next() at the end advances it, so
		// every event up to the ln end tag is examined and children not handled below are passed
		// over one event at a time.
		while (!XmlFragments.isEnd(reader, "ln"))
		{
			// A non-null result becomes the fill, and a later fill replaces an earlier one; null
			// sends the event on to the other child checks.
			IFill item = XmlFragments.readFill(reader);

			if (item != null)
			{
				fill = item;
			}
			else if (XmlFragments.isStart(reader, "prstDash"))
			{
				String value = reader.get().getAttributeValue(null, "val");
				// A prstDash without val resets the dash to NONE.
				presetDash = value != null ? DrawingEnumUtil.parsePresetLineDash(value) : PresetLineDash.NONE;
			}
			else if (XmlFragments.isStart(reader, "round") || XmlFragments.isStart(reader, "bevel") || XmlFragments.isStart(reader, "miter"))
			{
				// The join element's local name is kept as the join, so <a:miter lim="800000"/>
				// gives join "miter" and miterLimit 800000, while a join without lim gets
				// Integer.MIN_VALUE.
				join = reader.get().getLocalName();
				miterLimit = XmlFragments.intAttribute(reader, "lim", Integer.MIN_VALUE);
			}
			else if (XmlFragments.isStart(reader, "headEnd"))
			{
				headEnd = new HeadEnd(reader);
			}
			else if (XmlFragments.isStart(reader, "tailEnd"))
			{
				tailEnd = new TailEnd(reader);
			}
			else if (XmlFragments.isStart(reader, "custDash") || XmlFragments.isStart(reader, "extLst"))
			{
				// Skips to the child's matching end tag so that the elements inside a custom dash
				// or extension list are not taken as ln children.
				XmlFragments.skipTo(reader, reader.get().getLocalName());
			}

			reader.get().next();
		}
	}

	@Override
	public Outline clone()
	{
		Outline copy = new Outline();
		// Nested mutable parts are cloned; the strings and the enum value are shared, and null
		// parts stay null.
		copy.width = width != null ? width.clone() : null;
		copy.cap = cap;
		copy.compound = compound;
		copy.alignment = alignment;
		copy.fill = fill != null ? fill.clone() : null;
		copy.presetDash = presetDash;
		copy.join = join;
		copy.miterLimit = miterLimit;
		copy.headEnd = headEnd != null ? headEnd.clone() : null;
		copy.tailEnd = tailEnd != null ? tailEnd.clone() : null;

		return copy;
	}

	@Override
	public String toString()
	{
		String attributes = (width != null ? " w=\"" + width.toEnglishMetricUnit() + "\"" : "") + XmlFragments.attribute("cap", cap)
				+ XmlFragments.attribute("cmpd", compound) + XmlFragments.attribute("algn", alignment);
		String content = XmlFragments.join(fill);

		// Children are written as fill, prstDash, join, headEnd, tailEnd, the order the ln element
		// requires.
		if (presetDash != PresetLineDash.NONE)
		{
			content += "<a:prstDash val=\"" + DrawingEnumUtil.formatPresetLineDash(presetDash) + "\"/>";
		}

		if (join != null)
		{
			// Because join holds the local name (round, bevel or miter), it is used directly as
			// the element name.
			content += "<a:" + join + XmlFragments.attribute("lim", miterLimit) + "/>";
		}

		return XmlFragments.element("a:ln", attributes, content + XmlFragments.join(headEnd, tailEnd));
	}

	public Unit getWidth()
	{
		return width;
	}

	public void setWidth(Unit value)
	{
		width = value;
	}

	public IFill getFill()
	{
		return fill;
	}

	public void setFill(IFill value)
	{
		fill = value;
	}

	public PresetLineDash getPresetDash()
	{
		return presetDash;
	}

	public void setPresetDash(PresetLineDash value)
	{
		presetDash = value;
	}

	public HeadEnd getHeadEnd()
	{
		return headEnd;
	}

	public void setHeadEnd(HeadEnd value)
	{
		headEnd = value;
	}

	public TailEnd getTailEnd()
	{
		return tailEnd;
	}

	public void setTailEnd(TailEnd value)
	{
		tailEnd = value;
	}
}
