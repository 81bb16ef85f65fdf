/*
 * The DrawingML alphaBiLevel effect of a blip: alpha values below the threshold become fully
 * transparent, the others fully opaque.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class AlphaBiLevelEffect
{
	/**
	 * In thousandths of a percent; -1 leaves thresh out.
	 */
	private int threshold = -1;

	public AlphaBiLevelEffect()
	{

	}

	AlphaBiLevelEffect(InternalXMLStreamReader reader) throws XMLStreamException
	{
		threshold = XmlFragments.intAttribute(reader, "thresh", -1);
		XmlFragments.skipTo(reader, "alphaBiLevel");
	}

	@Override
	public AlphaBiLevelEffect clone()
	{
		AlphaBiLevelEffect copy = new AlphaBiLevelEffect();
		copy.threshold = threshold;

		return copy;
	}

	@Override
	public String toString()
	{
		return "<a:alphaBiLevel" + (threshold >= 0 ? " thresh=\"" + threshold + "\"" : "") + "/>";
	}

	public int getThreshold()
	{
		return threshold;
	}

	public void setThreshold(int value)
	{
		threshold = value;
	}
}
