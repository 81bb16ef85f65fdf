/*
 * The DrawingML alphaMod effect of a blip: its alpha values multiplied by those of the effect
 * container (cont) it holds.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class AlphaModulateEffect
{
	private EffectDag container;

	public AlphaModulateEffect()
	{

	}

	AlphaModulateEffect(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (true)
		{
			if (XmlFragments.isStart(reader, "cont"))
			{
				container = new EffectDag(reader);
			}

			if (XmlFragments.isEnd(reader, "alphaMod"))
			{
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public AlphaModulateEffect clone()
	{
		AlphaModulateEffect copy = new AlphaModulateEffect();

		if (container != null)
		{
			copy.container = container.clone();
		}

		return copy;
	}

	@Override
	public String toString()
	{
		return "<a:alphaMod>" + (container != null ? container.toXml("cont") : "") + "</a:alphaMod>";
	}

	/**
	 * The cont element, an effect container written under that name.
	 */
	public EffectDag getContainer()
	{
		return container;
	}

	public void setContainer(EffectDag value)
	{
		container = value;
	}
}
