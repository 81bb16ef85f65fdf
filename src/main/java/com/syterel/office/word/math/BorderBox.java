/*
 * A border box (m:borderBox): its properties (m:borderBoxPr: the on/off m:hideTop, m:hideBot,
 * m:hideLeft, m:hideRight, m:strikeH, m:strikeV, m:strikeBLTR and m:strikeTLBR, and the control
 * properties) and its base (m:e).
 */
package com.syterel.office.word.math;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class BorderBox extends OnOffPropertiesElement
{
	public BorderBox()
	{
		super("borderBox", "borderBoxPr", "hideTop", "hideBot", "hideLeft", "hideRight", "strikeH", "strikeV", "strikeBLTR", "strikeTLBR");
	}

	public BorderBox(InternalXMLStreamReader reader) throws XMLStreamException
	{
		this();
		read(reader);
	}

	@Override
	public BorderBox clone()
	{
		return copyTo(new BorderBox());
	}
}
