/*
 * The swCell part of a table style: how the bottom left cell looks.
 */
package com.syterel.office.drawing.tableStyles;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class SouthwestCell extends TablePartStyle
{
	public SouthwestCell()
	{
		super("swCell");
	}

	SouthwestCell(InternalXMLStreamReader reader) throws XMLStreamException
	{
		super("swCell", reader);
	}

	@Override
	public SouthwestCell clone()
	{
		return copyTo(new SouthwestCell());
	}
}
