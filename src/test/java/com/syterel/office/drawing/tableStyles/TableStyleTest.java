/*
 * Checks the table style classes in two ways: it builds one style in code and compares the XML it
 * writes with a fixed string, and it reads XML into those classes and writes it out again. The
 * static helpers solid, line and cells build the shared pieces that buildStyle puts together.
 * STYLE is the expected output of buildStyle and also the input of the read and clone tests, so a
 * change to either one needs the same change in the other. FULL_STYLE feeds only the read test and
 * covers elements that buildStyle never sets. Every comparison is on exact text, so attribute
 * order, empty-element form and element order all matter.
 */
package com.syterel.office.drawing.tableStyles;

import static org.junit.Assert.assertEquals;

import com.syterel.office.TestXml;
import com.syterel.office.Unit;
import com.syterel.office.UnitType;
import com.syterel.office.drawing.FillEffect;
import com.syterel.office.drawing.FontReference;
import com.syterel.office.drawing.Outline;
import com.syterel.office.drawing.SchemeColor;
import com.syterel.office.drawing.SchemeColorValue;
import com.syterel.office.drawing.SolidFill;
import com.syterel.office.drawing.Tint;

import org.junit.Test;

public class TableStyleTest
{
	/**
	 * What the table style of buildStyle writes.
	 */
	static final String STYLE = "<a:tblStyle styleId=\"{5C22544A-7EE6-4342-B048-85BDC9FD1C3A}\" styleName=\"Medium Style 2 - Accent 1\">"
			+ "<a:wholeTbl><a:tcStyle><a:tcBdr><a:left><a:ln w=\"12700\"><a:solidFill><a:schemeClr val=\"lt1\"></a:schemeClr>"
			+ "</a:solidFill></a:ln></a:left><a:top><a:ln w=\"12700\"><a:solidFill><a:schemeClr val=\"lt1\"></a:schemeClr>"
			+ "</a:solidFill></a:ln></a:top><a:bottom><a:ln w=\"12700\"><a:solidFill><a:schemeClr val=\"lt1\"></a:schemeClr>"
			+ "</a:solidFill></a:ln></a:bottom><a:insideH><a:ln w=\"12700\"><a:solidFill><a:schemeClr val=\"lt1\">"
			+ "</a:schemeClr></a:solidFill></a:ln></a:insideH><a:insideV><a:ln w=\"12700\"><a:solidFill>"
			+ "<a:schemeClr val=\"lt1\"></a:schemeClr></a:solidFill></a:ln></a:insideV></a:tcBdr><a:fill><a:solidFill>"
			+ "<a:schemeClr val=\"accent1\"><a:tint val=\"20000\"/></a:schemeClr></a:solidFill></a:fill></a:tcStyle>"
			+ "</a:wholeTbl><a:band1H><a:tcStyle><a:fill><a:solidFill><a:schemeClr val=\"accent1\"><a:tint val=\"40000\"/>"
			+ "</a:schemeClr></a:solidFill></a:fill></a:tcStyle></a:band1H><a:firstRow><a:tcTxStyle><a:fontRef idx=\"minor\">"
			+ "</a:fontRef><a:schemeClr val=\"lt1\"></a:schemeClr></a:tcTxStyle><a:tcStyle><a:tcBdr><a:bottom>"
			+ "<a:ln w=\"38100\"><a:solidFill><a:schemeClr val=\"lt1\"></a:schemeClr></a:solidFill></a:ln></a:bottom>"
			+ "</a:tcBdr><a:fill><a:solidFill><a:schemeClr val=\"accent1\"></a:schemeClr></a:solidFill></a:fill></a:tcStyle>"
			+ "</a:firstRow></a:tblStyle>";

	/**
	 * Wraps a scheme color in a solid fill. A tint of zero or less adds no Tint transform, so
	 * cells(0) gives a plain accent fill with no tint child, as in the first row of STYLE.
	 */
	static SolidFill solid(SchemeColorValue value, int tint)
	{
		SchemeColor color = new SchemeColor(value);

		if (tint > 0)
		{
			Tint transform = new Tint();
			// The tint is written as given, so 20000 appears as val="20000" in STYLE.
			transform.setValue(tint);
			color.getColorTransforms().add(transform);
		}

		SolidFill fill = new SolidFill();
		fill.setColorChoice(color);

		return fill;
	}

