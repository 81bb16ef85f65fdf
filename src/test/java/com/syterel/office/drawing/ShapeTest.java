/*
 * Tests Shape and its text and property classes: a shape built through setters must write an exact
 * DrawingML string, two strings read through the reader constructors must write back unchanged,
 * and a clone must stay independent at every nested level. Further tests pin the preset shape and
 * text warp names, check that elements with no class are skipped without their inner fills leaking
 * into the parent, and check lock attributes and the picture properties' own namespace.
 */
package com.syterel.office.drawing;

import static org.junit.Assert.assertEquals;

import com.syterel.office.ExtendedBoolean;
import com.syterel.office.TestXml;
import com.syterel.office.Unit;
import com.syterel.office.UnitType;

import org.junit.Test;

public class ShapeTest
{
	/**
	 * What the shape of buildShape writes.
	 */
	static final String SHAPE = "<a:sp><a:nvSpPr><a:cNvPr id=\"2\" name=\"Arrow box\"/><a:cNvSpPr></a:cNvSpPr></a:nvSpPr><a:spPr><a:xfrm>"
			+ "<a:off x=\"914400\" y=\"457200\"/><a:ext cx=\"1828800\" cy=\"914400\"/></a:xfrm>"
			+ "<a:prstGeom prst=\"roundRect\"><a:avLst><a:gd name=\"adj\" fmla=\"val 25000\"/></a:avLst></a:prstGeom>"
			+ "<a:gradFill><a:gsLst><a:gs pos=\"0\"><a:srgbClr val=\"FFFFFF\"></a:srgbClr></a:gs><a:gs pos=\"100000\">"
			+ "<a:srgbClr val=\"4F81BD\"></a:srgbClr></a:gs></a:gsLst><a:lin ang=\"5400000\"/></a:gradFill><a:ln w=\"25400\">"
			+ "<a:solidFill><a:schemeClr val=\"accent1\"></a:schemeClr></a:solidFill><a:prstDash val=\"dashDot\"/>"
			+ "<a:headEnd type=\"triangle\"/><a:tailEnd type=\"stealth\" w=\"lg\" len=\"sm\"/></a:ln>"
			+ "<a:sp3d prstMaterial=\"dkEdge\"><a:bevelT w=\"76200\" prst=\"artDeco\"/></a:sp3d></a:spPr><a:txSp><a:txBody>"
			+ "<a:bodyPr anchor=\"ctr\"/><a:p><a:pPr algn=\"ctr\"/><a:r><a:rPr sz=\"1800\" b=\"1\"/>"
			+ "<a:t>Total &amp; more: </a:t></a:r><a:br/>"
			+ "<a:fld id=\"{B6F15528-21DE-4FAA-801E-634DDDAF4B2B}\" type=\"slidenum\"><a:t>1</a:t></a:fld></a:p><a:p>"
			+ "<a:pPr marL=\"342900\" indent=\"-342900\" algn=\"l\"><a:buClr><a:srgbClr val=\"C0504D\"></a:srgbClr></a:buClr>"
			+ "<a:buSzPct val=\"75000\"/><a:buFont typeface=\"Arial\"/><a:buChar char=\"\u2022\"/></a:pPr><a:r>"
			+ "<a:t>Second</a:t></a:r></a:p></a:txBody></a:txSp></a:sp>";

	/**
	 * Builds a colour with only its hex value set, as used for the gradient stops and the bullet
	 * colour.
	 */
	static RgbHexColor rgb(String value)
	{
		RgbHexColor color = new RgbHexColor();
		color.setValue(value);

		return color;
	}

