/*
 * Checks that tracked revisions (insertions, moves, deletions) and custom markup (custom XML,
 * smart tags, content controls, bookmark and comment ranges, math) are read from XML and written
 * back character for character, both directly and through clone. The fixtures nest inside each
 * other: RUN is spliced into INS, MOVE_FROM and MOVE_TO, and those go into PARAGRAPH, so editing
 * one constant changes every larger fixture built from it. Each parsing test hands TestXml.at a
 * fragment and the local name of its root element, then compares toString with the input. One test
 * builds an insertion in code, saves a whole document and reads word/document.xml back out of the
 * zip.
 */
package com.syterel.office.word.customMarkup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syterel.office.TestXml;
import com.syterel.office.Util;
import com.syterel.office.word.InsertedRunContent;
import com.syterel.office.word.MoveFromRunContent;
import com.syterel.office.word.MoveToRunContent;
import com.syterel.office.word.Paragraph;
import com.syterel.office.word.Run;
import com.syterel.office.word.WordDocument;

import java.io.File;
import java.util.Scanner;
import java.util.zip.ZipFile;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CustomMarkupTest
{
	/**
	 * Starts with a space so it can be spliced straight after another attribute; without it two
	 * attributes would run together.
	 */
	private static final String DATE = " w:date=\"2024-03-05T10:20:30Z\"";
	private static final String RUN = "<w:r><w:t xml:space=\"preserve\">Lima</w:t></w:r>";
	/**
	 * One insertion holds a smart tag, bookmark and comment range markers, a content control and a
	 * math object, so each of those kinds is read and written while inside a revision.
	 */
	private static final String INS = "<w:ins w:author=\"Ana\" w:id=\"2\"" + DATE + ">"
			+ "<w:smartTag w:uri=\"urn:schemas-microsoft-com:office:smarttags\" w:element=\"place\"><w:smartTagPr><w:attr w:name=\"country\" w:val=\"PE\"/></w:smartTagPr>" + RUN + "</w:smartTag>"
			+ "<w:bookmarkStart w:name=\"city\" w:id=\"0\"/><w:commentRangeStart w:id=\"5\"/>"
			+ "<w:sdt><w:sdtPr><w:alias w:val=\"City\"/><w:tag w:val=\"city\"/><w:id w:val=\"-123\"/><w:placeholder><w:docPart w:val=\"DefaultPlaceholder\"/></w:placeholder><w:showingPlcHdr/><w:text w:multiLine=\"1\"/></w:sdtPr><w:sdtContent>" + RUN + "</w:sdtContent></w:sdt>"
			+ "<m:oMath><m:r><m:t>x</m:t></m:r></m:oMath><w:commentRangeEnd w:id=\"5\"/><w:bookmarkEnd w:id=\"0\"/></w:ins>";
	/**
	 * The range start here carries DATE; the matching start in MOVE_TO has none, so both the
	 * present and the absent date must round-trip.
	 */
	private static final String MOVE_FROM = "<w:moveFrom w:author=\"Bo\" w:id=\"3\"" + DATE + "><w:customXmlMoveFromRangeStart w:author=\"Bo\"" + DATE + " w:id=\"6\"/>" + RUN + "<w:customXmlMoveFromRangeEnd w:id=\"6\"/></w:moveFrom>";
	private static final String MOVE_TO = "<w:moveTo w:author=\"Bo\" w:id=\"4\"" + DATE + "><w:customXmlMoveToRangeStart w:author=\"Bo\" w:id=\"7\"/>" + RUN + "<w:customXmlMoveToRangeEnd w:id=\"7\"/></w:moveTo>";
	/**
	 * The author value "&amp;" must be decoded on read and escaped again on write to match. The
	 * deletion has no author or date, and the trailing smart tag and content control hold empty
	 * runs, covering the minimal forms.
	 */
	private static final String PARAGRAPH = "<w:p><w:customXml w:uri=\"urn:cities\" w:element=\"city\"><w:customXmlPr><w:placeholder w:val=\"Name\"/><w:attr w:uri=\"urn:cities\" w:name=\"lang\" w:val=\"es\"/></w:customXmlPr>"
			+ "<w:customXmlInsRangeStart w:author=\"Ana &amp; Bo\"" + DATE + " w:id=\"1\"/>" + INS + "<w:customXmlInsRangeEnd w:id=\"1\"/></w:customXml>" + MOVE_FROM + MOVE_TO
			+ "<w:del w:id=\"8\"><w:customXmlDelRangeStart w:author=\"Ana\" w:id=\"9\"/>" + RUN + "<w:customXmlDelRangeEnd w:id=\"9\"/></w:del>"
			+ "<w:smartTag w:element=\"date\"><w:r></w:r></w:smartTag><w:sdt><w:sdtContent><w:r></w:r></w:sdtContent></w:sdt></w:p>";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void readsRevisionsAndCustomMarkupAndWritesThemBackTheSame() throws Exception
	{
		Paragraph paragraph = new Paragraph(TestXml.at(PARAGRAPH, "p"));

		assertEquals(PARAGRAPH, paragraph.toString());
		// The clone must write the same markup as its source.
		assertEquals(PARAGRAPH, paragraph.clone().toString());
	}

	@Test
	public void revisionsCloneIndependentlyOfTheirSource() throws Exception
	{
		InsertedRunContent insertion = new InsertedRunContent(TestXml.at(INS, "ins"));
		MoveFromRunContent moveFrom = new MoveFromRunContent(TestXml.at(MOVE_FROM, "moveFrom"));
		MoveToRunContent moveTo = new MoveToRunContent(TestXml.at(MOVE_TO, "moveTo"));
		// Copies are taken before the sources change; if clone shared the child list with its
		// source, the runs added next would show up in the copies' output.
		InsertedRunContent insertionCopy = insertion.clone();
		MoveFromRunContent moveFromCopy = moveFrom.clone();
		MoveToRunContent moveToCopy = moveTo.clone();
		insertion.add(new Run());
		moveFrom.add(new Run());
		moveTo.add(new Run());

		assertEquals(INS, insertionCopy.toString());
		assertEquals(MOVE_FROM, moveFromCopy.toString());
		assertEquals(MOVE_TO, moveToCopy.toString());
		// Proves the added run really reached the original, so the equalities above can't pass
		// just because add did nothing.
		assertTrue(insertion.toString().endsWith("<w:r></w:r></w:ins>"));
	}

	@Test
	public void savesAnInsertionBuiltInCode() throws Exception
	{
		Run run = new Run();
		run.addText("new text");
		InsertedRunContent insertion = new InsertedRunContent();
		insertion.setAuthor("Ana");
		// Parsed from the same timestamp text as DATE, so the saved attribute can be compared
		// against DATE.
		insertion.setDate(Util.parseDate("2024-03-05T10:20:30Z"));
		insertion.setID(1);
		insertion.add(run);
		Paragraph paragraph = new Paragraph();
		paragraph.add(insertion);
		WordDocument document = new WordDocument();
		document.getBody().add(paragraph);
		File file = new File(folder.getRoot(), "insertion.docx");
		document.save(file.getPath());

		ZipFile zip = new ZipFile(file);
		// With "\\A" as the delimiter, next() returns the whole entry as one token.
		Scanner scanner = new Scanner(zip.getInputStream(zip.getEntry("word/document.xml")), "UTF-8").useDelimiter("\\A");
		String xml = scanner.next();
		zip.close();

		// Checked with contains because the saved file wraps the paragraph in the body and
		// namespace declarations. The attributes come out as author, id, date, which is not the
		// order the setters were called in.
		assertTrue(xml.contains("<w:p><w:ins w:author=\"Ana\" w:id=\"1\"" + DATE + "><w:r><w:t xml:space=\"preserve\">new text</w:t></w:r></w:ins></w:p>"));
	}

	@Test
	public void nestedRevisionsEndAtTheirOwnEndElement() throws Exception
	{
		// Each outer revision or customXml holds an inner one followed by another run; a reader
		// that ended the outer element at the inner end tag would move that trailing RUN outside
		// it and the output would differ.
		String nested = "<w:p><w:ins w:id=\"1\"><w:ins w:id=\"2\">" + RUN + "</w:ins>" + RUN + "</w:ins>"
				+ "<w:del w:id=\"3\"><w:ins w:id=\"4\">" + RUN + "</w:ins><w:moveTo w:id=\"5\"><w:moveFrom w:id=\"6\">" + RUN + "</w:moveFrom>" + RUN + "</w:moveTo></w:del>"
				+ "<w:customXml w:element=\"a\"><w:customXml w:element=\"b\">" + RUN + "</w:customXml>" + RUN + "</w:customXml></w:p>";

		assertEquals(nested, new Paragraph(TestXml.at(nested, "p")).toString());
	}

	@Test
	public void contentControlsKeepTheirHeldPropertiesOnly() throws Exception
	{
		String read = "<w:sdt><w:sdtPr><w:rPr><w:b/></w:rPr><w:lock w:val=\"sdtLocked\"/><w:dataBinding w:xpath=\"/a[1]\" w:storeItemID=\"{1}\"/><w:dropDownList><w:listItem w:value=\"1\"/></w:dropDownList></w:sdtPr>"
				+ "<w:sdtEndPr><w:rPr><w:i/></w:rPr></w:sdtEndPr><w:sdtContent>" + RUN + "</w:sdtContent></w:sdt>";

		// Run properties, the drop-down list and sdtEndPr are dropped on write, while lock and
		// dataBinding remain in their order.
		assertEquals("<w:sdt><w:sdtPr><w:lock w:val=\"sdtLocked\"/><w:dataBinding w:xpath=\"/a[1]\" w:storeItemID=\"{1}\"/></w:sdtPr><w:sdtContent>" + RUN + "</w:sdtContent></w:sdt>",
				new StructuredDocumentTagRun(TestXml.at(read, "sdt")).toString());
	}
}
