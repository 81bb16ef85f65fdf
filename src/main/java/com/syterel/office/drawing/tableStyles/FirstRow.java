/*
 * Holds the cell style and text style for a table style's first row. The reader constructor runs
 * parseFirstRow, which passes the shared reader to TableCellStyle for tcStyle and to
 * TableCellTextStyle for tcTxStyle, and stops when the matching firstRow end tag comes. clone
 * copies each present part, and toString writes them inside an a:firstRow element.
 */
package com.syterel.office.drawing.tableStyles;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class FirstRow 
{
	private TableCellStyle tableCellStyle;
	private TableCellTextStyle tableCellTextStyle;

	public FirstRow()
	{

	}

	/**
	 * Package-private. The reader must be positioned within a firstRow element. Parsing ends with
	 * the reader on the closing firstRow tag, which is left for the caller to step past.
	 */
	FirstRow(InternalXMLStreamReader reader) throws XMLStreamException
	{
		parseFirstRow(reader);
	}

	private void parseFirstRow(InternalXMLStreamReader reader) throws XMLStreamException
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

			// The closing-tag test is separate from the child tests, so it also runs in a pass
			// that just parsed a child. A repeated tcStyle or tcTxStyle overwrites the previous
			// value.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("firstRow") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				break;
			}

			reader.get().next();

		}
	}


	@Override
	public FirstRow clone() 
	{
		FirstRow copy = new FirstRow();

		// Null parts are left null in the copy, and present parts are cloned rather than shared.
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
		String xml = "<a:firstRow>";

		// The output order is fixed as text style, then cell style. If both are null, the result
		// is an empty <a:firstRow></a:firstRow>.
		if (tableCellTextStyle != null)
		{
			xml += tableCellTextStyle.toString();
		}

		if (tableCellStyle != null)
		{
			xml += tableCellStyle.toString();
		}

		xml += "</a:firstRow>";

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