	/**
	 * A rounded rectangle with a gradient fill, a solid outline with arrow heads, a bevel and two
	 * paragraphs: a bold run, a line break and a slide number field, then a bulleted one.
	 */
	static Shape buildShape()
	{
		Shape shape = new Shape();
		shape.setID("2");
		shape.setName("Arrow box");

		ShapeProperties properties = shape.getShapeProperties();
		// Units are converted to EMU on write: 1 inch is 914400, 0.5 inch 457200 and 2 inches
		// 1828800, as SHAPE shows.
		properties.setTransform2D(new Transform2D(new Offset(new Unit(1, UnitType.INCH), new Unit(0.5, UnitType.INCH)), new Extents(new Unit(2, UnitType.INCH), new Unit(1, UnitType.INCH))));
		properties.setPresetGeometry(new PresetGeometry(ShapeType.ROUND_CORNER_RECTANGLE));
		// A shape guide is written inside a:avLst as a:gd with its name and formula.
		properties.getPresetGeometry().getShapeGuides().add(new ShapeGuide("adj", "val 25000"));

		GradientFill gradient = new GradientFill();
		gradient.setAngle(5400000);

		for (String color : new String[] { "FFFFFF", "4F81BD" })
		{
			GradientStop stop = new GradientStop();
			// Positions come from the stop count before each add: 0 for the first stop and 1 ×
			// 100000 = 100000 for the second, the full gradient length.
			stop.setPosition(gradient.getStops().size() * 100000);
			stop.setColorChoice(rgb(color));
			gradient.getStops().add(stop);
		}

		properties.setFill(gradient);

		Outline outline = new Outline();
		// 2 points become w="25400", at 12700 EMU per point.
		outline.setWidth(new Unit(2, UnitType.POINT));
		SolidFill solid = new SolidFill();
		solid.setColorChoice(new SchemeColor(SchemeColorValue.ACCENT_1));
		outline.setFill(solid);
		outline.setPresetDash(PresetLineDash.DASH_DOT);
		outline.setHeadEnd(new HeadEnd());
		outline.getHeadEnd().setType(LineEndType.TRIANGLE);
		outline.setTailEnd(new TailEnd());
		outline.getTailEnd().setType(LineEndType.STEALTH);
		outline.getTailEnd().setWidth(LineEndWidth.LARGE);
		// The tail end writes type, w and len in that order, with large and small as lg and sm.
		outline.getTailEnd().setLength(LineEndLength.SMALL);
		properties.setOutline(outline);

		Shape3D shape3D = new Shape3D();
		shape3D.setTopBevel(new TopBevel());
		// 6 points gives the bevel width 76200.
		shape3D.getTopBevel().setWidth(new Unit(6, UnitType.POINT));
		shape3D.getTopBevel().setPresetType(BevelPresetType.ART_DECO);
		// The material is set after the bevel yet written as an attribute of a:sp3d, ahead of
		// a:bevelT.
		shape3D.setMaterialType(PresetMaterialType.DARK_EDGE);
		properties.setShape3D(shape3D);

		TextParagraph first = new TextParagraph();
		first.setAlignment(TextAlignmentType.CENTER);
		// The text keeps its trailing space, and its ampersand is escaped as &amp; on write.
		TextRun run = new TextRun("Total & more: ");
		run.getRunProperties().setBold(ExtendedBoolean.TRUE);
		// Set after bold but written first: the attribute order comes from the writer, giving
		// sz="1800" b="1".
		run.getRunProperties().setSize(1800);
		first.getContent().add(run);
		// Content items are written in the order added: the run, a:br, then the field.
		first.getContent().add(new TextLineBreak());
		TextField field = new TextField("{B6F15528-21DE-4FAA-801E-634DDDAF4B2B}", "slidenum");
		field.setText("1");
		first.getContent().add(field);

		TextParagraph second = new TextParagraph();
		second.setLeftMargin(342900);
		second.setIndent(-342900);
		second.setAlignment(TextAlignmentType.LEFT);
		second.setTextBulletColor(new TextBulletColor(rgb("C0504D")));
		// A 75 percent bullet size is written as buSzPct val="75000", the percentage in
		// thousandths.
		second.setTextBulletSize(new TextBulletSize(75, TextSpacingUnit.PERCENT));
		second.setTextBulletTypeface(new TextBulletTypeface());
		second.getTextBulletTypeface().setTypeface("Arial");
		second.setTextBullet(new TextBullet());
		second.getTextBullet().setCharacter("\u2022");
		second.getContent().add(new TextRun("Second"));

		ShapeTextBody body = new ShapeTextBody();
		// Only the anchoring is set, so a:bodyPr carries just anchor="ctr" and no children.
		body.getTextBodyProperties().setAnchoring(TextAnchoringType.CENTER);
		body.getParagraphs().add(first);
		body.getParagraphs().add(second);
		// The body sits in a TextShape, which writes it inside a:txSp.
		shape.setTextShape(new TextShape());
		shape.getTextShape().setShapeTextBody(body);

		return shape;
	}

