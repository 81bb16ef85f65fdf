/*
 * Reads a DrawingML tblStyle element into its styleId and styleName attributes plus up to fourteen
 * optional parts, and writes it back as markup. The parts cover the background, the whole table,
 * banded rows and columns, first and last rows and columns, and the four corner cells. The public
 * reader constructor takes the attributes from the current event, then loops over events, passing
 * each recognized child start tag to that part's own reader constructor until the closing tblStyle
 * tag. clone deep-copies every part, and toString writes the parts in a fixed order of its own.
 * Getters and setters expose each part, with id and name mapping to styleId and styleName.
 */
package com.syterel.office.drawing.tableStyles;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

public class TableStyle
{
	private Band1Horizontal band1Horizontal;
	private Band1Vertical band1Vertical;
	private Band2Horizontal band2Horizontal;
	private Band2Vertical band2Vertical;
	private FirstColumn firstColumn;
	private FirstRow firstRow;	
	private LastColumn lastColumn;
	private LastRow lastRow;
	private NortheastCell northeastCell;
	private NorthwestCell northwestCell;
	private SoutheastCell southeastCell;
	private SouthwestCell southwestCell;
	private TableBackground tableBackground;
	private WholeTable wholeTable;

	/**
	 * Escaped only when written, by Util.encodeEscapeCharacters in toString.
	 */
	private String styleId;
	private String styleName;

	public TableStyle()
	{

	}

	/**
	 * Expects the reader to be on the tblStyle start tag, because readElements reads both
	 * attributes from the current event before stepping anywhere.
	 */
	public TableStyle(InternalXMLStreamReader reader) throws XMLStreamException
	{
		readElements(reader);
	}

