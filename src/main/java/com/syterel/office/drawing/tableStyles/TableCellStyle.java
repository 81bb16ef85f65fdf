/*
 * The tcStyle element of a table style part: the borders of its cells (tcBdr), through the border
 * classes there are, and their fill, given (fill) or taken from the theme (fillRef). A fill
 * element holds its fill as a fill effect's does, so FillEffect reads and writes it. The 3-D
 * cell properties are passed over.
 */
package com.syterel.office.drawing.tableStyles;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.drawing.FillEffect;
import com.syterel.office.drawing.FillReference;
import com.syterel.xml.stream.XMLStreamException;

/**
 * Each border and fill is kept as read, or null when its element is absent; clone keeps null as
 * null and toString leaves null members out.
 */
public class TableCellStyle
{
	/**
	 * The DrawingML main namespace; the readers in this package compare each element's namespace
	 * to it, so an element of another namespace with the same local name is passed over.
	 */
	static final String A = "http://schemas.openxmlformats.org/drawingml/2006/main";

	private LeftBorder leftBorder;
	private TopBorder topBorder;
	private BottomBorder bottomBorder;
	private InsideHorizontalBorder insideHorizontalBorder;
	private InsideVerticalBorder insideVerticalBorder;
	private TopLeftBottomRightDiagonalBorder topLeftBottomRightDiagonalBorder;
	private TopRightBottomLeftDiagonalBorder topRightBottomLeftDiagonalBorder;
	private FillEffect fill;
	private FillReference fillReference;

	public TableCellStyle()
	{

	}

	/**
	 * Expects the reader on the tcStyle start tag and leaves it on the end tag.
	 */
	TableCellStyle(InternalXMLStreamReader reader) throws XMLStreamException
	{
		// Walks every event up to the tcStyle end tag, at any depth. This is how the borders
		// inside tcBdr are found, although tcBdr itself is never handled: its start tag yields a
		// name that matches no branch.
		while (!(reader.get().isEndElement() && "tcStyle".equals(reader.get().getLocalName()) && A.equals(reader.get().getNamespaceURI())))
		{
			// Any event that is not a start tag in the DrawingML namespace gets the empty name,
			// matches no branch and only advances the reader below.
			String name = reader.get().isStartElement() && A.equals(reader.get().getNamespaceURI()) ? reader.get().getLocalName() : "";

			// Each branch assigns rather than adds, so a later element of the same name replaces
			// an earlier one.
			if (name.equals("left"))
			{
				leftBorder = new LeftBorder(reader);
			}
			else if (name.equals("top"))
			{
				topBorder = new TopBorder(reader);
			}
			else if (name.equals("bottom"))
			{
				bottomBorder = new BottomBorder(reader);
			}
			else if (name.equals("insideH"))
			{
				insideHorizontalBorder = new InsideHorizontalBorder(reader);
			}
			else if (name.equals("insideV"))
			{
				insideVerticalBorder = new InsideVerticalBorder(reader);
			}
			else if (name.equals("tl2br"))
			{
				topLeftBottomRightDiagonalBorder = new TopLeftBottomRightDiagonalBorder(reader);
			}
			else if (name.equals("tr2bl"))
			{
				topRightBottomLeftDiagonalBorder = new TopRightBottomLeftDiagonalBorder(reader);
			}
			else if (name.equals("fill"))
			{
				fill = new FillEffect(reader);
			}
			else if (name.equals("fillRef"))
			{
				fillReference = new FillReference(reader);
			}
			else if (name.equals("right") || name.equals("cell3D") || name.equals("extLst"))
			{
				// These are stepped over up to their own end tag so that their children are not
				// matched by the branches above. None of them is kept, so a right border, cell3D
				// or extLst is not written back.
				while (!(reader.get().isEndElement() && name.equals(reader.get().getLocalName()) && A.equals(reader.get().getNamespaceURI())))
				{
					reader.get().next();
				}
			}

			// Steps past the current event; after a branch has read a child, this moves on from
			// wherever that child's reader stopped.
			reader.get().next();
		}
	}

