/*
 * The DrawingML effectLst element: the effects applied to a shape or table part, of those that
 * have classes here (blur, fillOverlay, prstShdw, softEdge), held in an effect container and
 * written in the schema's order.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class EffectList
{
	private EffectDag effects = new EffectDag();

	public EffectList()
	{

	}

	public EffectList(InternalXMLStreamReader reader) throws XMLStreamException
	{
		effects.readEffects(reader, "effectLst");
	}

	@Override
	public EffectList clone()
	{
		EffectList copy = new EffectList();
		copy.effects = effects.clone();

		return copy;
	}

	@Override
	public String toString()
	{
		return "<a:effectLst>" + effects.effectsToString() + "</a:effectLst>";
	}
}
