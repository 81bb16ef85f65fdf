/*
 * The nwCell part of a table style: how the top left cell looks.
 */
package com.syterel.office.drawing.tableStyles;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class NorthwestCell extends TablePartStyle
{
	public NorthwestCell()
	{
		super("nwCell");
	}

	NorthwestCell(InternalXMLStreamReader reader) throws XMLStreamException
	{
		super("nwCell", reader);
	}

	@Override
	public NorthwestCell clone()
	{
		return copyTo(new NorthwestCell());
	}
}
