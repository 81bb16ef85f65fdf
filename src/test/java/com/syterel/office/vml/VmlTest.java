/*
 * Tests the VML classes in four ways: it writes objects built in code, reads VML strings and
 * writes them back, clones objects, and converts enumeration values to and from attribute text.
 * The image tests also use two shared singletons. SharedObjects keeps an image map that holds the
 * bytes and relationship of written images. SharedOfficeDocument holds a current document, whose
 * input parts supply the bytes when an image is read through a relationship. Each test that checks
 * an image's written relationship id calls SharedObjects.create() before writing. TEXT_BOX and
 * STROKE serve both as expected output and as parser input.
 */
package com.syterel.office.vml;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Relationship;
import com.syterel.office.RelationshipItem;
import com.syterel.office.SharedObjects;
import com.syterel.office.SharedOfficeDocument;
import com.syterel.office.TestXml;
import com.syterel.office.Unit;
import com.syterel.office.UnitType;
import com.syterel.office.word.Paragraph;
import com.syterel.office.word.Run;
import com.syterel.office.word.WordDocument;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class VmlTest
{
	/**
	 * Image content for these tests; only byte equality is ever checked.
	 */
	private static final byte[] PNG = { (byte) 0x89, 'P', 'N', 'G', 1, 2, 3 };
	private static final String TEXT_BOX = "<v:textbox id=\"tb1\" style=\"layout-flow:vertical;mso-fit-shape-to-text:t\" inset=\"0,0,0,0\" o:singleclick=\"true\" o:insetmode=\"custom\">"
			+ "<w:txbxContent><w:p><w:r><w:t xml:space=\"preserve\">One</w:t></w:r></w:p><w:p><w:r><w:t xml:space=\"preserve\">Two</w:t></w:r></w:p></w:txbxContent></v:textbox>";
	/**
	 * Holds the attributes shared by the stroke tests, and each test wraps them in a different
	 * element name such as o:bottom or o:left.
	 */
	private static final String STROKE = " v:ext=\"backwardCompatible\" on=\"t\" color=\"#ff0000\" linestyle=\"thickThin\" joinstyle=\"miter\" endcap=\"round\" filltype=\"gradientRadial\""
			+ " imageaspect=\"ignore\" startarrow=\"oval\" startarrowwidth=\"wide\" endarrow=\"classic\" endarrowlength=\"long\"";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void writesATextBoxOfTwoParagraphs()
	{
		TextBox box = new TextBox();
		box.setID("tb1");
		// This style text has spaces around a colon, an empty declaration and a trailing
		// semicolon. The expected output shows it normalized to
		// layout-flow:vertical;mso-fit-shape-to-text:t.
		box.setStyle(new ShapeStyle(" layout-flow : vertical;;mso-fit-shape-to-text:t;"));
		box.setInset("0,0,0,0");
		box.setSingleClick(true);
		box.setInsetMode(InsetMode.CUSTOM);

		// Each paragraph holds one run, and each written w:t gets xml:space="preserve".
		for (String text : new String[] { "One", "Two" })
		{
			Run run = new Run();
			run.addText(text);
			Paragraph paragraph = new Paragraph();
			paragraph.add(run);
			box.getContent().add(paragraph);
		}

		assertEquals(TEXT_BOX, box.toString());
	}

	@Test
	public void writesAnImageLoadedFromAFileAndRegistersItsBytes() throws Exception
	{
		// The file name contains a space, and the expected relationship target replaces it with an
		// underscore: logo 1.png becomes media/logo_1.png.
		File file = folder.newFile("logo 1.png");
		FileOutputStream out = new FileOutputStream(file);
		out.write(PNG);
		out.close();
		// Creates the shared image map before the image is built and written. The test then takes
		// the map's first key to be this image's relationship.
		SharedObjects.create();
		Image image = new Image(file.getPath());
		image.setTitle("Logo");

		String xml = image.toString();

		RelationshipItem item = SharedObjects.getInstance().getImages().keySet().iterator().next();
		assertEquals("media/logo_1.png", item.getTarget());
		assertArrayEquals(PNG, SharedObjects.getInstance().getImages().get(item));
		// The written r:id must equal the id of the item registered in the map.
		assertEquals("<v:imagedata r:id=\"" + item.getID() + "\" o:title=\"Logo\"/>", xml);
	}

	@Test
	public void readsAnImagesBytesThroughItsRelationship() throws Exception
	{
		WordDocument document = new WordDocument();
		byte[] pict = { 'W', 'M', 'F' };
		// Input parts are keyed by their full package path under word/, while the relationship
		// targets below are relative to it (media/image1.png). The image must join the two to find
		// its bytes.
		document.getInputFileTable().put("word/media/image1.png", PNG);
		document.getInputFileTable().put("word/media/image2.wmf", pict);
		// Makes this document the current one; when the image is read, its input parts come from
		// here.
		SharedOfficeDocument.getInstance().setOfficeDocument(document);
		Relationship relationship = new Relationship();
		RelationshipItem item = new RelationshipItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/image", "media/image1.png");
		item.setID("rId7");
		relationship.getItems().add(item);
		item = new RelationshipItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/image", "media/image2.wmf");
		item.setID("rId8");
		relationship.getItems().add(item);
		String xml = "<v:imagedata r:id=\"rId7\" r:pict=\"rId8\" o:title=\"Logo\"/>";
		// The fragment is wrapped in a root that declares the test namespaces. The relationship is
		// given to the reader so that the r:id and r:pict values can be resolved.
		InternalXMLStreamReader reader = new InternalXMLStreamReader(new ByteArrayInputStream(("<root" + TestXml.NAMESPACES + ">" + xml + "</root>").getBytes(StandardCharsets.UTF_8)), relationship);
		// Two next() calls move the cursor from the document start to root and then to the
		// imagedata start element, where the Image constructor begins reading.
		reader.get().next();
		reader.get().next();

		Image image = new Image(reader);

		// The r:id resolves to the bytes of image1.png, and the file name is the last path segment
		// of its target.
		assertArrayEquals(PNG, image.getBuffer());
		assertEquals("image1.png", image.getFileName());
		// When written, the ids become rId followed by the hash code of each byte array, so the
		// expected text swaps these in for rId7 and rId8. The r:pict id uses the hash of the same
		// array that was put in the input table.
		SharedObjects.create();
		assertEquals(xml.replace("rId7", "rId" + image.getBuffer().hashCode()).replace("rId8", "rId" + pict.hashCode()), image.toString());
	}

	@Test
	public void writesACallout()
	{
		Callout callout = new Callout();
		callout.setExtensionHandlingBehavior(ExtensionHandlingBehavior.EDIT);
		callout.setDisplay(true);
		callout.setType(CalloutType.ROUNDED_RECTANGLE);
		// One point is written as gap="12700", in EMUs, and true flags are written as t.
		callout.setGap(new Unit(1, UnitType.POINT));
		callout.setAngle(CalloutAngle.FOURTYFIVE_DEGREES);
		callout.setDropPosition("center");
		callout.setAccentBar(true);

		assertEquals("<o:callout v:ext=\"edit\" on=\"t\" type=\"roundedrectangle\" gap=\"12700\" angle=\"45\" drop=\"center\" accentbar=\"t\"/>", callout.toString());
	}

	@Test
	public void writesAStrokeWithArrowHeadsAndTheBorders()
	{
		TextBoxBottomStroke stroke = new TextBoxBottomStroke();
		// Each setter maps to one attribute of STROKE; for example, BACKWARD_COMPATIBLE is written
		// as v:ext="backwardCompatible".
		stroke.setExtensionHandlingBehavior(ExtensionHandlingBehavior.BACKWARD_COMPATIBLE);
		stroke.setDisplay(true);
		stroke.setColor("#ff0000");
		stroke.setLineStyle(StrokeLineStyle.THICK_THIN);
		stroke.setJoinStyle(StrokeJoinStyle.MITER);
		stroke.setEndCap(StrokeEndCapType.ROUND);
		stroke.setFillType(FillType.GRADIENT_RADIAL);
		stroke.setImageAspectRatio(ImageAspect.IGNORE_ASPECT_RATIO);
		stroke.setStartArrow(StrokeArrowType.OVAL);
		stroke.setStartArrowWidth(StrokeArrowWidth.WIDE);
		stroke.setEndArrow(StrokeArrowType.CLASSIC);
		stroke.setEndArrowLength(StrokeArrowLength.LONG);
		BottomBorder bottom = new BottomBorder();
		// HTML_OUTSET is written as HTMLOutset, and setShadow(true) as shadow="t".
		bottom.setType(BorderType.HTML_OUTSET);
		bottom.setWidth(4);
		bottom.setShadow(true);

		assertEquals("<o:bottom" + STROKE + "/>", stroke.toString());
		assertEquals("<w10:borderbottom type=\"HTMLOutset\" width=\"4\" shadow=\"t\"/>", bottom.toString());
		// A border with nothing set is written with no attributes.
		assertEquals("<w10:borderleft/>", new LeftBorder().toString());
	}

	@Test
	public void readsVmlAndWritesItBackTheSame() throws Exception
	{
		// Each string uses many optional attributes at once, including a negative drop, the angle
		// value any and an escaped ampersand in o:href. Any attribute that a reader skips,
		// reorders or escapes differently fails the comparison.
		String callout = "<o:callout v:ext=\"view\" type=\"cloud\" gap=\"12700\" angle=\"any\" dropauto=\"t\" drop=\"-8\" distance=\"25400\" lengthspecified=\"t\" length=\"50800\" textborder=\"t\" minusx=\"t\" minusy=\"t\"/>";
		String handles = "<v:handles><v:h position=\"#0,topLeft\" polar=\"10800,10800\" invx=\"t\" switch=\"t\" xrange=\"0,21600\" radiusrange=\"0,10800\"/><v:h position=\"center,#1\" map=\"0,0\" invy=\"t\" yrange=\"0,5\"/></v:handles>";
		String image = "<v:imagedata o:althref=\"a.wmf\" bilevel=\"t\" blacklevel=\"0.5\" chromakey=\"white\" cropbottom=\"1f\" cropleft=\"2f\" cropright=\"3f\" croptop=\"4f\" o:detectmouseclick=\"t\""
				+ " embosscolor=\"#ccc\" gain=\"2\" gamma=\"0.8\" grayscale=\"t\" o:href=\"http://x/a?b&amp;c\" id=\"img1\" o:movie=\"1\" o:oleid=\"3\" recolortarget=\"blue\" src=\"a.png\" o:title=\"T\"/>";

		assertEquals(TEXT_BOX, new TextBox(TestXml.at(TEXT_BOX, "textbox")).toString());
		assertEquals(callout, new Callout(TestXml.at(callout, "callout")).toString());
		assertEquals(handles, new HandleSet(TestXml.at(handles, "handles")).toString());
		assertEquals(image, new Image(TestXml.at(image, "imagedata")).toString());
		assertEquals("<o:idmap v:ext=\"edit\" data=\"1,5\"/>", new IDMap(TestXml.at("<o:idmap v:ext=\"edit\" data=\"1,5\"/>", "idmap")).toString());
		assertEquals("<o:left" + STROKE + "/>", new TextBoxLeftStroke(TestXml.at("<o:left" + STROKE + "/>", "left")).toString());
		assertEquals("<o:top" + STROKE + "/>", new TextBoxTopStroke(TestXml.at("<o:top" + STROKE + "/>", "top")).toString());
		assertEquals("<o:right" + STROKE + "/>", new TextBoxRightStroke(TestXml.at("<o:right" + STROKE + "/>", "right")).toString());
		assertEquals("<o:bottom" + STROKE + "/>", new TextBoxBottomStroke(TestXml.at("<o:bottom" + STROKE + "/>", "bottom")).toString());
		// The interior stroke reads and writes the element named column.
		assertEquals("<o:column" + STROKE + "/>", new TextBoxInteriorStroke(TestXml.at("<o:column" + STROKE + "/>", "column")).toString());
		// A width of zero is written back and not dropped, while the bottom border below has no
		// shadow in its input and writes none.
		String left = "<w10:borderleft type=\"dashDotStroked\" width=\"0\" shadow=\"t\"/>";
		assertEquals(left, new LeftBorder(TestXml.at(left, "borderleft")).toString());
		String bottom = "<w10:borderbottom type=\"threeDEmboss\" width=\"2\"/>";
		assertEquals(bottom, new BottomBorder(TestXml.at(bottom, "borderbottom")).toString());
	}

	@Test
	public void clonesAreIndependent() throws Exception
	{
		TextBox box = new TextBox(TestXml.at(TEXT_BOX, "textbox"));
		TextBox boxCopy = box.clone();
		// Each source is changed only after its copy is made, and the assertions below check only
		// the copies.
		box.getContent().remove(0);
		box.setInsetMode(InsetMode.AUTO);
		String handles = "<v:handles><v:h position=\"#0,topLeft\"/></v:handles>";
		HandleSet set = new HandleSet(TestXml.at(handles, "handles"));
		HandleSet setCopy = set.clone();
		set.getHandles().clear();
		// PNG is cloned before it is passed in, because the test then writes into the image's
		// buffer and later compares against PNG.
		Image image = new Image("a.png", PNG.clone());
		Image imageCopy = image.clone();
		// After a byte of the source buffer changes, the copy's buffer must still equal PNG, so
		// Image.clone has to copy the array.
		image.getBuffer()[0] = 0;
		BottomBorder border = new BottomBorder();
		BottomBorder borderCopy = border.clone();
		// The copy was made before this width was set, so it writes no width.
		border.setWidth(3);

		assertEquals(TEXT_BOX, boxCopy.toString());
		assertEquals(handles, setCopy.toString());
		assertArrayEquals(PNG, imageCopy.getBuffer());
		assertEquals("<w10:borderbottom/>", borderCopy.toString());
	}

	@Test
	public void everyValueParsesBackToItsConstantAndNoneWritesNull()
	{
		// Each loop formats every constant and parses the text back, expecting the same constant.
		// String.valueOf turns a null result into the text null, which must also parse back to the
		// constant it came from.
		for (StrokeArrowLength value : StrokeArrowLength.values())
			assertEquals(value, AttributeValueConverter.parseArrowLength(String.valueOf(AttributeValueConverter.toAttributeValue(value))));
		for (StrokeArrowType value : StrokeArrowType.values())
			assertEquals(value, AttributeValueConverter.parseArrowType(String.valueOf(AttributeValueConverter.toAttributeValue(value))));
		for (StrokeArrowWidth value : StrokeArrowWidth.values())
			assertEquals(value, AttributeValueConverter.parseArrowWidth(String.valueOf(AttributeValueConverter.toAttributeValue(value))));
		// BorderType, ExtensionHandlingBehavior and InsetMode use named format methods instead of
		// the toAttributeValue overloads.
		for (BorderType value : BorderType.values())
			assertEquals(value, AttributeValueConverter.parseBorderType(String.valueOf(AttributeValueConverter.formatBorderType(value))));
		for (StrokeEndCapType value : StrokeEndCapType.values())
			assertEquals(value, AttributeValueConverter.parseEndCap(String.valueOf(AttributeValueConverter.toAttributeValue(value))));
		for (ExtensionHandlingBehavior value : ExtensionHandlingBehavior.values())
			assertEquals(value, AttributeValueConverter.parseExtensionHandling(String.valueOf(AttributeValueConverter.formatExtensionHandlingBehavior(value))));
		for (FillType value : FillType.values())
			assertEquals(value, AttributeValueConverter.parseFillType(String.valueOf(AttributeValueConverter.toAttributeValue(value))));
		for (ImageAspect value : ImageAspect.values())
			assertEquals(value, AttributeValueConverter.parseImageAspect(String.valueOf(AttributeValueConverter.toAttributeValue(value))));
		for (InsetMode value : InsetMode.values())
			assertEquals(value, AttributeValueConverter.parseInsetMode(String.valueOf(AttributeValueConverter.formatValue(value))));
		for (StrokeJoinStyle value : StrokeJoinStyle.values())
			assertEquals(value, AttributeValueConverter.parseJoinStyle(String.valueOf(AttributeValueConverter.toAttributeValue(value))));
		for (StrokeLineStyle value : StrokeLineStyle.values())
			assertEquals(value, AttributeValueConverter.parseLineStyle(String.valueOf(AttributeValueConverter.toAttributeValue(value))));
		// FillType.NONE formats to null rather than to any text.
		assertEquals(null, AttributeValueConverter.formatValue(FillType.NONE));
	}

	@Test
	public void unknownValuesParseToNoneAndOnlyTrueValuesAreTrue()
	{
		// Parsing matches the exact spelling and case. Solid is capitalized, htmlOutset differs in
		// case from the written HTMLOutset, and ignoreAspectRatio is not the written form ignore,
		// so each of these falls back to NONE.
		assertEquals(StrokeArrowType.NONE, AttributeValueConverter.parseArrowType("none"));
		assertEquals(FillType.NONE, AttributeValueConverter.parseFillType("Solid"));
		assertEquals(BorderType.NONE, AttributeValueConverter.parseBorderType("htmlOutset"));
		assertEquals(ImageAspect.NONE, AttributeValueConverter.parseImageAspect("ignoreAspectRatio"));
		// Only t, true and True are read as true. f, false and the empty string are read as false.
		assertTrue(AttributeValueConverter.parseBoolean("t") && AttributeValueConverter.parseBoolean("true") && AttributeValueConverter.parseBoolean("True"));
		assertFalse(AttributeValueConverter.parseBoolean("f") || AttributeValueConverter.parseBoolean("false") || AttributeValueConverter.parseBoolean(""));
	}
}