	@Test
	public void shapeBuiltInCodeWritesItsDrawingML()
	{
		assertEquals(SHAPE, buildShape().toString());
	}

	/**
	 * A shape with what buildShape leaves out: locks, a style, a list style, the body's layout,
	 * run fonts and effects, the bullets that follow the text, and a numbered one.
	 */
	static final String FULL_SHAPE = "<a:sp><a:nvSpPr><a:cNvPr id=\"3\" name=\"Box\" descr=\"A &lt;box&gt;\" hidden=\"1\" title=\"T\"/>"
			+ "<a:cNvSpPr txBox=\"1\"><a:spLocks noGrp=\"1\" noTextEdit=\"1\"/></a:cNvSpPr></a:nvSpPr>"
			+ "<a:spPr bwMode=\"auto\"><a:xfrm rot=\"5400000\" flipH=\"1\"><a:off x=\"0\" y=\"0\"/><a:ext cx=\"10\" cy=\"20\"/></a:xfrm>"
			+ "<a:prstGeom prst=\"wedgeRoundRectCallout\"><a:avLst></a:avLst></a:prstGeom><a:noFill/>"
			+ "<a:ln w=\"9525\" cap=\"rnd\" cmpd=\"dbl\" algn=\"ctr\"><a:pattFill prst=\"pct5\"></a:pattFill><a:miter lim=\"800000\"/></a:ln>"
			+ "<a:effectLst><a:softEdge rad=\"12700\"/></a:effectLst><a:sp3d z=\"1\" extrusionH=\"2\" contourW=\"3\" prstMaterial=\"softmetal\">"
			+ "<a:bevelT w=\"4\" h=\"5\" prst=\"circle\"/><a:bevelB prst=\"softRound\"/></a:sp3d></a:spPr><a:txSp><a:txBody>"
			+ "<a:bodyPr rot=\"60000\" spcFirstLastPara=\"1\" vertOverflow=\"ellipsis\" horzOverflow=\"clip\" vert=\"vert270\" wrap=\"none\""
			+ " lIns=\"91440\" tIns=\"0\" numCol=\"2\" spcCol=\"100\" rtlCol=\"0\" anchor=\"b\" anchorCtr=\"0\" upright=\"1\">"
			+ "<a:prstTxWarp prst=\"textArchUp\"><a:avLst><a:gd name=\"adj\" fmla=\"val 10800000\"/></a:avLst></a:prstTxWarp>"
			+ "<a:normAutofit fontScale=\"90000\" lnSpcReduction=\"10000\"/></a:bodyPr><a:lstStyle>"
			+ "<a:lvl1pPr marL=\"0\" lvl=\"0\" defTabSz=\"914400\" rtl=\"0\" eaLnBrk=\"0\" fontAlgn=\"base\" latinLnBrk=\"1\" hangingPunct=\"0\">"
			+ "<a:lnSpc><a:spcPct val=\"90000\"/></a:lnSpc><a:spcBef><a:spcPts val=\"600\"/></a:spcBef><a:buClrTx/><a:buSzTx/><a:buFontTx/>"
			+ "<a:buAutoNum type=\"arabicPeriod\" startAt=\"3\"/><a:tabLst><a:tab pos=\"457200\" algn=\"dec\"/></a:tabLst>"
			+ "<a:defRPr sz=\"1400\" kern=\"1200\"><a:solidFill><a:schemeClr val=\"tx1\"></a:schemeClr></a:solidFill>"
			+ "<a:latin typeface=\"+mn-lt\" pitchFamily=\"34\" charset=\"0\"/><a:ea typeface=\"+mn-ea\"/><a:cs typeface=\"+mn-cs\"/></a:defRPr></a:lvl1pPr>"
			+ "</a:lstStyle><a:p><a:pPr lvl=\"8\" algn=\"thaiDist\"><a:buSzPts val=\"1200\"/><a:buNone/></a:pPr>"
			+ "<a:r><a:rPr kumimoji=\"1\" lang=\"en-US\" altLang=\"ja-JP\" i=\"0\" u=\"wavyHeavy\" strike=\"sngStrike\" cap=\"small\" spc=\"-50\""
			+ " baseline=\"30000\" noProof=\"1\" dirty=\"0\" err=\"1\"><a:ln w=\"3175\"><a:noFill/></a:ln><a:gradFill></a:gradFill>"
			+ "<a:highlight><a:srgbClr val=\"FFFF00\"></a:srgbClr></a:highlight><a:sym typeface=\"Wingdings\" pitchFamily=\"2\" charset=\"2\"/></a:rPr>"
			+ "<a:t> x </a:t></a:r><a:br><a:rPr lang=\"en-US\"/></a:br><a:fld id=\"{1}\" type=\"datetime1\"><a:rPr lang=\"en-US\"/><a:pPr algn=\"r\"/>"
			+ "<a:t>1/1/2024</a:t></a:fld><a:endParaRPr lang=\"en-US\" dirty=\"0\"/></a:p></a:txBody><a:useSpRect/></a:txSp>"
			+ "<a:style><a:lnRef idx=\"2\"><a:schemeClr val=\"accent1\"><a:shade val=\"50000\"/></a:schemeClr></a:lnRef>"
			+ "<a:fillRef idx=\"1\"><a:schemeClr val=\"accent1\"></a:schemeClr></a:fillRef><a:effectRef idx=\"0\"><a:schemeClr val=\"accent1\"></a:schemeClr></a:effectRef>"
			+ "<a:fontRef idx=\"minor\"><a:schemeClr val=\"lt1\"></a:schemeClr></a:fontRef></a:style></a:sp>";

