/*
 * Tests Blip, which holds a picture's bytes: saving them to a stream or file, writing the a:blip
 * element, reading it back through a picture fill's relationship, and cloning. Writing a blip with
 * bytes registers them in the shared image map under a media/ target, so tests checking that map
 * create their SharedObjects before writing.
 */
package com.syterel.office.drawing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.OfficeDocument;
import com.syterel.office.Relationship;
import com.syterel.office.RelationshipItem;
import com.syterel.office.SharedObjects;
import com.syterel.office.SharedOfficeDocument;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.junit.Test;

public class BlipTest
{
	/**
	 * A few bytes used as picture content; the tests only compare them for equality.
	 */
	private static final byte[] IMAGE = { (byte) 0x89, 'P', 'N', 'G', 0, 1, 2 };

	@Test
	public void keepsItsBytesSavesThemAndRegistersThemWhenWritten() throws Exception
	{
		SharedObjects shared = SharedObjects.create();
		Blip blip = new Blip("logo.png", new ByteArrayInputStream(IMAGE));
		blip.setCompressionState(BlipCompressionType.PRINT);
		blip.setGrayScaleEffect(true);

		ByteArrayOutputStream saved = new ByteArrayOutputStream();
		blip.save(saved);
		// The blip is never handed shared, so the checks below rely on toString registering its
		// bytes in the instance create returned.
		String xml = blip.toString();

		assertArrayEquals(IMAGE, saved.toByteArray());
		assertEquals(1, shared.getImages().size());
		Map.Entry<RelationshipItem, byte[]> image = shared.getImages().entrySet().iterator().next();
		assertEquals("media/logo.png", image.getKey().getTarget());
		assertArrayEquals(IMAGE, image.getValue());
		assertEquals("<a:blip r:embed=\"" + image.getKey().getID() + "\" cstate=\"print\"><a:grayscl/></a:blip>", xml);
	}

	@Test
	public void readsItsBytesFromThePartItsRelationshipNames() throws Exception
	{
		SharedOfficeDocument.getInstance().setOfficeDocument(new OfficeDocument("word")
		{
		});
		// The fill is expected to resolve the relationship target ../media/image1.png against the
		// document's word folder to this key.
		SharedOfficeDocument.getInstance().getOfficeDocument().getInputFileTable().put("word/media/image1.png", IMAGE);
		Relationship relationship = new Relationship(("<Relationships xmlns=\"http://schemas.openxmlformats.org/package/2006/relationships\">"
				+ "<Relationship Id=\"rId5\" Type=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships/image\" Target=\"../media/image1.png\"/></Relationships>").getBytes(StandardCharsets.UTF_8));
		String xml = "<a:blipFill xmlns:a=\"" + XmlFragments.A + "\" xmlns:r=\"" + XmlFragments.R + "\"><a:blip r:embed=\"rId5\"><a:lum bright=\"70000\"/>"
				+ "<a:extLst><a:ext uri=\"x\"><a:tint/></a:ext></a:extLst></a:blip><a:stretch><a:fillRect/></a:stretch></a:blipFill>";
		InternalXMLStreamReader reader = new InternalXMLStreamReader(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)), relationship);
		// Moves onto a:blipFill, the element PictureFill starts reading from.
		reader.get().next();

		PictureFill fill = new PictureFill(reader);

		assertArrayEquals(IMAGE, fill.getBlip().getBuffer());
		assertEquals("image1.png", fill.getBlip().getFileName());
		assertEquals(70000, fill.getBlip().getLuminanceEffect().getBrightness());
		// The a:tint inside a:extLst belongs to an extension and must not become the blip's tint,
		// while the a:lum directly under a:blip is read.
		assertEquals(null, fill.getBlip().getTintEffect());
	}

	@Test
	public void withoutBytesItWritesNoRelationshipAndIsEmpty()
	{
		SharedObjects shared = SharedObjects.create();
		String xml = new Blip().toString();

		assertEquals("<a:blip></a:blip>", xml);
		assertTrue(Blip.isEmpty(xml));
		assertEquals(0, shared.getImages().size());
		assertEquals(false, Blip.isEmpty(new Blip("a.png", IMAGE).toString()));
		// An element carrying no attribute counts as empty; a single attribute makes it not.
		assertTrue(XmlFragments.isEmpty("<pic:cNvPr/>"));
		assertEquals(false, XmlFragments.isEmpty("<pic:cNvPr id=\"1\"/>"));
	}

	@Test
	public void savingOverAnExistingFileNeedsOverwrite() throws Exception
	{
		File file = File.createTempFile("blip", ".png");
		file.deleteOnExit();
		Blip blip = new Blip("a.png", IMAGE);

		try
		{
			// createTempFile already made the file, so a save without overwrite must throw
			// IOException before the AssertionError is reached.
			blip.save(file.getPath());
			throw new AssertionError("saved over an existing file");
		}
		catch (IOException expected)
		{
		}

		blip.save(file.getPath(), true);
		// Loading from a path reads the bytes back and keeps only the file's name, not its
		// directory.
		assertArrayEquals(IMAGE, new Blip(file.getPath()).getBuffer());
		assertEquals(file.getName(), new Blip(file.getPath()).getFileName());
	}

	@Test
	public void clonesAreIndependent()
	{
		// IMAGE is copied first, so a buffer shared by the clone would change only that copy and
		// the comparison with IMAGE below would expose it.
		Blip blip = new Blip("a.png", IMAGE.clone());
		blip.setBlurEffect(new BlurEffect());
		Blip copy = blip.clone();
		copy.getBuffer()[0] = 0;
		copy.getBlurEffect().setGrow(false);

		assertArrayEquals(IMAGE, blip.getBuffer());
		assertEquals(true, blip.getBlurEffect().isGrow());
	}
}
