/*
 * Tests the math model: every math object read from OMML writes back the same markup, objects
 * built in code write the expected markup both alone and inside a saved document, clones are deep,
 * property blocks that hold nothing are left out, and enumerated and on/off values map to and from
 * their markup. MATH holds one object of each kind; its leading argPr is not among the math
 * elements, so the elements are numbered from acc at 0. aCloneIsIndependentOfItsSource reaches box
 * at 3, matrix at 11, n-ary at 12 and radical at 15 by position, so reordering MATH shifts those
 * indices.
 */
package com.syterel.office.word.math;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syterel.office.ExtendedBoolean;
import com.syterel.office.TestXml;
import com.syterel.office.word.Paragraph;
import com.syterel.office.word.WordDocument;

import java.io.File;
import java.util.Scanner;
import java.util.zip.ZipFile;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class OfficeMathTest
{
	/**
	 * A base element holding one run, reused as the argument of most objects.
	 */
	private static final String E = "<m:e><m:r><m:t>x</m:t></m:r></m:e>";
	/**
	 * Control properties holding a deletion mark; placed in many property blocks so that a
	 * revision inside ctrlPr has to round-trip.
	 */
	private static final String CTRL = "<m:ctrlPr><w:del w:author=\"Ana\" w:id=\"3\" w:date=\"2024-03-05T10:20:30Z\"></w:del></m:ctrlPr>";
	private static final String MATH = "<m:oMath><m:argPr><m:argSz m:val=\"-1\"/></m:argPr>"
			+ "<m:acc><m:accPr><m:chr m:val=\"^\"/>" + CTRL + "</m:accPr>" + E + "</m:acc>"
			+ "<m:bar><m:barPr><m:pos m:val=\"top\"/></m:barPr>" + E + "</m:bar>"
			+ "<m:borderBox><m:borderBoxPr><m:hideTop m:val=\"1\"/><m:strikeTLBR m:val=\"0\"/></m:borderBoxPr>" + E + "</m:borderBox>"
			+ "<m:box><m:boxPr><m:opEmu m:val=\"1\"/><m:brk m:val=\"1\"/>" + CTRL + "</m:boxPr>" + E + "</m:box>"
			+ "<m:d><m:dPr><m:begChr m:val=\"[\"/><m:sepChr m:val=\"&amp;\"/><m:grow/><m:shp m:val=\"match\"/></m:dPr>" + E + E + "</m:d>"
			+ "<m:eqArr><m:eqArrPr><m:baseJc m:val=\"top\"/><m:rSpRule m:val=\"4\"/><m:rSp m:val=\"6\"/></m:eqArrPr>" + E + E + "</m:eqArr>"
			+ "<m:f><m:fPr><m:type m:val=\"skw\"/></m:fPr><m:num><m:argPr><m:argSz m:val=\"1\"/></m:argPr><m:r><m:t>1</m:t></m:r>" + CTRL + "</m:num><m:den><m:r><m:t>2</m:t></m:r></m:den></m:f>"
			+ "<m:func><m:funcPr>" + CTRL + "</m:funcPr><m:fName><m:r><m:t>sin</m:t></m:r></m:fName>" + E + "</m:func>"
			+ "<m:groupChr><m:groupChrPr><m:chr m:val=\"&lt;\"/><m:pos m:val=\"bot\"/></m:groupChrPr>" + E + "</m:groupChr>"
			+ "<m:limLow><m:limLowPr>" + CTRL + "</m:limLowPr>" + E + "<m:lim><m:r><m:t>n</m:t></m:r></m:lim></m:limLow>"
			+ "<m:limUpp><m:limUppPr>" + CTRL + "</m:limUppPr>" + E + "<m:lim></m:lim></m:limUpp>"
			+ "<m:m><m:mPr><m:baseJc m:val=\"center\"/><m:plcHide m:val=\"1\"/><m:rSpRule m:val=\"1\"/><m:cGpRule m:val=\"2\"/><m:rSp m:val=\"0\"/><m:cSp m:val=\"3\"/><m:cGp m:val=\"4\"/>"
			+ "<m:mcs><m:mc><m:mcPr><m:count m:val=\"2\"/><m:mcJc m:val=\"center\"/></m:mcPr></m:mc></m:mcs></m:mPr><m:mr>" + E + E + "</m:mr><m:mr>" + E + E + "</m:mr></m:m>"
			+ "<m:nary><m:naryPr><m:chr m:val=\"\u2211\"/><m:limLoc m:val=\"undOvr\"/><m:grow m:val=\"0\"/><m:subHide m:val=\"1\"/></m:naryPr><m:sub></m:sub><m:sup><m:r><m:t>n</m:t></m:r></m:sup>" + E + "</m:nary>"
			+ "<m:phant><m:phantPr><m:show m:val=\"0\"/><m:transp m:val=\"1\"/></m:phantPr>" + E + "</m:phant>"
			+ "<m:r><m:t xml:space=\"preserve\"> a &amp; b </m:t></m:r>"
			+ "<m:rad><m:radPr><m:degHide m:val=\"1\"/></m:radPr><m:deg></m:deg>" + E + "</m:rad>"
			+ "<m:sPre><m:sPrePr>" + CTRL + "</m:sPrePr><m:sub><m:r><m:t>1</m:t></m:r></m:sub><m:sup></m:sup>" + E + "</m:sPre>"
			+ "<m:sSub><m:sSubPr>" + CTRL + "</m:sSubPr>" + E + "<m:sub><m:r><m:t>i</m:t></m:r></m:sub></m:sSub>"
			+ "<m:sSubSup><m:sSubSupPr><m:alnScr/></m:sSubSupPr>" + E + "<m:sub></m:sub><m:sup><m:r><m:t>2</m:t></m:r></m:sup></m:sSubSup>"
			+ "<m:sSup><m:sSupPr>" + CTRL + "</m:sSupPr>" + E + "<m:sup><m:r><m:t>2</m:t></m:r></m:sup></m:sSup>"
			+ "</m:oMath>";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Wraps one element in a Base, which writes as m:e.
	 */
	private static Base base(IMathElement element)
	{
		Base base = new Base();
		base.getMathElements().add(element);
		return base;
	}

	@Test
	public void anEquationBuiltInCodeWritesItsMarkupIntoASavedDocument() throws Exception
	{
		Delimiter delimiter = new Delimiter();
		delimiter.setBase(base(new MathRun("a+b")));
		Numerator numerator = new Numerator();
		numerator.getMathElements().add(delimiter);
		Subscript subscript = new Subscript();
		subscript.setBase(base(new MathRun("x")));
		// The subscript's lower part is a SubPreSubSuperscript, written as m:sub.
		subscript.setSubPreSubSuperscript(new SubPreSubSuperscript());
		subscript.getSubPreSubSuperscript().getMathElements().add(new MathRun("1"));
		Radical radical = new Radical();
		radical.setHideDegree(ExtendedBoolean.TRUE);
		radical.setBase(base(subscript));
		Denominator denominator = new Denominator();
		denominator.getMathElements().add(radical);
		Nary sum = new Nary();
		sum.setCharacter('\u2211');
		// An empty superscript that is set is written as an empty m:sup, while the subscript that
		// was never set is left out, as the expected markup shows.
		sum.setSupSuperscript(new SupSuperscript());
		sum.setBase(base(new MathRun("i")));
		OfficeMath math = new OfficeMath();
		math.getMathElements().add(new Fraction(numerator, denominator));
		math.getMathElements().add(sum);

		// Neither the delimiter nor the fraction writes a property block, and the radical writes
		// only degHide and no m:deg.
		String markup = "<m:oMath><m:f><m:num><m:d><m:e><m:r><m:t>a+b</m:t></m:r></m:e></m:d></m:num><m:den><m:rad><m:radPr><m:degHide m:val=\"1\"/></m:radPr>"
				+ "<m:e><m:sSub><m:e><m:r><m:t>x</m:t></m:r></m:e><m:sub><m:r><m:t>1</m:t></m:r></m:sub></m:sSub></m:e></m:rad></m:den></m:f>"
				+ "<m:nary><m:naryPr><m:chr m:val=\"\u2211\"/></m:naryPr><m:sup></m:sup><m:e><m:r><m:t>i</m:t></m:r></m:e></m:nary></m:oMath>";
		assertEquals(markup, math.toString());

		Paragraph paragraph = new Paragraph();
		paragraph.add(math);
		WordDocument document = new WordDocument();
		document.getBody().add(paragraph);
		File file = new File(folder.getRoot(), "math.docx");
		document.save(file.getPath());
		ZipFile zip = new ZipFile(file);
		String xml = new Scanner(zip.getInputStream(zip.getEntry("word/document.xml")), "UTF-8").useDelimiter("\\A").next();
		zip.close();
		// The equation must sit directly inside w:p, with no run around it.
		assertTrue(xml.contains("<w:p>" + markup + "</w:p>"));
	}

	@Test
	public void readsEveryMathObjectAndWritesItBackTheSame() throws Exception
	{
		assertEquals(MATH, new OfficeMath(TestXml.at(MATH, "oMath")).toString());

		// An empty denominator is still written as an empty element.
		String fraction = "<m:f><m:num><m:r><m:t>1</m:t></m:r></m:num><m:den></m:den></m:f>";
		assertEquals(fraction, new Fraction(TestXml.at(fraction, "f")).toString());
	}

	@Test
	public void aParagraphKeepsItsEquationsAndMathParagraphs() throws Exception
	{
		// Mixes a text run, an equation, a math paragraph with justification and an empty
		// equation, and an equation inside a deletion.
		String paragraph = "<w:p><w:r><w:t xml:space=\"preserve\">E </w:t></w:r>" + MATH
				+ "<m:oMathPara><m:oMathParaPr><m:jc m:val=\"centerGroup\"/></m:oMathParaPr>" + MATH + "<m:oMath></m:oMath></m:oMathPara>"
				+ "<w:del w:id=\"1\">" + MATH + "</w:del></w:p>";

		assertEquals(paragraph, new Paragraph(TestXml.at(paragraph, "p")).toString());
	}

	@Test
	public void aCloneIsIndependentOfItsSource() throws Exception
	{
		OfficeMath math = new OfficeMath(TestXml.at(MATH, "oMath"));
		OfficeMath copy = math.clone();
		Nary nary = (Nary) math.getMathElements().get(12);
		nary.setCharacter('\u222B');
		// Each change below hits a different nested object of the source: the n-ary's character
		// and base, a matrix cell, the radical's flag and the box's base. A copy that shared any
		// of them would no longer match MATH.
		nary.getBase().getMathElements().clear();
		((Matrix) math.getMathElements().get(11)).getRows().get(0).get(0).getMathElements().clear();
		((Radical) math.getMathElements().get(15)).setHideDegree(ExtendedBoolean.OFF);
		((Box) math.getMathElements().get(3)).setBase(null);

		assertEquals(MATH, copy.toString());
		// A clone of the clone must match as well.
		assertEquals(MATH, copy.clone().toString());
	}

	@Test
	public void leavesOutPropertiesThatHoldNothing() throws Exception
	{
		// The empty ctrlPr leaves its property block with nothing to write, so each whole Pr
		// element disappears; likewise empty text drops m:t and an empty chr value drops
		// groupChrPr.
		String empty = "<m:ctrlPr></m:ctrlPr>";
		String read = "<m:oMath><m:sSub><m:sSubPr>" + empty + "</m:sSubPr></m:sSub><m:rad><m:radPr>" + empty + "</m:radPr></m:rad>"
				+ "<m:box><m:boxPr>" + empty + "</m:boxPr></m:box><m:limLow><m:limLowPr>" + empty + "</m:limLowPr></m:limLow><m:r><m:t></m:t></m:r>"
				+ "<m:groupChr><m:groupChrPr><m:chr m:val=\"\"/></m:groupChrPr></m:groupChr></m:oMath>";

		assertEquals("<m:oMath><m:sSub></m:sSub><m:rad></m:rad><m:box></m:box><m:limLow></m:limLow><m:r></m:r><m:groupChr></m:groupChr></m:oMath>",
				new OfficeMath(TestXml.at(read, "oMath")).toString());
		// Default objects write only their own element, with no properties or child parts;
		// concatenating them calls toString on each.
		assertEquals("<m:nary></m:nary><m:m></m:m><m:phant></m:phant><m:sPre></m:sPre><m:func></m:func><m:sSup></m:sSup><m:limUpp></m:limUpp><m:oMathPara></m:oMathPara>",
				new Nary().toString() + new Matrix() + new Phantom() + new PreSubSuperscript() + new Function() + new Superscript() + new UpperLimit() + new MathParagraph());
	}

	@Test
	public void readsAndWritesEnumeratedAndOnOffValues() throws Exception
	{
		// The matrix keeps baseJc but its rSpRule of 9 does not survive the round trip. In phantPr
		// a bare show is written as "1", "off" as "0" and "true" as "1".
		String read = "<m:oMath><m:f><m:fPr><m:type m:val=\"noBar\"/></m:fPr></m:f><m:m><m:mPr><m:baseJc m:val=\"bottom\"/><m:rSpRule m:val=\"9\"/></m:mPr></m:m>"
				+ "<m:phant><m:phantPr><m:show/><m:zeroWid m:val=\"off\"/><m:zeroAsc m:val=\"true\"/></m:phantPr></m:phant></m:oMath>";
		OfficeMath math = new OfficeMath(TestXml.at(read, "oMath"));

		assertEquals(FractionType.NO_BAR, ((Fraction) math.getMathElements().get(0)).getType());
		assertEquals("<m:oMath><m:f><m:fPr><m:type m:val=\"noBar\"/></m:fPr></m:f><m:m><m:mPr><m:baseJc m:val=\"bottom\"/></m:mPr></m:m>"
				+ "<m:phant><m:phantPr><m:show m:val=\"1\"/><m:zeroWid m:val=\"0\"/><m:zeroAsc m:val=\"1\"/></m:phantPr></m:phant></m:oMath>", math.toString());

		Fraction fraction = new Fraction();
		// Enum constants write their short markup forms, "lin" and "centered".
		fraction.setType(FractionType.LINEAR);
		Delimiter delimiter = new Delimiter();
		delimiter.setShape(DelimiterShape.CENTERED);
		assertEquals("<m:f><m:fPr><m:type m:val=\"lin\"/></m:fPr></m:f><m:d><m:dPr><m:shp m:val=\"centered\"/></m:dPr></m:d>", fraction.toString() + delimiter);
	}

	@Test
	public void writesTheArgumentSizeOnlyWhenItIsSet() throws Exception
	{
		// An argSz of 0 that was read is written again, while an empty argSz value is dropped
		// together with its argPr.
		Limit limit = new Limit(TestXml.at("<m:lim><m:argPr><m:argSz m:val=\"0\"/></m:argPr></m:lim>", "lim"));
		Numerator numerator = new Numerator(TestXml.at("<m:num><m:argPr><m:argSz m:val=\"\"/></m:argPr></m:num>", "num"));

		assertEquals("<m:lim><m:argPr><m:argSz m:val=\"0\"/></m:argPr></m:lim>", limit.clone().toString());
		assertEquals("<m:num></m:num>", numerator.toString());
		assertEquals("<m:oMath></m:oMath>", new OfficeMath().toString());
	}
}