	@Test
	public void drawingMLReadWritesBackTheSame() throws Exception
	{
		// Both strings must survive a read and a write unchanged; FULL_SHAPE adds escaped
		// attribute text, the style block and the bullets that follow the text.
		assertEquals(SHAPE, new Shape(TestXml.at(SHAPE, "sp")).toString());
		assertEquals(FULL_SHAPE, new Shape(TestXml.at(FULL_SHAPE, "sp")).toString());
		// An a:spAutoFit child of the body properties must be kept, a case neither shape string
		// covers.
		assertEquals("<a:bodyPr><a:spAutoFit/></a:bodyPr>", new TextBodyProperties(TestXml.at("<a:bodyPr><a:spAutoFit/></a:bodyPr>", "bodyPr")).toString());
	}

	@Test
	public void clonesAreIndependent() throws Exception
	{
		Shape original = new Shape(TestXml.at(FULL_SHAPE, "sp"));
		// Each change below touches a different nested object of the copy, so any shared reference
		// would surface as a difference in the original's string.
		Shape copy = original.clone();
		copy.setHidden(false);
		copy.getShapeProperties().getOutline().setPresetDash(PresetLineDash.DOT);
		copy.getShapeProperties().getShape3D().getTopBevel().setPresetType(BevelPresetType.NONE);
		copy.getStyle().getLineReference().setStyleMatrixIndex(3);
		ShapeTextBody body = copy.getTextShape().getShapeTextBody();
		body.getTextBodyProperties().setTextShape(TextShapeType.NONE);
		body.getTextListStyle().getListLevel1TextStyle().getTabStops().clear();
		body.getTextListStyle().getListLevel1TextStyle().getDefaultTextRunProperties().getLatinFont().setTypeface("Arial");
		TextParagraph paragraph = body.getParagraphs().get(0);
		paragraph.setLevel(TextIndentLevelType.LEVEL_1);
		((TextRun) paragraph.getContent().get(0)).getRunProperties().setStrike(TextStrikeType.NONE);
		((TextField) paragraph.getContent().get(2)).getParagraphProperties().setAlignment(TextAlignmentType.NONE);
		// Removing the line break comes after the casts, which rely on the run at index 0 and the
		// field still at index 2.
		paragraph.getContent().remove(1);

		assertEquals(FULL_SHAPE, original.toString());
	}