	@Override
	public TableCellStyle clone()
	{
		// Each member present is replaced by its own clone rather than shared with the copy; null
		// members stay null.
		TableCellStyle copy = new TableCellStyle();
		copy.leftBorder = leftBorder != null ? leftBorder.clone() : null;
		copy.topBorder = topBorder != null ? topBorder.clone() : null;
		copy.bottomBorder = bottomBorder != null ? bottomBorder.clone() : null;
		copy.insideHorizontalBorder = insideHorizontalBorder != null ? insideHorizontalBorder.clone() : null;
		copy.insideVerticalBorder = insideVerticalBorder != null ? insideVerticalBorder.clone() : null;
		copy.topLeftBottomRightDiagonalBorder = topLeftBottomRightDiagonalBorder != null ? topLeftBottomRightDiagonalBorder.clone() : null;
		copy.topRightBottomLeftDiagonalBorder = topRightBottomLeftDiagonalBorder != null ? topRightBottomLeftDiagonalBorder.clone() : null;
		copy.fill = fill != null ? fill.clone() : null;
		copy.fillReference = fillReference != null ? fillReference.clone() : null;

		return copy;
	}

	@Override
	public String toString()
	{
		// Borders are collected first so that tcBdr is written only when at least one border gives
		// text; with every member null the result is just "<a:tcStyle></a:tcStyle>".
		String borders = "";

		// The array fixes the write order as left, top, bottom, insideH, insideV, tl2br, tr2bl,
		// whatever order they were read in.
		for (Border border : new Border[] { leftBorder, topBorder, bottomBorder, insideHorizontalBorder, insideVerticalBorder, topLeftBottomRightDiagonalBorder, topRightBottomLeftDiagonalBorder })
		{
			if (border != null)
			{
				borders += border.toString();
			}
		}

		String str = "<a:tcStyle>" + (borders.length() > 0 ? "<a:tcBdr>" + borders + "</a:tcBdr>" : "");

		// fill and fillReference are each written when set, fill first; nothing here stops both
		// from being written.
		if (fill != null)
		{
			str += fill.toString();
		}

		if (fillReference != null)
		{
			str += fillReference.toString();
		}

		return str + "</a:tcStyle>";
	}

	/**
	 * The accessors below return and store the members as they are, without copying, so a value
	 * passed to a setter stays shared with the caller.
	 */
	public LeftBorder getLeftBorder()
	{
		return leftBorder;
	}

	public void setLeftBorder(LeftBorder value)
	{
		leftBorder = value;
	}

	public TopBorder getTopBorder()
	{
		return topBorder;
	}

	public void setTopBorder(TopBorder value)
	{
		topBorder = value;
	}

	public BottomBorder getBottomBorder()
	{
		return bottomBorder;
	}

	public void setBottomBorder(BottomBorder value)
	{
		bottomBorder = value;
	}

	public InsideHorizontalBorder getInsideHorizontalBorder()
	{
		return insideHorizontalBorder;
	}

	public void setInsideHorizontalBorder(InsideHorizontalBorder value)
	{
		insideHorizontalBorder = value;
	}

	public InsideVerticalBorder getInsideVerticalBorder()
	{
		return insideVerticalBorder;
	}

	public void setInsideVerticalBorder(InsideVerticalBorder value)
	{
		insideVerticalBorder = value;
	}

	public TopLeftBottomRightDiagonalBorder getTopLeftBottomRightDiagonalBorder()
	{
		return topLeftBottomRightDiagonalBorder;
	}

	public void setTopLeftBottomRightDiagonalBorder(TopLeftBottomRightDiagonalBorder value)
	{
		topLeftBottomRightDiagonalBorder = value;
	}

	public TopRightBottomLeftDiagonalBorder getTopRightBottomLeftDiagonalBorder()
	{
		return topRightBottomLeftDiagonalBorder;
	}

	public void setTopRightBottomLeftDiagonalBorder(TopRightBottomLeftDiagonalBorder value)
	{
		topRightBottomLeftDiagonalBorder = value;
	}

	public FillEffect getFill()
	{
		return fill;
	}

	public void setFill(FillEffect value)
	{
		fill = value;
	}

	public FillReference getFillReference()
	{
		return fillReference;
	}

	public void setFillReference(FillReference value)
	{
		fillReference = value;
	}
}
