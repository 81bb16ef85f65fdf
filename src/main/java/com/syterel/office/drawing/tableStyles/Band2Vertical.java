/*
 * Holds the optional cell style and cell text style of a table style's second vertical band, and
 * reads and writes them as an a:band2V element. Parsing turns a:tcStyle into a TableCellStyle and
 * a:tcTxStyle into a TableCellTextStyle, steps over other events, and ends on the a:band2V end
 * element. clone fills the copy with clones of the parts that are set.
 */
package com.syterel.office.drawing.tableStyles;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class Band2Vertical {

	private TableCellStyle tableCellStyle;
	private TableCellTextStyle tableCellTextStyle;
	
	public Band2Vertical() {
		
	}
	
	Band2Vertical(InternalXMLStreamReader reader) throws XMLStreamException {
		parse(reader);
	}
	
	/**
	 * Because the end test follows the child dispatch and breaks before next, the reader stays on
	 * the a:band2V end event.
	 */
	private void parse(InternalXMLStreamReader reader) throws XMLStreamException {
		while (true) {
			
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tcStyle") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				tableCellStyle = new TableCellStyle(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tcTxStyle") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				tableCellTextStyle = new TableCellTextStyle(reader);
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("band2V") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
				break;
			}

			reader.get().next();
		}
	}
	
	@Override
	public Band2Vertical clone() {
		Band2Vertical copy = new Band2Vertical();
		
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
		// The text style is emitted ahead of the cell style regardless of source order. Both null
		// gives <a:band2V></a:band2V>.
		String str = "<a:band2V>";
		
		if(tableCellTextStyle != null) {
			str = "<a:band2V>" + tableCellTextStyle.toString();
		}
		
		if(tableCellStyle != null) {
			str += tableCellStyle.toString();
		}
		
		str += "</a:band2V>";
		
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
