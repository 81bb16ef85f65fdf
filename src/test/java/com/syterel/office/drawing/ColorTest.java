/*
 * Checks how colour elements write themselves: value attributes, transforms as child elements in
 * the order added, and what is left out when a value is unset.
 */
package com.syterel.office.drawing;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ColorTest
{
	@Test
	public void coloursBuiltInCodeWriteTheirDrawingML()
	{
		RgbHexColor red = new RgbHexColor();
		red.setValue("FF0000");
		Alpha alpha = new Alpha();
		alpha.setValue(50000);
		LuminanceModulation luminance = new LuminanceModulation();
		luminance.setValue(75000);
		red.getColorTransforms().add(alpha);
		red.getColorTransforms().add(luminance);

		SchemeColor accent = new SchemeColor(SchemeColorValue.ACCENT_1);
		Tint tint = new Tint();
		tint.setValue(40000);
		accent.getColorTransforms().add(tint);

		PresetColor preset = new PresetColor();
		preset.setValue(PresetColorValue.LT_GOLDENROD_YELLOW);

		// Colour elements close with a separate end tag even with no transforms, as prstClr shows,
		// while transforms are self-closing.
		assertEquals("<a:srgbClr val=\"FF0000\"><a:alpha val=\"50000\"/><a:lumMod val=\"75000\"/></a:srgbClr>", red.toString());
		assertEquals("<a:schemeClr val=\"accent1\"><a:tint val=\"40000\"/></a:schemeClr>", accent.toString());
		assertEquals("<a:prstClr val=\"ltGoldenrodYellow\"></a:prstClr>", preset.toString());
	}

	@Test
	public void unsetValuesAreLeftOutAndNegativeOnesKept()
	{
		SaturationOffset saturation = new SaturationOffset();
		HslColor hsl = new HslColor();
		hsl.getColorTransforms().add(saturation);

		// An unset transform value is dropped, leaving a bare a:satOff, but -20000 is written as
		// given rather than treated as unset.
		assertEquals("<a:hslClr><a:satOff/></a:hslClr>", hsl.toString());
		saturation.setValue(-20000);
		assertEquals("<a:hslClr><a:satOff val=\"-20000\"/></a:hslClr>", hsl.toString());
		assertEquals("<a:schemeClr></a:schemeClr>", new SchemeColor().toString());
		assertEquals("<a:contourClr></a:contourClr>", new ContourColor().toString());
	}
}
