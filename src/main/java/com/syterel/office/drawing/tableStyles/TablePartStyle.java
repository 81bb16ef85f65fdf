/*
 * The base of the table style parts that hold only a cell style and a cell text style
 * (wholeTbl, nwCell, seCell, swCell), read from and written as the element of the given name.
 */
package com.syterel.office.drawing.tableStyles;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

abstract class TablePartStyle
{
	private final String elementName;
	TableCellStyle tableCellStyle;
	TableCellTextStyle tableCellTextStyle;

	TablePartStyle(String elementName)
	{
		this.elementName = elementName;
	}

	/**
	 * Expects the reader on the part's start tag and leaves it on its end tag.
	 */
	TablePartStyle(String elementName, InternalXMLStreamReader reader) throws XMLStreamException
	{
		this.elementName = elementName;

		while (!(reader.get().isEndElement() && elementName.equals(reader.get().getLocalName()) && TableCellStyle.A.equals(reader.get().getNamespaceURI())))
		{
			if (reader.get().isStartElement() && "tcStyle".equals(reader.get().getLocalName()) && TableCellStyle.A.equals(reader.get().getNamespaceURI()))
			{
				tableCellStyle = new TableCellStyle(reader);
			}
			else if (reader.get().isStartElement() && "tcTxStyle".equals(reader.get().getLocalName()) && TableCellStyle.A.equals(reader.get().getNamespaceURI()))
			{
				tableCellTextStyle = new TableCellTextStyle(reader);
			}

			reader.get().next();
		}
	}

	<T extends TablePartStyle> T copyTo(T copy)
	{
		TablePartStyle part = copy;
		part.tableCellStyle = tableCellStyle != null ? tableCellStyle.clone() : null;
		part.tableCellTextStyle = tableCellTextStyle != null ? tableCellTextStyle.clone() : null;

		return copy;
	}

	@Override
	public String toString()
	{
		return "<a:" + elementName + ">" + (tableCellTextStyle != null ? tableCellTextStyle.toString() : "") + (tableCellStyle != null ? tableCellStyle.toString() : "")
				+ "</a:" + elementName + ">";
	}

	public TableCellStyle getTableCellStyle()
	{
		return tableCellStyle;
	}

	public void setTableCellStyle(TableCellStyle value)
	{
		tableCellStyle = value;
	}

	public TableCellTextStyle getTableCellTextStyle()
	{
		return tableCellTextStyle;
	}

	public void setTableCellTextStyle(TableCellTextStyle value)
	{
		tableCellTextStyle = value;
	}
}
