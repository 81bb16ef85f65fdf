/*
 * Holds the cell style and text style for a table style's last row. The reader constructor runs
 * parseLastRow, which gives the shared reader to TableCellStyle for tcStyle and to
 * TableCellTextStyle for tcTxStyle, and stops on the matching lastRow end tag. clone copies each
 * present part, and toString writes them as an a:lastRow element.
 */
package com.syterel.office.drawing.tableStyles;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class LastRow 
{
	private TableCellStyle tableCellStyle;
	private TableCellTextStyle tableCellTextStyle;

	public LastRow()
	{

	}

	/**
	 * Package-private. It expects the reader positioned inside a lastRow element, and returns with
	 * it on the closing lastRow tag.
	 */
	LastRow(InternalXMLStreamReader reader) throws XMLStreamException
	{
		parseLastRow(reader);
	}

	private void parseLastRow(InternalXMLStreamReader reader) throws XMLStreamException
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

			// The end test follows the child tests in the same pass, so it still runs after a
			// child was parsed. A second tcStyle or tcTxStyle overwrites the first.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("lastRow") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				break;
			}

			reader.get().next();

		}
	}


	@Override
	public LastRow clone() 
	{
		LastRow copy = new LastRow();

		// A missing part stays null, and a present part is cloned into the copy.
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
		String xml = "<a:lastRow>";

		// The order is fixed: text style, then cell style. If both are absent, an empty
		// <a:lastRow></a:lastRow> is returned.
		if (tableCellTextStyle != null)
		{
			xml += tableCellTextStyle.toString();
		}

		if (tableCellStyle != null)
		{
			xml += tableCellStyle.toString();
		}

		xml += "</a:lastRow>";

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
