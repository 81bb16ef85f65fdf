package com.syterel.office;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class SharedObjectsTest
{
	private static final String IMAGE = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/image";

	@Test
	public void storesTheSameImageOnceAndGivesBackItsId()
	{
		SharedObjects shared = SharedObjects.create();
		byte[] image = { 1, 2, 3 };

		RelationshipItem first = new RelationshipItem(IMAGE, "media/a.png");
		first.setID("rId7");
		RelationshipItem again = new RelationshipItem(IMAGE, "media/copy.png");
		again.setID("rId8");

		assertEquals("rId7", shared.addImage(first, image));
		assertEquals("rId7", shared.addImage(again, image));
		assertEquals(1, shared.getImages().size());
		assertSame(shared, SharedObjects.getInstance());
	}

	@Test
	public void anotherImageUnderATakenTargetGetsTheFirstId()
	{
		SharedObjects shared = SharedObjects.create();

		RelationshipItem first = new RelationshipItem(IMAGE, "media/a.png");
		first.setID("rId1");
		RelationshipItem other = new RelationshipItem(IMAGE, "media/a.png");
		other.setID("rId2");

		shared.addImage(first, new byte[] { 1 });

		assertEquals("rId1", shared.addImage(other, new byte[] { 2 }));
		assertEquals(1, shared.getImages().size());
	}

	@Test
	public void headerFooterImagesAreAlsoKeptApart()
	{
		SharedObjects shared = SharedObjects.create();
		shared.setHeaderFooterImage(true);
		byte[] image = { 1 };

		RelationshipItem item = new RelationshipItem(IMAGE, "media/a.png");
		item.setID("rId3");

		assertEquals("rId3", shared.addImage(item, image));
		assertSame(image, shared.getHeaderFooterImages().get(item));
	}
}
