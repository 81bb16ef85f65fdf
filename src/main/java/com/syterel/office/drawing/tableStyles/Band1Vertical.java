/*
 * Holds the optional cell style and cell text style of a table style's first vertical band, and
 * reads and writes them as an a:band1V element. Parsing turns a:tcStyle into a TableCellStyle and
 * a:tcTxStyle into a TableCellTextStyle, skips any other event, and ends on the a:band1V end
 * element. clone gives the copy the clone of each part that is set.
 */
package com.syterel.office.drawing.tableStyles;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class Band1Vertical {

	private TableCellStyle tableCellStyle;
	private TableCellTextStyle tableCellTextStyle;
	
	public Band1Vertical() {
		
	}
	
	Band1Vertical(InternalXMLStreamReader reader) throws XMLStreamException {
		parse(reader);
	}
	
	/**
	 * A known child is dispatched before the end test in the same pass, so the loop breaks while
	 * the reader is still on the a:band1V end event.
	 */
	private void parse(InternalXMLStreamReader reader) throws XMLStreamException {
		while (true) {
			
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tcStyle") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				tableCellStyle = new TableCellStyle(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tcTxStyle") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				tableCellTextStyle = new TableCellTextStyle(reader);
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("band1V") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				break;
			}

			reader.get().next();
		}
	}
	
	@Override
	public Band1Vertical clone() {
		Band1Vertical copy = new Band1Vertical();
		
		if(tableCellStyle != null) {
			copy.tableCellStyle = tableCellStyle.clone();
		}
		
		if(tableCellTextStyle != null) {
			copy.tableCellTextStyle = tableCellTextStyle.clone();
		}
		
		return copy;
	}
	
	@Override
	public String toString() {
		// Output order is the text style, then the cell style. If neither is set the result is
		// <a:band1V></a:band1V>.
		String str = "<a:band1V>";
		
		if(tableCellTextStyle != null) {
			str = "<a:band1V>" + tableCellTextStyle.toString();
		}
		
		if(tableCellStyle != null) {
			str += tableCellStyle.toString();
		}
		
		str += "</a:band1V>";
		
		return str;
	}
	
	public TableCellStyle getTableCellStyle() {
		return tableCellStyle;
	}

	public void setTableCellStyle(TableCellStyle value) {
		tableCellStyle = value;
	}
	
	public TableCellTextStyle getTableCellTextStyle() {
		return tableCellTextStyle;
	}

	public void setTableCellTextStyle(TableCellTextStyle value) {
		tableCellTextStyle = value;
	}
}
