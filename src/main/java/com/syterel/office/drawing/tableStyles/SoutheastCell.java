/*
 * The seCell part of a table style: how the bottom right cell looks.
 */
package com.syterel.office.drawing.tableStyles;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class SoutheastCell extends TablePartStyle
{
	public SoutheastCell()
	{
		super("seCell");
	}

	SoutheastCell(InternalXMLStreamReader reader) throws XMLStreamException
	{
		super("seCell", reader);
	}

	@Override
	public SoutheastCell clone()
	{
		return copyTo(new SoutheastCell());
	}
}
