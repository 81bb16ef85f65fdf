/*
 * The DrawingML bevelB element: the bevel on the bottom face of a 3-D shape, its width, height
 * and preset shape.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Unit;
import com.syterel.xml.stream.XMLStreamException;

/**
 * Width and height are independent: either may be null while the other is set, and each is written
 * only when present.
 */
public class BottomBevel
{
	private Unit width;
	private Unit height;
	/**
	 * NONE is both the default and what an unreadable prst gives, so toString writes no prst in
	 * either case.
	 */
	private BevelPresetType presetType = BevelPresetType.NONE;

	public BottomBevel()
	{

	}

	/**
	 * Expects the reader on the bevelB start tag and leaves it on the end tag.
	 */
	public BottomBevel(InternalXMLStreamReader reader) throws XMLStreamException
	{
		// All three attributes are read before skipTo, since attribute values can only be read
		// while the reader is still on the start tag.
		String widthAttribute = reader.get().getAttributeValue(null, "w");
		String heightAttribute = reader.get().getAttributeValue(null, "h");
		String presetAttribute = reader.get().getAttributeValue(null, "prst");

		// An absent or empty w or h leaves the field null, not a zero Unit.
		width = widthAttribute != null && widthAttribute.length() > 0 ? new Unit(widthAttribute) : null;
		height = heightAttribute != null && heightAttribute.length() > 0 ? new Unit(heightAttribute) : null;

		if (presetAttribute != null && presetAttribute.length() > 0)
		{
			// The camelCase text maps to a constant by the naming rule: "relaxedInset" becomes
			// RELAXED_INSET, and an unknown value gives NONE.
			presetType = DrawingEnumUtil.z(presetAttribute);
		}

		XmlFragments.skipTo(reader, "bevelB");
	}

	@Override
	public BottomBevel clone()
	{
		BottomBevel copy = new BottomBevel();
		// Each Unit is given through its own clone call, while the enum constant is shared, as
		// constants are.
		copy.width = width != null ? width.clone() : null;
		copy.height = height != null ? height.clone() : null;
		copy.presetType = presetType;

		return copy;
	}

	@Override
	public String toString()
	{
		String str = "<a:bevelB";

		if (width != null)
		{
			str += " w=\"" + width.toEnglishMetricUnit() + "\"";
		}

		if (height != null)
		{
			str += " h=\"" + height.toEnglishMetricUnit() + "\"";
		}

		if (presetType != BevelPresetType.NONE)
		{
			// a(BevelPresetType) turns the constant back into camelCase, so COOL_SLANT is written
			// as "coolSlant".
			str += " prst=\"" + DrawingEnumUtil.a(presetType) + "\"";
		}

		return str + "/>";
	}

	public Unit getWidth()
	{
		return width;
	}

	public void setWidth(Unit value)
	{
		width = value;
	}

	public Unit getHeight()
	{
		return height;
	}

	public void setHeight(Unit value)
	{
		height = value;
	}

	public BevelPresetType getPresetType()
	{
		return presetType;
	}

	public void setPresetType(BevelPresetType value)
	{
		presetType = value;
	}
}
