/*
 * Round-trip tests for fills and effects: each DrawingML fragment is parsed by its class's reader
 * constructor and must be written back unchanged, which pins both what the parser keeps and the
 * order the writer uses for attributes and children. Other tests cover elements with no class
 * being skipped whole, boolean parsing with default omission, and deep cloning.
 */
package com.syterel.office.drawing;

import static org.junit.Assert.assertEquals;

import com.syterel.office.InternalXMLStreamReader;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class DrawingReadWriteTest
{
	/**
	 * A reader on the fragment's first element, with the a: and r: prefixes declared around it.
	 */
	static InternalXMLStreamReader read(String fragment) throws Exception
	{
		// The fragments use a: and r: prefixes, so a namespace-aware parser needs them declared on
		// an enclosing element.
		String xml = "<root xmlns:a=\"" + XmlFragments.A + "\" xmlns:r=\"" + XmlFragments.R + "\">" + fragment + "</root>";
		InternalXMLStreamReader reader = new InternalXMLStreamReader(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
		reader.get().next();
		// The first next goes from the document start to root and the second onto the fragment's
		// first element, which works only because the fragment begins directly with a tag and no
		// text.
		reader.get().next();

		return reader;
	}

	@Test
	public void coloursAndFillsReadWriteBackTheSame() throws Exception
	{
		// Mixes colour kinds and transforms with and without values, plus a negative tileRect
		// offset; the expected string also fixes attribute order, such as flip before
		// rotWithShape.
		String gradient = "<a:gradFill flip=\"xy\" rotWithShape=\"1\"><a:gsLst>"
				+ "<a:gs pos=\"0\"><a:srgbClr val=\"FF0000\"><a:alpha val=\"50000\"/><a:lumMod val=\"75000\"/><a:lumOff val=\"-25000\"/></a:srgbClr></a:gs>"
				+ "<a:gs pos=\"50000\"><a:schemeClr val=\"phClr\"><a:tint val=\"40000\"/><a:satMod val=\"350000\"/><a:comp/><a:gamma/><a:invGamma/></a:schemeClr></a:gs>"
				+ "<a:gs pos=\"100000\"><a:sysClr val=\"windowText\" lastClr=\"000000\"><a:gray/></a:sysClr></a:gs>"
				+ "</a:gsLst><a:lin ang=\"5400000\" scaled=\"1\"/><a:tileRect l=\"-10000\"/></a:gradFill>";
		// A gradient whose direction is a path with a fill-to rectangle instead of a:lin.
		String pathGradient = "<a:gradFill><a:gsLst><a:gs pos=\"0\"><a:prstClr val=\"medVioletRed\"><a:hueOff val=\"60000\"/></a:prstClr></a:gs></a:gsLst>"
				+ "<a:path path=\"circle\"><a:fillToRect l=\"50000\" t=\"50000\" r=\"50000\" b=\"50000\"/></a:path></a:gradFill>";
		String pattern = "<a:pattFill prst=\"dkDnDiag\"><a:fgClr><a:hslClr hue=\"0\" sat=\"100000\" lum=\"50000\"><a:red val=\"1\"/></a:hslClr></a:fgClr>"
				+ "<a:bgClr><a:scrgbClr r=\"0\" g=\"50000\" b=\"100000\"><a:blueOff val=\"2\"/></a:scrgbClr></a:bgClr></a:pattFill>";

		assertEquals(gradient, new GradientFill(read(gradient)).toString());
		assertEquals(pathGradient, new GradientFill(read(pathGradient)).toString());
		assertEquals(pattern, new PatternFill(read(pattern)).toString());
	}

	@Test
	public void effectsReadWriteBackTheSame() throws Exception
	{
		// Nested a:cont containers, with and without a type, must come back at the same depth.
		String dag = "<a:effectDag name=\"d\" type=\"tree\"><a:cont type=\"sib\"><a:cont><a:blur rad=\"12700\" grow=\"0\"/></a:cont><a:grayscl/></a:cont>"
				+ "<a:alphaBiLevel thresh=\"50000\"/><a:alphaCeiling/><a:alphaInv><a:srgbClr val=\"00FF00\"></a:srgbClr></a:alphaInv>"
				+ "<a:alphaMod><a:cont><a:alphaFloor/></a:cont></a:alphaMod><a:alphaModFix amt=\"40000\"/><a:alphaRepl a=\"0\"/><a:biLevel thresh=\"25000\"/>"
				+ "<a:clrChange useA=\"0\"><a:clrFrom><a:srgbClr val=\"FFFFFF\"></a:srgbClr></a:clrFrom><a:clrTo><a:srgbClr val=\"FFFFFF\"><a:alpha val=\"0\"/></a:srgbClr></a:clrTo></a:clrChange>"
				+ "<a:clrRepl><a:srgbClr val=\"123456\"></a:srgbClr></a:clrRepl><a:duotone><a:prstClr val=\"black\"></a:prstClr><a:schemeClr val=\"bg1\"></a:schemeClr></a:duotone>"
				+ "<a:fill><a:noFill/></a:fill><a:fillOverlay blend=\"darken\"><a:pattFill prst=\"pct5\"></a:pattFill></a:fillOverlay>"
				+ "<a:hsl hue=\"1\" sat=\"2\" lum=\"3\"/><a:lum bright=\"-10000\" contrast=\"20000\"/>"
				+ "<a:prstShdw prst=\"shdw13\" dist=\"38100\" dir=\"2700000\"><a:srgbClr val=\"000000\"></a:srgbClr></a:prstShdw><a:softEdge rad=\"63500\"/><a:tint hue=\"2\" amt=\"3\"/></a:effectDag>";
		String list = "<a:effectLst><a:blur rad=\"6350\"/><a:fillOverlay><a:grpFill/></a:fillOverlay><a:softEdge rad=\"12700\"/></a:effectLst>";

		assertEquals(dag, new EffectDag(read(dag)).toString());
		assertEquals(list, new EffectList(read(list)).toString());
	}

	@Test
	public void effectsWithNoClassArePassedOverWhole() throws Exception
	{
		// a:glow has no class here, so it and all its children are skipped; its inner a:lum and
		// a:tint must not be taken for the luminance or tint effects.
		InternalXMLStreamReader reader = read("<a:effectLst><a:glow rad=\"1\"><a:srgbClr val=\"FF0000\"><a:lum val=\"5\"/><a:tint val=\"6\"/></a:srgbClr></a:glow>"
				+ "<a:softEdge rad=\"12700\"/></a:effectLst><a:after/>");

		assertEquals("<a:effectLst><a:softEdge rad=\"12700\"/></a:effectLst>", new EffectList(reader).toString());
		// Parsing stops on the list's own end tag rather than consuming the following a:after
		// sibling.
		assertEquals("effectLst", reader.get().getLocalName());
	}

	@Test
	public void booleansReadAsXmlSchemaBooleansAndWriteOnlyWhatDiffersFromTheDefault() throws Exception
	{
		// grow accepts the schema words true and false; true is the default so it vanishes, and
		// false is written back as 0.
		assertEquals("<a:blur/>", new BlurEffect(read("<a:blur grow=\"true\"/>")).toString());
		assertEquals("<a:blur grow=\"0\"/>", new BlurEffect(read("<a:blur grow=\"false\"/>")).toString());
		// A picture fill read with rotWithShape="0" is expected to write no attribute for it.
		assertEquals("<a:blipFill></a:blipFill>", new PictureFill(read("<a:blipFill rotWithShape=\"0\"/>")).toString());
	}

	@Test
	public void clonesAreIndependent() throws Exception
	{
		String fill = "<a:gradFill><a:gsLst><a:gs pos=\"0\"><a:srgbClr val=\"FF0000\"><a:alpha val=\"50000\"/></a:srgbClr></a:gs></a:gsLst></a:gradFill>";
		GradientFill original = new GradientFill(read(fill));
		GradientFill copy = original.clone();
		((Alpha) copy.getStops().get(0).getColorChoice().getColorTransforms().get(0)).setValue(1);
		// The copy's stop list must be its own, so adding a stop leaves the original with one.
		copy.getStops().add(new GradientStop());

		EffectDag dag = new EffectDag(read("<a:effectDag><a:cont><a:alphaBiLevel thresh=\"1\"/></a:cont></a:effectDag>"));
		EffectDag dagCopy = dag.clone();
		// Reaches into package-visible fields to change the copy's nested bi-level threshold only.
		dagCopy.container.alphaBiLevelEffect.setThreshold(2);

		assertEquals(fill, original.toString());
		assertEquals("<a:effectDag><a:cont><a:alphaBiLevel thresh=\"1\"/></a:cont></a:effectDag>", dag.toString());
	}
}
