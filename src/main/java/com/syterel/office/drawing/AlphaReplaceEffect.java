/*
 * The DrawingML alphaRepl effect of a blip: every alpha value replaced by a fixed one.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class AlphaReplaceEffect
{
	/**
	 * In thousandths of a percent; -1 leaves a out.
	 */
	private int alpha = -1;

	public AlphaReplaceEffect()
	{

	}

	AlphaReplaceEffect(InternalXMLStreamReader reader) throws XMLStreamException
	{
		alpha = XmlFragments.intAttribute(reader, "a", -1);
		XmlFragments.skipTo(reader, "alphaRepl");
	}

	@Override
	public AlphaReplaceEffect clone()
	{
		AlphaReplaceEffect copy = new AlphaReplaceEffect();
		copy.alpha = alpha;

		return copy;
	}

	@Override
	public String toString()
	{
		return "<a:alphaRepl" + (alpha >= 0 ? " a=\"" + alpha + "\"" : "") + "/>";
	}

	public int getAlpha()
	{
		return alpha;
	}

	public void setAlpha(int value)
	{
		alpha = value;
	}
}
