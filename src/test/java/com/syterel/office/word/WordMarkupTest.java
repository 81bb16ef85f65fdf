/*
 * Checks Word markup classes in four ways: it round-trips XML fragments through their readers and
 * writers, clones them, writes revisions built in code, and converts enumeration values with
 * WordEnumUtil. PARAGRAPH packs many paragraph-level children into one paragraph, so one exact
 * comparison covers the reading, order and attribute escaping of all of them. Some tests also show
 * which markup the readers drop, since their expected text leaves out elements that are in the
 * input.
 */
package com.syterel.office.word;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.syterel.office.TestXml;
import com.syterel.office.Util;
import com.syterel.office.word.math.FractionType;
import com.syterel.office.word.math.SpacingRule;
import com.syterel.office.word.math.TopBottomAlignment;
import com.syterel.office.word.tables.CellInsertion;
import com.syterel.office.word.tables.VerticalMergeRevisionType;

import org.junit.Test;

public class WordMarkupTest
{
	/**
	 * The ampersand in the author attribute must stay escaped as &amp;, and the children must be
	 * written in exactly this order.
	 */
	private static final String PARAGRAPH = "<w:p><w:pPr><w:jc w:val=\"center\"/></w:pPr>"
			+ "<w:bookmarkStart w:name=\"_Toc1\" w:id=\"0\"/>"
			+ "<w:r><w:rPr><w:fitText w:id=\"3\" w:val=\"720\"/><w:lang w:val=\"es-MX\" w:eastAsia=\"ja-JP\" w:bidi=\"ar-SA\"/></w:rPr><w:t xml:space=\"preserve\">Hola </w:t><w:tab/><w:br w:type=\"page\"/></w:r>"
			+ "<w:proofErr w:type=\"spellStart\"/>"
			+ "<w:del w:author=\"Ana &amp; Bo\" w:id=\"4\" w:date=\"2024-03-05T10:20:30Z\"><w:r><w:delText xml:space=\"preserve\">old</w:delText></w:r></w:del>"
			+ "<w:permStart w:edGrp=\"everyone\" w:colFirst=\"1\" w:colLast=\"2\" w:id=\"7\"/><w:permEnd w:id=\"7\"/>"
			+ "<w:commentRangeStart w:id=\"5\"/><w:commentRangeEnd w:id=\"5\" w:displacedByCustomXml=\"prev\"/>"
			+ "<w:moveFromRangeStart w:name=\"move1\" w:author=\"Ana\" w:id=\"8\" w:date=\"2024-03-05T10:20:30Z\"/><w:moveFromRangeEnd w:id=\"8\" w:displacedByCustomXml=\"next\"/>"
			+ "<w:moveToRangeStart w:name=\"move1\" w:author=\"Ana\" w:colFirst=\"0\" w:id=\"9\"/><w:moveToRangeEnd w:id=\"9\"/>"
			+ "<w:bookmarkEnd w:id=\"0\"/></w:p>";

	@Test
	public void readsAParagraphAndWritesItBackTheSame() throws Exception
	{
		Paragraph paragraph = new Paragraph(TestXml.at(PARAGRAPH, "p"));

		assertEquals(PARAGRAPH, paragraph.toString());
	}

	@Test
	public void aCloneIsIndependentOfItsSource() throws Exception
	{
		Paragraph paragraph = new Paragraph(TestXml.at(PARAGRAPH, "p"));
		Paragraph copy = paragraph.clone();
		// Changes to the source after cloning must leave the copy writing PARAGRAPH, while the
		// source must now write something different.
		paragraph.add(new Run());
		paragraph.setHorizontalTextAlignment(HorizontalAlignmentType.RIGHT);

		assertEquals(PARAGRAPH, copy.toString());
		assertNotEquals(PARAGRAPH, paragraph.toString());
	}

	@Test
	public void readsTextBoxContentAndLeavesOtherMarkupOut() throws Exception
	{
		// The paragraph style and the bold run property are dropped, the empty w:p is written with
		// an end tag, and w:t gains xml:space="preserve". The content still counts two paragraphs.
		TextBoxContent content = new TextBoxContent(TestXml.at("<w:txbxContent><w:p><w:pPr><w:pStyle w:val=\"Title\"/></w:pPr><w:r><w:rPr><w:b/></w:rPr><w:t>A</w:t></w:r></w:p><w:p/></w:txbxContent>", "txbxContent"));

		assertEquals(2, content.getContent().size());
		assertEquals("<w:txbxContent><w:p><w:r><w:t xml:space=\"preserve\">A</w:t></w:r></w:p><w:p></w:p></w:txbxContent>", content.clone().toString());

		// The insertion mark inside the paragraph mark's run properties is dropped, and the
		// alignment is kept.
		String markRevision = "<w:p><w:pPr><w:jc w:val=\"center\"/><w:rPr><w:ins w:id=\"31\" w:author=\"Ana\" w:date=\"2025-02-14T09:30:00Z\"/></w:rPr></w:pPr><w:r><w:t>x</w:t></w:r></w:p>";
		assertEquals("<w:p><w:pPr><w:jc w:val=\"center\"/></w:pPr><w:r><w:t xml:space=\"preserve\">x</w:t></w:r></w:p>", new Paragraph(TestXml.at(markRevision, "p")).toString());
	}

