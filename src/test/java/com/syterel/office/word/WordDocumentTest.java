/*
 * Saves WordDocument objects to a .docx file in a temporary folder, unzips every entry into a map
 * from part name to UTF-8 text, and checks the parts: relationships, body, header and footer,
 * content types and document properties. Most part names are found by parsing the package and
 * document relationship files with Relationship, not written into the test. firstParagraph parses
 * the first w:p of a part back into a Paragraph so that its written form can be compared exactly.
 */
package com.syterel.office.word;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Relationship;
import com.syterel.office.Util;
import com.syterel.office.word.headerFooter.Footer;
import com.syterel.office.word.headerFooter.Header;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class WordDocumentTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private static Paragraph paragraph(String text)
	{
		Run run = new Run();
		run.addText(text);
		Paragraph paragraph = new Paragraph();
		paragraph.add(run);
		return paragraph;
	}

	/**
	 * Reads all of an entry's bytes before decoding them, because a multi-byte UTF-8 character can
	 * be split across two 4096-byte reads. The loop ends when read returns -1 at the end of the
	 * entry.
	 */
	private Map<String, String> save(WordDocument document) throws Exception
	{
		File file = new File(folder.getRoot(), "Sample TestWordFile.docx");
		document.save(file.getPath());

		Map<String, String> parts = new HashMap<String, String>();
		ZipFile zip = new ZipFile(file);

		for (ZipEntry entry : java.util.Collections.list(zip.entries()))
		{
			InputStream input = zip.getInputStream(entry);
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];

			for (int n; (n = input.read(buffer)) > 0;)
			{
				bytes.write(buffer, 0, n);
			}

			parts.put(entry.getName(), new String(bytes.toByteArray(), StandardCharsets.UTF_8));
		}

		zip.close();
		return parts;
	}

	@Test
	public void savesParagraphsHeaderFooterAuthorAndCompany() throws Exception
	{
		WordDocument document = new WordDocument();
		document.setCreator("author@mail.example");
		// The company name contains an ampersand, which app.xml is expected to hold as &amp;.
		document.setCompany("Sample & Studio");

		Paragraph right = paragraph("Header text");
		right.setHorizontalTextAlignment(HorizontalAlignmentType.RIGHT);
		Header header = new Header();
		header.add(right);
		Footer footer = new Footer();
		footer.add(paragraph("Footer text"));

		document.getBody().setHeader(header);
		document.getBody().setFooter(footer);
		// The angle brackets in this text are expected to be escaped as &lt; and &gt;.
		document.getBody().add(paragraph("Hello <world>"));

		Map<String, String> parts = save(document);

		Relationship packageRelationship = new Relationship(parts.get("_rels/.rels").getBytes(StandardCharsets.UTF_8));
		// The main part is found through the package relationships and not by a fixed name.
		String main = packageRelationship.getPartName("http://schemas.openxmlformats.org/officeDocument/2006/relationships/officeDocument");
		assertEquals("word/document.xml", main);

		Relationship documentRelationship = new Relationship(parts.get("word/_rels/document.xml.rels").getBytes(StandardCharsets.UTF_8));
		String headerPart = documentRelationship.getPartName("http://schemas.openxmlformats.org/officeDocument/2006/relationships/header");
		String footerPart = documentRelationship.getPartName("http://schemas.openxmlformats.org/officeDocument/2006/relationships/footer");

		String xml = parts.get(main);
		// The header is written before the footer, so they get rId1 and rId2.
		assertTrue(xml.contains("<w:headerReference w:type=\"default\" r:id=\"rId1\"/><w:footerReference w:type=\"default\" r:id=\"rId2\"/>"));
		assertEquals("<w:p><w:r><w:t xml:space=\"preserve\">Hello &lt;world&gt;</w:t></w:r></w:p>", firstParagraph(xml).toString());
		// Header and footer targets are relative to word/, so that prefix is added to find the
		// part.
		assertEquals("<w:p><w:pPr><w:jc w:val=\"right\"/></w:pPr><w:r><w:t xml:space=\"preserve\">Header text</w:t></w:r></w:p>", firstParagraph(parts.get("word/" + headerPart)).toString());
		assertTrue(parts.get("word/" + footerPart).contains("Footer text"));
		assertTrue(parts.get("[Content_Types].xml").contains("PartName=\"/word/header1.xml\""));
		assertTrue(parts.get("docProps/core.xml").contains("<dc:creator>author@mail.example</dc:creator>"));
		assertTrue(parts.get("docProps/app.xml").contains("<Company>Sample &amp; Studio</Company>"));
	}

	@Test
	public void savesAnEmptyDocument() throws Exception
	{
		Map<String, String> parts = save(new WordDocument());

		// An empty body still gets section properties with a page size, and no header part or
		// header content type is written.
		assertTrue(parts.get("word/document.xml").contains("<w:body><w:sectPr><w:pgSz"));
		assertFalse(parts.containsKey("word/header1.xml"));
		assertFalse(parts.get("[Content_Types].xml").contains("header"));
	}

	@Test
	public void writesLineFeedsAsBreaksAndAnEmptyHeaderWithAParagraph()
	{
		Run run = new Run();
		// A line feed splits the text into two w:t elements with a w:br between them.
		run.addText("one\ntwo");

		assertEquals("<w:r><w:t xml:space=\"preserve\">one</w:t><w:br/><w:t xml:space=\"preserve\">two</w:t></w:r>", run.toString());
		// An empty header is written with one empty paragraph before its closing tag.
		assertTrue(new Header().toString().endsWith("><w:p/></w:hdr>"));
	}

	private static Paragraph firstParagraph(String xml) throws Exception
	{
		InternalXMLStreamReader reader = new InternalXMLStreamReader(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));

		// The local name and the W namespace are matched together, so a p element in any other
		// namespace is skipped.
		while (!(reader.get().isStartElement() && "p".equals(reader.get().getLocalName()) && Util.W.equals(reader.get().getNamespaceURI())))
		{
			reader.get().next();
		}

		// The reader stays on the start element, which is where the Paragraph constructor begins
		// reading.
		return new Paragraph(reader);
	}
}