	/**
	 * Builds a light-1 solid outline whose width is given in points. The width is written in EMUs
	 * at 12700 per point, so line(1) gives w="12700" and line(3) gives w="38100".
	 */
	static Outline line(int points)
	{
		Outline outline = new Outline();
		outline.setWidth(new Unit(points, UnitType.POINT));
		outline.setFill(solid(SchemeColorValue.LIGHT_1, 0));

		return outline;
	}

	/**
	 * Returns a cell style whose only content is an accent-1 solid fill, and callers add borders
	 * to it. The FillEffect must be set before getFill() is called on it.
	 */
	static TableCellStyle cells(int tint)
	{
		TableCellStyle cells = new TableCellStyle();
		cells.setFill(new FillEffect());
		cells.getFill().setSolidFill(solid(SchemeColorValue.ACCENT_1, tint));

		return cells;
	}

	/**
	 * Whole-table borders and fill, banded rows and a first row with a bottom border and light
	 * text.
	 */
	static TableStyle buildStyle()
	{
		// The whole-table cell style gets the 20000 tint and five one-point borders. No right
		// border is set, so STYLE has no right element.
		TableCellStyle whole = cells(20000);
		whole.setLeftBorder(new LeftBorder());
		whole.getLeftBorder().setOutline(line(1));
		whole.setTopBorder(new TopBorder());
		whole.getTopBorder().setOutline(line(1));
		whole.setBottomBorder(new BottomBorder());
		whole.getBottomBorder().setOutline(line(1));
		whole.setInsideHorizontalBorder(new InsideHorizontalBorder());
		whole.getInsideHorizontalBorder().setOutline(line(1));
		whole.setInsideVerticalBorder(new InsideVerticalBorder());
		whole.getInsideVerticalBorder().setOutline(line(1));

		TableStyle style = new TableStyle();
		style.setId("{5C22544A-7EE6-4342-B048-85BDC9FD1C3A}");
		style.setName("Medium Style 2 - Accent 1");
		style.setWholeTable(new WholeTable());
		style.getWholeTable().setTableCellStyle(whole);
		style.setBand1Horizontal(new Band1Horizontal());
		style.getBand1Horizontal().setTableCellStyle(cells(40000));

		// cells(0) adds no tint, and the three-point bottom border is written as w="38100".
		TableCellStyle first = cells(0);
		first.setBottomBorder(new BottomBorder());
		first.getBottomBorder().setOutline(line(3));
		// In STYLE this text style is written as tcTxStyle ahead of tcStyle inside firstRow, even
		// though it is set after the cell style, so the written order comes from the writer and
		// not from the order of the calls.
		TableCellTextStyle text = new TableCellTextStyle();
		text.setFontReference(new FontReference());
		text.getFontReference().setIndex("minor");
		text.setColorChoice(new SchemeColor(SchemeColorValue.LIGHT_1));
		style.setFirstRow(new FirstRow());
		style.getFirstRow().setTableCellStyle(first);
		style.getFirstRow().setTableCellTextStyle(text);

		return style;
	}

	@Test
	public void tableStyleBuiltInCodeWritesItsTableStyle()
	{
		assertEquals(STYLE, buildStyle().toString());
	}

