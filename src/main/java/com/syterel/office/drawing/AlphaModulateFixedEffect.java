/*
 * The DrawingML alphaModFix effect of a blip: its alpha values multiplied by a fixed amount.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class AlphaModulateFixedEffect
{
	/**
	 * In thousandths of a percent; -1 leaves amt out.
	 */
	private int amount = -1;

	public AlphaModulateFixedEffect()
	{

	}

	AlphaModulateFixedEffect(InternalXMLStreamReader reader) throws XMLStreamException
	{
		amount = XmlFragments.intAttribute(reader, "amt", -1);
		XmlFragments.skipTo(reader, "alphaModFix");
	}

	@Override
	public AlphaModulateFixedEffect clone()
	{
		AlphaModulateFixedEffect copy = new AlphaModulateFixedEffect();
		copy.amount = amount;

		return copy;
	}

	@Override
	public String toString()
	{
		return "<a:alphaModFix" + (amount >= 0 ? " amt=\"" + amount + "\"" : "") + "/>";
	}

	public int getAmount()
	{
		return amount;
	}

	public void setAmount(int value)
	{
		amount = value;
	}
}
