/*
 * Holds the cell style and text style for a table style's last column. The reader constructor runs
 * parseLastColumn, which delegates tcStyle start tags to TableCellStyle and tcTxStyle to
 * TableCellTextStyle through the shared reader, and ends on the closing lastCol tag. clone
 * deep-copies the present parts, and toString writes them inside an a:lastCol element.
 */
package com.syterel.office.drawing.tableStyles;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class LastColumn 
{
	private TableCellStyle tableCellStyle;
	private TableCellTextStyle tableCellTextStyle;

	public LastColumn()
	{

	}

	/**
	 * Package-private. The reader must be within a lastCol element. It is left on the closing
	 * lastCol tag, and the caller advances past it.
	 */
	LastColumn(InternalXMLStreamReader reader) throws XMLStreamException
	{
		parseLastColumn(reader);
	}

	private void parseLastColumn(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tcStyle") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				tableCellStyle = new TableCellStyle(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tcTxStyle") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				tableCellTextStyle = new TableCellTextStyle(reader);
			}

			// This runs in every pass, including one where a child was just parsed. If a child tag
			// repeats, only the last occurrence is kept.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("lastCol") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				break;
			}

			reader.get().next();

		}
	}


	@Override
	public LastColumn clone() 
	{
		LastColumn copy = new LastColumn();

		// Only non-null parts are cloned, and missing parts remain null in the copy.
		if (tableCellStyle != null)
		{
			copy.tableCellStyle = tableCellStyle.clone();
		}

		if (tableCellTextStyle != null)
		{
			copy.tableCellTextStyle = tableCellTextStyle.clone();
		}

		return copy;
	}


	@Override
	public String toString()
	{
		String xml = "<a:lastCol>";

		// The text style is written ahead of the cell style no matter the parse order. With
		// neither set, the output is <a:lastCol></a:lastCol>, and the a: prefix is not declared
		// here.
		if (tableCellTextStyle != null)
		{
			xml += tableCellTextStyle.toString();
		}

		if (tableCellStyle != null)
		{
			xml += tableCellStyle.toString();
		}

		xml += "</a:lastCol>";

		return xml;
	}

	public TableCellStyle getTableCellStyle() 
	{
		return tableCellStyle;
	}

	public void setTableCellStyle(TableCellStyle tableCellStyle) 
	{
		this.tableCellStyle = tableCellStyle;
	}

	public TableCellTextStyle getTableCellTextStyle() 
	{
		return tableCellTextStyle;
	}

	public void setTableCellTextStyle(TableCellTextStyle tableCellTextStyle) 
	{
		this.tableCellTextStyle = tableCellTextStyle;
	}
}