	@Test
	public void readsAndWritesBordersAndParagraphMoves() throws Exception
	{
		// Every border attribute, including the theme shade and tint given as hex text, must
		// survive reading and cloning.
		String border = "<w:left w:val=\"thinThickSmallGap\" w:sz=\"4\" w:space=\"0\" w:color=\"FF0000\" w:themeColor=\"accent1\" w:themeShade=\"0A\" w:themeTint=\"BF\" w:frame=\"1\" w:shadow=\"0\"/>";
		assertEquals(border, new LeftBorder(TestXml.at(border, "left")).clone().toString());
		// A border built from only a style writes only w:val.
		assertEquals("<w:left w:val=\"double\"/>", new LeftBorder(StandardBorderStyle.DOUBLE).toString());

		String moveTo = "<w:moveTo w:author=\"Ana\" w:id=\"2\" w:date=\"2024-03-05T10:20:30Z\"></w:moveTo>";
		assertEquals(moveTo, new MoveToParagraph(TestXml.at(moveTo, "moveTo")).clone().toString());
	}

	@Test
	public void writesRevisionsBuiltInCode()
	{
		CellInsertion insertion = new CellInsertion();
		// The quotes in the author are expected to be escaped as &quot;.
		insertion.setAuthor("Bo \"B\"");
		insertion.setID(3);
		insertion.setDate(Util.parseDate("2024-03-05T10:20:30Z"));
		assertEquals("<w:cellIns w:author=\"Bo &quot;B&quot;\" w:id=\"3\" w:date=\"2024-03-05T10:20:30Z\"/>", insertion.clone().toString());

		MoveFromParagraph moveFrom = new MoveFromParagraph();
		// An id of zero is still written, and an empty move keeps its end tag.
		moveFrom.setID(0);
		assertEquals("<w:moveFrom w:id=\"0\"></w:moveFrom>", moveFrom.clone().toString());
		assertEquals("<w:rPrChange></w:rPrChange>", new ParagraphMarkRunPropertiesRevision().clone().toString());
		// The constructor argument becomes w:val, and with no id set, no w:id is written.
		assertEquals("<w:fitText w:val=\"240\"/>", new ManualRunWidth(240).clone().toString());
	}

	@Test
	public void readsAndWritesEnumeratedValues()
	{
		// The parse methods work both ways: text gives a constant, and a constant gives its text.
		assertEquals(FractionType.NO_BAR, WordEnumUtil.parseFractionType("noBar"));
		assertEquals("skw", WordEnumUtil.parseFractionType(FractionType.SKEWED));
		// Spacing rule values are numeric text, and 4 maps to MULTIPLE.
		assertEquals(SpacingRule.MULTIPLE, WordEnumUtil.parseSpacingRule("4"));
		assertEquals("bot", WordEnumUtil.parseTopBottomAlignment(TopBottomAlignment.BOTTOM));
		assertEquals(VerticalMergeRevisionType.CONTINUE, WordEnumUtil.parseVerticalMergeRevisionType("cont"));
		assertEquals(ThemeColor.FOLLOWED_HYPERLINK, WordEnumUtil.parseThemeColor("followedHyperlink"));
		assertEquals("threeDEmboss", WordEnumUtil.parseStandardBorderStyle(StandardBorderStyle.THREE_D_EMBOSS));
		// Unknown text or text in a different case falls back to NONE. purple is not a theme
		// color, and NEXT differs in case from the next used in PARAGRAPH.
		assertEquals(StandardBorderStyle.NONE, WordEnumUtil.parseStandardBorderStyle("none"));
		assertEquals(ThemeColor.NONE, WordEnumUtil.parseThemeColor("purple"));
		assertEquals(DisplacedByCustomXml.NONE, WordEnumUtil.parseDisplacedByCustomXml("NEXT"));
	}
}