	@Test
	public void eachPresetShapeAndTextWarpIsWrittenAsItsOwnValue()
	{
		for (ShapeType type : ShapeType.values())
		{
			// Every constant must write a string that parses back to itself, so a missing or
			// shared name fails.
			assertEquals(type, DrawingEnumUtil.parseShapeType(DrawingEnumUtil.formatShapeType(type)));
		}

		for (TextShapeType type : TextShapeType.values())
		{
			assertEquals(type, DrawingEnumUtil.parseTextShapeType(DrawingEnumUtil.formatTextShapeType(type)));
		}

		assertEquals("flowChartOr", DrawingEnumUtil.formatShapeType(ShapeType.OR_FLOW_CHART));
		assertEquals("wedgeRoundRectCallout", DrawingEnumUtil.formatShapeType(ShapeType.CALLOUT_WEDGE_ROUND_RECTANGLE));
		assertEquals("textWave4", DrawingEnumUtil.formatTextShapeType(TextShapeType.WAVE_4));
		// square is not a preset geometry name, so it parses to NONE.
		assertEquals(ShapeType.NONE, DrawingEnumUtil.parseShapeType("square"));
	}

	@Test
	public void fillsInsideElementsWithNoClassAreNotTakenForTheirParents() throws Exception
	{
		String run = "<a:rPr lang=\"de-DE\"><a:uLn><a:solidFill><a:srgbClr val=\"FF0000\"/></a:solidFill></a:uLn>"
				+ "<a:uFill><a:noFill/></a:uFill><a:hlinkClick r:id=\"rId1\"><a:snd r:embed=\"rId2\"/></a:hlinkClick></a:rPr>";
		String shape = "<a:spPr><a:custGeom><a:pathLst><a:path><a:close/></a:path></a:pathLst></a:custGeom>"
				+ "<a:scene3d><a:camera prst=\"orthographicFront\"/><a:lightRig rig=\"threePt\" dir=\"t\"/></a:scene3d></a:spPr>";

		// The fill inside a:uLn, the a:noFill inside a:uFill and the hyperlink with its sound
		// belong to elements with no class and are skipped, leaving only lang; the first argument
		// names the element written.
		assertEquals("<a:rPr lang=\"de-DE\"/>", new TextRunProperties("rPr", TestXml.at(run, "rPr")).toString());
		// The custom path's and the 3D scene's children are likewise skipped, so nothing is set
		// and a:spPr closes itself.
		assertEquals("<a:spPr/>", new ShapeProperties(TestXml.at(shape, "spPr")).toString());
	}

	@Test
	public void locksAreWrittenOnceSetAndInTheElementsOrder() throws Exception
	{
		// Input order does not matter: the writer puts noGrp before noCrop, true is written as 1
		// and the false noRot is dropped.
		assertEquals("<a:picLocks noGrp=\"1\" noCrop=\"1\"/>", new PictureLocking(TestXml.at("<a:picLocks noCrop=\"1\" noGrp=\"true\" noRot=\"0\"/>", "picLocks")).toString());
		// A shape lock read with noCrop writes nothing back for it.
		assertEquals("<a:spLocks/>", new ShapeLocking(TestXml.at("<a:spLocks noCrop=\"1\"/>", "spLocks")).toString());
	}

	@Test
	public void pictureDrawingPropertiesReadTheirOwnNamespace() throws Exception
	{
		String properties = "<pic:nvPicPr xmlns:pic=\"http://schemas.openxmlformats.org/drawingml/2006/picture\">"
				+ "<pic:cNvPr id=\"1\" name=\"Picture 1\"><a:hlinkClick r:id=\"rId3\"/></pic:cNvPr><pic:cNvPicPr><a:picLocks noChangeAspect=\"1\"/></pic:cNvPicPr></pic:nvPicPr>";

		// The expected output drops the namespace declaration and the hyperlink, so pic:cNvPr
		// closes itself, while the pic: prefix and a:picLocks stay.
		assertEquals(properties.replace(" xmlns:pic=\"http://schemas.openxmlformats.org/drawingml/2006/picture\"", "").replace("><a:hlinkClick r:id=\"rId3\"/></pic:cNvPr>", "/>"),
				new NonVisualPictureDrawingProperties(TestXml.at(properties, "nvPicPr")).toString());
	}
}
