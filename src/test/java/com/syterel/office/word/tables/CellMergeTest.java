/*
 * Checks that a cellMerge mark read with all its attributes writes them back in the same order
 * after cloning.
 */
package com.syterel.office.word.tables;

import static org.junit.Assert.assertEquals;

import com.syterel.office.TestXml;

import org.junit.Test;

public class CellMergeTest
{
	@Test
	public void readsACellMergeAndWritesItBack() throws Exception
	{
		String xml = "<w:cellMerge w:author=\"Ana\" w:id=\"1\" w:date=\"2024-03-05T10:20:30Z\" w:vMerge=\"rest\" w:vMergeOrig=\"cont\"/>";

		assertEquals(xml, new CellMerge(TestXml.at(xml, "cellMerge")).clone().toString());
	}
}
