/*
 * Holds the cell style and text style for a table style's northeast cell. The reader constructor
 * runs parseNortheastCell, which passes the shared reader to TableCellStyle when tcStyle starts
 * and to TableCellTextStyle when tcTxStyle starts, and stops on the closing neCell tag. clone
 * deep-copies the present parts, and toString writes them back inside an a:neCell element.
 */
package com.syterel.office.drawing.tableStyles;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class NortheastCell 
{
	private TableCellStyle tableCellStyle;
	private TableCellTextStyle tableCellTextStyle;

	public NortheastCell()
	{

	}

	/**
	 * Package-private. It expects the reader within an neCell element, and leaves it on the
	 * closing neCell tag rather than past it, so the caller performs the next advance.
	 */
	NortheastCell(InternalXMLStreamReader reader) throws XMLStreamException
	{
		parseNortheastCell(reader);
	}

	private void parseNortheastCell(InternalXMLStreamReader reader) throws XMLStreamException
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

			// This check runs after the child tests on every pass, even one in which a child was
			// just parsed. If tcStyle or tcTxStyle repeats, the last one read wins.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("neCell") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				break;
			}

			reader.get().next();

		}
	}


	@Override
	public NortheastCell clone() 
	{
		NortheastCell copy = new NortheastCell();

		// Each non-null part is cloned into the copy, and null parts stay null.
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
		String xml = "<a:neCell>";

		// The text style is emitted before the cell style regardless of parse order. With both
		// null the result is <a:neCell></a:neCell>. The a: prefix is not declared by this method.
		if (tableCellTextStyle != null)
		{
			xml += tableCellTextStyle.toString();
		}

		if (tableCellStyle != null)
		{
			xml += tableCellStyle.toString();
		}

		xml += "</a:neCell>";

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
