/*
 * A box (m:box): its properties (m:boxPr: the on/off m:opEmu, m:noBreak, m:diff, m:brk and m:aln,
 * and the control properties) and its base (m:e). Of m:brk it keeps that it is there, not its
 * m:alnAt.
 */
package com.syterel.office.word.math;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class Box extends OnOffPropertiesElement
{
	public Box()
	{
		super("box", "boxPr", "opEmu", "noBreak", "diff", "brk", "aln");
	}

	public Box(InternalXMLStreamReader reader) throws XMLStreamException
	{
		this();
		read(reader);
	}

	@Override
	public Box clone()
	{
		return copyTo(new Box());
	}
}