	/**
	 * The parts and children that buildStyle leaves out.
	 */
	static final String FULL_STYLE = "<a:tblStyle styleId=\"{1}\"><a:tblBg><a:fill><a:noFill/></a:fill><a:fillRef idx=\"2\"></a:fillRef>"
			+ "<a:effect><a:effectLst><a:softEdge rad=\"1\"/></a:effectLst></a:effect></a:tblBg>"
			+ "<a:wholeTbl><a:tcStyle><a:tcBdr><a:tl2br><a:lnRef idx=\"1\"><a:schemeClr val=\"dk1\"></a:schemeClr></a:lnRef></a:tl2br>"
			+ "<a:tr2bl><a:ln><a:noFill/></a:ln></a:tr2bl></a:tcBdr><a:fillRef idx=\"3\"></a:fillRef></a:tcStyle></a:wholeTbl>"
			+ "<a:band2H><a:tcStyle></a:tcStyle></a:band2H><a:band1V><a:tcStyle></a:tcStyle></a:band1V><a:band2V><a:tcStyle></a:tcStyle></a:band2V>"
			+ "<a:lastCol><a:tcStyle></a:tcStyle></a:lastCol><a:firstCol><a:tcStyle></a:tcStyle></a:firstCol><a:lastRow><a:tcStyle></a:tcStyle></a:lastRow>"
			+ "<a:seCell><a:tcStyle></a:tcStyle></a:seCell>"
			+ "<a:swCell><a:tcTxStyle><a:font b=\"1\"><a:latin typeface=\"Calibri\"/><a:ea typeface=\"\"/><a:cs typeface=\"\"/></a:font></a:tcTxStyle></a:swCell>"
			+ "<a:neCell><a:tcStyle></a:tcStyle></a:neCell>"
			+ "<a:nwCell><a:tcTxStyle><a:prstClr val=\"black\"></a:prstClr></a:tcTxStyle></a:nwCell></a:tblStyle>";

	@Test
	public void tableStyleReadWritesBackTheSame() throws Exception
	{
		// Reading STYLE or FULL_STYLE must give back the same text, so the classes must read and
		// write every element and attribute these strings hold.
		assertEquals(STYLE, new TableStyle(TestXml.at(STYLE, "tblStyle")).toString());
		assertEquals(FULL_STYLE, new TableStyle(TestXml.at(FULL_STYLE, "tblStyle")).toString());

		// The input has two script font entries and a self-closing schemeClr. The expected text
		// keeps only the second script font and writes schemeClr with a separate end tag.
		String fonts = "<a:tblStyle styleId=\"{2}\"><a:firstRow><a:tcTxStyle><a:font><a:latin typeface=\"Arial\"/><a:ea typeface=\"\"/><a:cs typeface=\"\"/>"
				+ "<a:font script=\"Jpan\" typeface=\"MS Gothic\"/><a:font script=\"Hang\" typeface=\"Malgun Gothic\"/></a:font><a:schemeClr val=\"dk1\"/></a:tcTxStyle></a:firstRow></a:tblStyle>";
		assertEquals("<a:tblStyle styleId=\"{2}\"><a:firstRow><a:tcTxStyle><a:font><a:latin typeface=\"Arial\"/><a:ea typeface=\"\"/><a:cs typeface=\"\"/>"
				+ "<a:font script=\"Hang\" typeface=\"Malgun Gothic\"/></a:font><a:schemeClr val=\"dk1\"></a:schemeClr></a:tcTxStyle></a:firstRow></a:tblStyle>",
				new TableStyle(TestXml.at(fonts, "tblStyle")).toString());
	}

	@Test
	public void clonesAreIndependent() throws Exception
	{
		TableStyle original = new TableStyle(TestXml.at(STYLE, "tblStyle"));
		// The copy is changed at several depths, and one whole part is replaced with null. The
		// original must still write STYLE, so clone has to copy every nested part instead of
		// sharing it.
		TableStyle copy = original.clone();
		copy.getWholeTable().getTableCellStyle().getLeftBorder().getOutline().setWidth(new Unit(2, UnitType.POINT));
		copy.getWholeTable().getTableCellStyle().getFill().setNoFill(new com.syterel.office.drawing.NoFill());
		copy.getFirstRow().getTableCellTextStyle().getFontReference().setIndex("major");
		copy.getBand1Horizontal().setTableCellStyle(null);

		assertEquals(STYLE, original.toString());
	}

	@Test
	public void bordersAndPartsWithNoClassArePassedOverWhole() throws Exception
	{
		// This cell style holds a right border and a cell3D element. The expected output is an
		// empty tcStyle, so neither one reaches the written text.
		String cell = "<a:tcStyle><a:tcBdr><a:right><a:ln w=\"1\"><a:solidFill><a:srgbClr val=\"FF0000\"/></a:solidFill></a:ln></a:right></a:tcBdr>"
				+ "<a:cell3D><a:bevel prst=\"circle\"/><a:lightRig rig=\"threePt\" dir=\"t\"/></a:cell3D></a:tcStyle>";

		assertEquals("<a:tcStyle></a:tcStyle>", new TableCellStyle(TestXml.at(cell, "tcStyle")).toString());
	}
}
