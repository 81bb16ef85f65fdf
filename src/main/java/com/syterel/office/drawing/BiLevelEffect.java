/*
 * The DrawingML biLevel effect of a blip: pixels whose luminance is below the threshold become
 * black, the others white.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class BiLevelEffect
{
	/**
	 * In thousandths of a percent; -1 leaves thresh out.
	 */
	private int threshold = -1;

	public BiLevelEffect()
	{

	}

	BiLevelEffect(InternalXMLStreamReader reader) throws XMLStreamException
	{
		threshold = XmlFragments.intAttribute(reader, "thresh", -1);
		XmlFragments.skipTo(reader, "biLevel");
	}

	@Override
	public BiLevelEffect clone()
	{
		BiLevelEffect copy = new BiLevelEffect();
		copy.threshold = threshold;

		return copy;
	}

	@Override
	public String toString()
	{
		return "<a:biLevel" + (threshold >= 0 ? " thresh=\"" + threshold + "\"" : "") + "/>";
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
