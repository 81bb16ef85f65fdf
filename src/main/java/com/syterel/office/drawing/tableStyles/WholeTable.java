/*
 * The wholeTbl part of a table style: how the whole table looks.
 */
package com.syterel.office.drawing.tableStyles;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class WholeTable extends TablePartStyle
{
	public WholeTable()
	{
		super("wholeTbl");
	}

	WholeTable(InternalXMLStreamReader reader) throws XMLStreamException
	{
		super("wholeTbl", reader);
	}

	@Override
	public WholeTable clone()
	{
		return copyTo(new WholeTable());
	}
}
