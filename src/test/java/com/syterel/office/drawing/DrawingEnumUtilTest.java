/*
 * Checks DrawingEnumUtil's mapping between drawing enums and their DrawingML attribute strings:
 * each value of several enums must survive a write and a read, some names are pinned to their
 * exact spellings, and strings outside a mapping read as the enum's NONE value.
 */
package com.syterel.office.drawing;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DrawingEnumUtilTest
{
	@Test
	public void everyValueIsReadBackAsWritten()
	{
		// Each loop writes a value to its string and parses it back, so two constants sharing a
		// string or a constant missing from either direction fails here.
		for (SchemeColorValue value : SchemeColorValue.values())
		{
			assertEquals(value, DrawingEnumUtil.parseSchemeColorValue(DrawingEnumUtil.parseSchemeColorValue(value)));
		}

		for (SystemColorValue value : SystemColorValue.values())
		{
			assertEquals(value, DrawingEnumUtil.parseSystemColorValue(DrawingEnumUtil.serializeSystemColorValue(value)));
		}

		for (PresetShadowValue value : PresetShadowValue.values())
		{
			assertEquals(value, DrawingEnumUtil.parsePresetShadowValue(DrawingEnumUtil.formatPresetShadowValue(value)));
		}

		for (PresetColorValue value : PresetColorValue.values())
		{
			assertEquals(value, DrawingEnumUtil.parsePresetColorValue(DrawingEnumUtil.formatPresetColorValue(value)));
		}

		for (PresetPatternValue value : PresetPatternValue.values())
		{
			assertEquals(value, DrawingEnumUtil.parsePresetPatternValue(DrawingEnumUtil.formatPresetPatternValue(value)));
		}
	}

	@Test
	public void readsTheDrawingMLNames()
	{
		// The DrawingML names are abbreviations that differ from the constant names, such as phClr
		// for STYLE and 3dDkShadow for DARK_3D, so each is checked directly.
		assertEquals(SchemeColorValue.STYLE, DrawingEnumUtil.parseSchemeColorValue("phClr"));
		assertEquals(SchemeColorValue.FOLLOWED_HYPERLINK, DrawingEnumUtil.parseSchemeColorValue("folHlink"));
		assertEquals(SystemColorValue.DARK_3D, DrawingEnumUtil.parseSystemColorValue("3dDkShadow"));
		assertEquals(SystemColorValue.INFO_BACK, DrawingEnumUtil.parseSystemColorValue("infoBk"));
		assertEquals(PresetShadowValue.TOP_RIGHT_DROP, DrawingEnumUtil.parsePresetShadowValue("shdw2"));
		// Preset shadows have numbered names, so shdw20 is checked as well as shdw2.
		assertEquals(PresetShadowValue.FRONT_BOTTOM, DrawingEnumUtil.parsePresetShadowValue("shdw20"));
		assertEquals(PresetColorValue.DK_SLATE_GRAY, DrawingEnumUtil.parsePresetColorValue("dkSlateGray"));
		assertEquals(PresetPatternValue.PCT75, DrawingEnumUtil.parsePresetPatternValue("pct75"));
		assertEquals(BlendMode.MULTIPLY, DrawingEnumUtil.parseBlendMode("mult"));
		assertEquals("hqprint", DrawingEnumUtil.formatBlipCompressionType(BlipCompressionType.HIGH_QUALITY_PRINT));
		assertEquals(TileFlipMode.HORIZONTAL_AND_VERTICAL, DrawingEnumUtil.t("xy"));
		assertEquals("ctr", DrawingEnumUtil.a(RectangleAlignment.CENTER));
		assertEquals(RectangleAlignment.BOTTOM_RIGHT, DrawingEnumUtil.d("br"));
		assertEquals("rect", DrawingEnumUtil.formatPathShadeType(PathShadeType.RECTANGLE));
	}

	@Test
	public void unknownValuesReadAsNone()
	{
		// Matching is case-sensitive: Black is not the name black, so it reads as NONE like any
		// unknown string.
		assertEquals(PresetColorValue.NONE, DrawingEnumUtil.parsePresetColorValue("Black"));
		assertEquals(PresetColorValue.NONE, DrawingEnumUtil.parsePresetColorValue("notAColour"));
		assertEquals(SchemeColorValue.NONE, DrawingEnumUtil.parseSchemeColorValue("accent7"));
		assertEquals(TileFlipMode.NONE, DrawingEnumUtil.t("none"));
		assertEquals(BlipCompressionType.NONE, DrawingEnumUtil.parseBlipCompressionType("none"));
	}
}