	private void readElements(InternalXMLStreamReader reader) throws XMLStreamException
	{
		// Read before the loop advances, since once the reader moves on to a child event the
		// tblStyle attributes are no longer on the current event.
		styleId = reader.get().getAttributeValue(null, "styleId");
		styleName = reader.get().getAttributeValue(null, "styleName");

		// Each pass tests the current event against the known child names, all in the DrawingML
		// main namespace. The kind and null checks come first, so getLocalName and equals only run
		// on element events. Elements with other names are stepped past, and a repeated child
		// replaces the earlier one, so only the last wholeTbl, for example, is kept.
		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("band1H") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				band1Horizontal = new Band1Horizontal(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("band1V") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				band1Vertical = new Band1Vertical(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("band2H") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				band2Horizontal = new Band2Horizontal(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("band2V") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				band2Vertical = new Band2Vertical(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("firstCol") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				firstColumn = new FirstColumn(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("firstRow") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				firstRow = new FirstRow(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("lastCol") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				lastColumn = new LastColumn(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("lastRow") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				lastRow = new LastRow(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("neCell") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				northeastCell = new NortheastCell(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("nwCell") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				northwestCell = new NorthwestCell(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("seCell") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				southeastCell = new SoutheastCell(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("swCell") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				southwestCell = new SouthwestCell(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tblBg") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				tableBackground = new TableBackground(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("wholeTbl") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				wholeTable = new WholeTable(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				// Skips an extension list by stepping to its closing tag; its content is not
				// stored, so toString writes no extLst.
				while (!(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")))
				{
					reader.get().next();
				}
			}

			// Tested after every pass, including passes that parsed a child, so this check sees
			// the position a child constructor left the reader at.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tblStyle") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				break;
			}

			// Advancing last means the first pass examines the tblStyle start tag itself, which
			// matches no child name.
			reader.get().next();
		}
	}

	@Override
	public TableStyle clone()
	{
		// The copy starts with every field null, so each part below is cloned only when present
		// and a missing part stays missing.
		TableStyle copy = new TableStyle();

		if (band1Horizontal != null)
		{
			copy.band1Horizontal = this.band1Horizontal.clone();
		}

		if (band1Vertical != null)
		{
			copy.band1Vertical = this.band1Vertical.clone();
		}

		if (band2Horizontal != null)
		{
			copy.band2Horizontal = this.band2Horizontal.clone();
		}

		if (band2Vertical != null)
		{
			copy.band2Vertical = this.band2Vertical.clone();
		}

		if (firstColumn != null)
		{
			copy.firstColumn = this.firstColumn.clone();
		}

		if (firstRow != null)
		{
			copy.firstRow = this.firstRow.clone();
		}

		if (lastColumn != null)
		{
			copy.lastColumn = this.lastColumn.clone();
		}

		if (lastRow != null)
		{
			copy.lastRow = this.lastRow.clone();
		}

		if (northeastCell != null)
		{
			copy.northeastCell = this.northeastCell.clone();
		}

		if (northwestCell != null)
		{
			copy.northwestCell = this.northwestCell.clone();
		}

		if (southeastCell != null)
		{
			copy.southeastCell = this.southeastCell.clone();
		}

		if (southwestCell != null)
		{
			copy.southwestCell = this.southwestCell.clone();
		}
		
		if (tableBackground != null)
		{
			copy.tableBackground = this.tableBackground.clone();
		}

		if (wholeTable != null)
		{
			copy.wholeTable = this.wholeTable.clone();
		}
		
		// The two strings are shared rather than copied, which is enough because Java strings are
		// immutable.
		copy.styleId = this.styleId;
		copy.styleName = this.styleName;

		return copy;
	}
	
	@Override
	public String toString()
	{
		// Builds the attribute text first and then wraps it into the opening tag; a null id or
		// name is left out, so a style with neither starts with a bare <a:tblStyle>.
		String elementValue = "";

		if (styleId != null)
		{
			// Escaping happens on output only, so the stored value is kept exactly as it was read
			// or set.
			elementValue += " styleId=\"" + Util.encodeEscapeCharacters(styleId) + "\"";
		}

		if (styleName != null)
		{
			elementValue += " styleName=\"" + Util.encodeEscapeCharacters(styleName) + "\"";
		}

		elementValue = "<a:tblStyle" + elementValue + ">";

		// Parts are written in a fixed order: background, whole table, the four bands, last and
		// first column, last row, the south-east and south-west cells, first row, then the
		// north-east and north-west cells. This does not follow the read order, so a style read as
		// firstRow then tblBg comes out as tblBg then firstRow. Changing this sequence changes the
		// XML produced.
		if (tableBackground != null)
		{
			elementValue += tableBackground.toString();
		}

		if (wholeTable != null)
		{
			elementValue += wholeTable.toString();
		}

		if (band1Horizontal != null)
		{
			elementValue += band1Horizontal.toString();
		}

		if (band2Horizontal != null)
		{
			elementValue += band2Horizontal.toString();
		}

		if (band1Vertical != null)
		{
			elementValue += band1Vertical.toString();
		}

		if (band2Vertical != null)
		{
			elementValue += band2Vertical.toString();
		}

		if (lastColumn != null)
		{
			elementValue += lastColumn.toString();
		}

		if (firstColumn != null)
		{
			elementValue += firstColumn.toString();
		}

		if (lastRow != null)
		{
			elementValue += lastRow.toString();
		}

		if (southeastCell != null)
		{
			elementValue += southeastCell.toString();
		}

		if (southwestCell != null)
		{
			elementValue += southwestCell.toString();
		}

		if (firstRow != null)
		{
			elementValue += firstRow.toString();
		}		

		if (northeastCell != null)
		{
			elementValue += northeastCell.toString();
		}
		
		if (northwestCell != null)
		{
			elementValue += northwestCell.toString();
		}

		// The closing tag is always added, so a style with no parts serializes as an empty opening
		// and closing tblStyle pair.
		elementValue += "</a:tblStyle>";

		return elementValue;
	}

	/**
	 * Returns the stored part itself, not a copy, so changes made to it show up in this style's
	 * toString and clone.
	 */
	public Band1Horizontal getBand1Horizontal()
	{
		return band1Horizontal;
	}

	/**
	 * Stores the given object without copying it; passing null removes band1H from toString and
	 * clone.
	 */
	public void setBand1Horizontal(Band1Horizontal band1Horizontal)
	{
		this.band1Horizontal = band1Horizontal;
	}

	public Band1Vertical getBand1Vertical()
	{
		return band1Vertical;
	}

	public void setBand1Vertical(Band1Vertical band1Vertical)
	{
		this.band1Vertical = band1Vertical;
	}

	public Band2Horizontal getBand2Horizontal()
	{
		return band2Horizontal;
	}

	public void setBand2Horizontal(Band2Horizontal band2Horizontal)
	{
		this.band2Horizontal = band2Horizontal;
	}

	public Band2Vertical getBand2Vertical()
	{
		return band2Vertical;
	}

	public void setBand2Vertical(Band2Vertical band2Vertical)
	{
		this.band2Vertical = band2Vertical;
	}

	public FirstColumn getFirstColumn()
	{
		return firstColumn;
	}

	public void setFirstColumn(FirstColumn firstColumn)
	{
		this.firstColumn = firstColumn;
	}

	public FirstRow getFirstRow()
	{
		return firstRow;
	}

	public void setFirstRow(FirstRow firstRow)
	{
		this.firstRow = firstRow;
	}

	public LastColumn getLastColumn()
	{
		return lastColumn;
	}

	public void setLastColumn(LastColumn lastColumn)
	{
		this.lastColumn = lastColumn;
	}

	public LastRow getLastRow()
	{
		return lastRow;
	}

	public void setLastRow(LastRow lastRow)
	{
		this.lastRow = lastRow;
	}

	public NortheastCell getNortheastCell()
	{
		return northeastCell;
	}

	public void setNortheastCell(NortheastCell northeastCell)
	{
		this.northeastCell = northeastCell;
	}

	public NorthwestCell getNorthwestCell()
	{
		return northwestCell;
	}

	public void setNorthwestCell(NorthwestCell northwestCell)
	{
		this.northwestCell = northwestCell;
	}

	public SoutheastCell getSoutheastCell()
	{
		return southeastCell;
	}

	public void setSoutheastCell(SoutheastCell southeastCell)
	{
		this.southeastCell = southeastCell;
	}

	public SouthwestCell getSouthwestCell()
	{
		return southwestCell;
	}

	public void setSouthwestCell(SouthwestCell southwestCell)
	{
		this.southwestCell = southwestCell;
	}

	public TableBackground getTableBackground()
	{
		return tableBackground;
	}

	public void setTableBackground(TableBackground tableBackground)
	{
		this.tableBackground = tableBackground;
	}

	public WholeTable getWholeTable()
	{
		return wholeTable;
	}

	public void setWholeTable(WholeTable wholeTable)
	{
		this.wholeTable = wholeTable;
	}

	/**
	 * Returns the styleId value, or null when none was read or set.
	 */
	public String getId()
	{
		return styleId;
	}

	/**
	 * Replaces the styleId that toString writes; passing null drops the attribute from the output.
	 */
	public void setId(String id)
	{
		this.styleId = id;
	}

	public String getName()
	{
		return styleName;
	}

	/**
	 * Replaces the styleName that toString writes; null drops the attribute from the output.
	 */
	public void setName(String name)
	{
		this.styleName = name;
	}
}
