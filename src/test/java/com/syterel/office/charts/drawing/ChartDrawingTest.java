package com.syterel.office.charts.drawing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.syterel.office.OfficeDocument;
import com.syterel.office.Relationship;
import com.syterel.office.RelationshipItem;
import com.syterel.office.SharedObjects;
import com.syterel.office.SharedOfficeDocument;
import com.syterel.office.TestXml;
import com.syterel.office.Unit;
import com.syterel.office.UnitType;
import com.syterel.office.charts.ChartSpace;
import com.syterel.office.diagrams.Diagram;
import com.syterel.office.drawing.ConnectionEnd;
import com.syterel.office.drawing.ConnectionStart;
import com.syterel.office.drawing.PresetGeometry;
import com.syterel.office.drawing.ShapeType;
import com.syterel.office.drawing.Stretch;
import com.syterel.office.drawing.TextParagraph;
import com.syterel.office.drawing.TextRun;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.junit.Test;

public class ChartDrawingTest
{
	static final byte[] IMAGE = { (byte) 0x89, 'P', 'N', 'G', 0, 1, 2 };
	static final String CDR = "<cdr:relSizeAnchor xmlns:cdr=\"http://schemas.openxmlformats.org/drawingml/2006/chartDrawing\">"
			+ "<cdr:from><cdr:x>0.1</cdr:x><cdr:y>0.2</cdr:y></cdr:from><cdr:to><cdr:x>0.5</cdr:x><cdr:y>0.4</cdr:y></cdr:to>";
	static final String RECTANGLE = "<cdr:spPr><a:prstGeom prst=\"rect\"><a:avLst></a:avLst></a:prstGeom></cdr:spPr><cdr:txBody><a:bodyPr/><a:p><a:r><a:t>";

	/**
	 * What relative(note()) writes.
	 */
	static final String NOTE = CDR + "<cdr:sp><cdr:nvSpPr><cdr:cNvPr id=\"2\" name=\"Note\"/><cdr:cNvSpPr txBox=\"1\"></cdr:cNvSpPr></cdr:nvSpPr>"
			+ RECTANGLE + "Peak in May</a:t></a:r></a:p></cdr:txBody></cdr:sp></cdr:relSizeAnchor>";

	/**
	 * What relative(flow()) writes.
	 */
	static final String FLOW = CDR + "<cdr:grpSp><cdr:nvGrpSpPr><cdr:cNvPr id=\"4\" name=\"Flow\"/></cdr:nvGrpSpPr>"
			+ "<cdr:sp><cdr:nvSpPr><cdr:cNvPr id=\"5\" name=\"From\"/></cdr:nvSpPr>" + RECTANGLE + "Made</a:t></a:r></a:p></cdr:txBody></cdr:sp>"
			+ "<cdr:grpSp><cdr:nvGrpSpPr><cdr:cNvPr id=\"8\"/></cdr:nvGrpSpPr><cdr:sp><cdr:nvSpPr><cdr:cNvPr id=\"6\" name=\"To\"/></cdr:nvSpPr>"
			+ RECTANGLE + "Sold</a:t></a:r></a:p></cdr:txBody></cdr:sp></cdr:grpSp><cdr:cxnSp><cdr:nvCxnSpPr><cdr:cNvPr id=\"7\" name=\"Arrow\"/>"
			+ "<cdr:cNvCxnSpPr><a:stCxn id=\"5\" idx=\"3\"/><a:endCxn id=\"6\" idx=\"1\"/></cdr:cNvCxnSpPr></cdr:nvCxnSpPr>"
			+ "<cdr:spPr><a:prstGeom prst=\"straightConnector1\"><a:avLst></a:avLst></a:prstGeom></cdr:spPr></cdr:cxnSp></cdr:grpSp></cdr:relSizeAnchor>";

	static <T extends AnchorPoint> T point(T point, double x, double y)
	{
		point.setX(x);
		point.setY(y);

		return point;
	}

	static Shape box(String id, String name, String text)
	{
		Shape shape = new Shape();
		shape.setID(id);
		shape.setName(name);
		shape.getShapeProperties().setPresetGeometry(new PresetGeometry(ShapeType.RECTANGLE));
		shape.setTextBody(new ShapeTextBody());
		TextParagraph paragraph = new TextParagraph();
		paragraph.getContent().add(new TextRun(text));
		shape.getTextBody().getParagraphs().add(paragraph);

		return shape;
	}

	static Shape note()
	{
		Shape shape = box("2", "Note", "Peak in May");
		shape.setTextBox(true);

		return shape;
	}

	static RelativeSizeAnchor relative(IAnchorElement element)
	{
		RelativeSizeAnchor anchor = new RelativeSizeAnchor();
		anchor.setStart(point(new StartAnchorPoint(), 0.1, 0.2));
		anchor.setEnd(point(new EndAnchorPoint(), 0.5, 0.4));
		anchor.setElement(element);

		return anchor;
	}

	static AbsoluteSizeAnchor logo()
	{
		Picture picture = new Picture("logo.png", IMAGE);
		picture.setID("3");
		picture.setName("Logo");
		picture.setStretch(new Stretch());
		AbsoluteSizeAnchor anchor = new AbsoluteSizeAnchor();
		anchor.setStart(point(new StartAnchorPoint(), 0.75, 0));
		anchor.setShapeExtent(new ShapeExtent(new Unit(1, UnitType.INCH), new Unit(0.5, UnitType.INCH)));
		anchor.setElement(picture);

		return anchor;
	}

	static GroupShape flow()
	{
		ConnectionShape arrow = new ConnectionShape();
		arrow.setID("7");
		arrow.setName("Arrow");
		arrow.setStart(new ConnectionStart());
		arrow.getStart().setID("5");
		arrow.getStart().setIndex(3);
		arrow.setEnd(new ConnectionEnd());
		arrow.getEnd().setID("6");
		arrow.getEnd().setIndex(1);
		arrow.getShapeProperties().setPresetGeometry(new PresetGeometry(ShapeType.STRAIGHT_CONNECTOR_1));
		GroupShape inner = new GroupShape();
		inner.setID("8");
		inner.getContent().add(box("6", "To", "Sold"));
		GroupShape group = new GroupShape();
		group.setID("4");
		group.setName("Flow");
		group.getContent().add(box("5", "From", "Made"));
		group.getContent().add(inner);
		group.getContent().add(arrow);

		return group;
	}

	@Test
	public void aRelativeSizeAnchorWritesItsShapeWithText()
	{
		assertEquals(NOTE, relative(note()).toString());
	}

	@Test
	public void anAbsoluteSizeAnchorWritesItsPictureAndRegistersTheImage()
	{
		SharedObjects shared = SharedObjects.create();
		String xml = logo().toString();

		Map.Entry<RelationshipItem, byte[]> image = shared.getImages().entrySet().iterator().next();
		assertEquals(1, shared.getImages().size());
		assertEquals("media/logo.png", image.getKey().getTarget());
		assertArrayEquals(IMAGE, image.getValue());
		assertEquals("<cdr:absSizeAnchor xmlns:cdr=\"http://schemas.openxmlformats.org/drawingml/2006/chartDrawing\"><cdr:from><cdr:x>0.75</cdr:x>"
				+ "<cdr:y>0.0</cdr:y></cdr:from><cdr:ext cx=\"914400\" cy=\"457200\"/><cdr:pic><cdr:nvPicPr><cdr:cNvPr id=\"3\" name=\"Logo\"/></cdr:nvPicPr>"
				+ "<cdr:blipFill><a:blip r:embed=\"" + image.getKey().getID() + "\"></a:blip><a:stretch></a:stretch></cdr:blipFill></cdr:pic></cdr:absSizeAnchor>", xml);
	}

	@Test
	public void aConnectorBetweenTwoShapesInAGroupIsWritten()
	{
		assertEquals(FLOW, relative(flow()).toString());
	}

	@Test
	public void theMarkupReadBackWritesTheSame() throws Exception
	{
		assertEquals(NOTE, new RelativeSizeAnchor(TestXml.at(NOTE, "relSizeAnchor")).toString());
		assertEquals(FLOW, new RelativeSizeAnchor(TestXml.at(FLOW, "relSizeAnchor")).toString());

		SharedObjects shared = SharedObjects.create();
		String logo = logo().toString();
		RelationshipItem item = shared.getImages().keySet().iterator().next();
		SharedOfficeDocument.getInstance().setOfficeDocument(new OfficeDocument("word")
		{
		});
		SharedOfficeDocument.getInstance().getOfficeDocument().getInputFileTable().put("word/media/logo.png", IMAGE);
		Relationship relationship = new Relationship(("<Relationships xmlns=\"http://schemas.openxmlformats.org/package/2006/relationships\">" + item
				+ "</Relationships>").getBytes(StandardCharsets.UTF_8));

		AbsoluteSizeAnchor read = new AbsoluteSizeAnchor(TestXml.at(logo, "absSizeAnchor", relationship));
		assertEquals(logo, read.toString());
		assertArrayEquals(IMAGE, ((Picture) read.getElement()).getBuffer());
	}

	@Test
	public void aGraphicFrameRegistersItsChartAndWritesTheReference()
	{
		SharedObjects shared = SharedObjects.create();
		ChartSpace chart = new ChartSpace();
		GraphicFrame frame = new GraphicFrame(chart);
		frame.setID("9");
		frame.setName("Sales");
		String xml = frame.toString();

		Map.Entry<RelationshipItem, Object> registered = shared.getCharts().entrySet().iterator().next();
		assertEquals(xml, frame.toString());
		assertEquals(1, shared.getCharts().size());
		assertSame(chart, registered.getValue());
		assertEquals("http://schemas.openxmlformats.org/officeDocument/2006/relationships/chart", registered.getKey().getType());
		assertEquals("charts/chart" + chart.hashCode() + ".xml", registered.getKey().getTarget());
		assertEquals("<cdr:graphicFrame><cdr:nvGraphicFramePr><cdr:cNvPr id=\"9\" name=\"Sales\"/></cdr:nvGraphicFramePr><a:graphic>"
				+ "<a:graphicData uri=\"http://schemas.openxmlformats.org/drawingml/2006/chart\"><c:chart xmlns:c=\"http://schemas.openxmlformats.org/drawingml/2006/chart\""
				+ " xmlns:r=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships\" r:id=\"" + registered.getKey().getID() + "\"/>"
				+ "</a:graphicData></a:graphic></cdr:graphicFrame>", xml);
	}

	@Test
	public void aGraphicFrameRegistersItsDiagramAndNamesItsFourParts()
	{
		SharedObjects shared = SharedObjects.create();
		Diagram diagram = new Diagram("<dgm:dataModel/>", "<dgm:layoutDef/>", "<dgm:styleDef/>", "<dgm:colorsDef/>");
		String xml = new GraphicFrame(diagram).toString();

		assertSame(diagram, shared.getDiagrams().values().iterator().next());
		assertEquals("<cdr:graphicFrame><a:graphic><a:graphicData uri=\"http://schemas.openxmlformats.org/drawingml/2006/diagram\">"
				+ "<dgm:relIds xmlns:dgm=\"http://schemas.openxmlformats.org/drawingml/2006/diagram\" xmlns:r=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships\""
				+ " r:dm=\"rId" + "<dgm:dataModel/>".hashCode() + "\" r:lo=\"rId" + "<dgm:layoutDef/>".hashCode() + "\" r:qs=\"rId" + "<dgm:styleDef/>".hashCode()
				+ "\" r:cs=\"rId" + "<dgm:colorsDef/>".hashCode() + "\" /> </a:graphicData></a:graphic></cdr:graphicFrame>", xml);
	}

	@Test
	public void attributesLocksAndStylesAreReadAndExtensionsPassedOver() throws Exception
	{
		String shape = "<cdr:sp macro=\"Run\" textlink=\"A1\" fLocksText=\"1\" fPublished=\"1\"><cdr:nvSpPr><cdr:cNvPr id=\"2\" name=\"N\" hidden=\"1\"/>"
				+ "<cdr:cNvSpPr txBox=\"1\"><a:spLocks noGrp=\"1\"/></cdr:cNvSpPr></cdr:nvSpPr><cdr:spPr bwMode=\"auto\"><a:noFill/></cdr:spPr><cdr:style>"
				+ "<a:lnRef idx=\"1\"><a:schemeClr val=\"accent1\"></a:schemeClr></a:lnRef><a:fillRef idx=\"0\"></a:fillRef><a:effectRef idx=\"0\"></a:effectRef>"
				+ "<a:fontRef idx=\"minor\"></a:fontRef></cdr:style></cdr:sp>";
		String frame = "<cdr:graphicFrame macro=\"\"><cdr:nvGraphicFramePr><cdr:cNvPr id=\"3\" name=\"F\"/><cdr:cNvGraphicFramePr>"
				+ "<a:graphicFrameLocks noGrp=\"1\"/></cdr:cNvGraphicFramePr></cdr:nvGraphicFramePr><cdr:xfrm><a:off x=\"1\" y=\"2\"/>"
				+ "<a:ext cx=\"3\" cy=\"4\"/></cdr:xfrm></cdr:graphicFrame>";
		String picture = "<cdr:pic macro=\"Show\" fPublished=\"1\"><cdr:nvPicPr><cdr:cNvPr id=\"4\" name=\"P\"/></cdr:nvPicPr></cdr:pic>";
		String extension = "<a:extLst><a:ext uri=\"x\"/></a:extLst>";
		String group = "<cdr:grpSp><cdr:nvGrpSpPr><cdr:cNvPr id=\"1\" name=\"G\"/><cdr:cNvGrpSpPr><a:grpSpLocks noUngrp=\"1\"/></cdr:cNvGrpSpPr></cdr:nvGrpSpPr>"
				+ "<cdr:grpSpPr><a:xfrm><a:off x=\"0\" y=\"0\"/><a:ext cx=\"5\" cy=\"6\"/></a:xfrm></cdr:grpSpPr>" + shape + frame + picture + "</cdr:grpSp>";
		String read = "<cdr:grpSp><cdr:nvGrpSpPr><cdr:cNvPr id=\"1\" name=\"G\"/><cdr:cNvGrpSpPr><a:grpSpLocks noUngrp=\"1\"/></cdr:cNvGrpSpPr></cdr:nvGrpSpPr>"
				+ "<cdr:grpSpPr><a:xfrm><a:off x=\"0\" y=\"0\"/><a:ext cx=\"5\" cy=\"6\"/></a:xfrm></cdr:grpSpPr>" + shape.replace("</cdr:style>", "</cdr:style>" + extension)
				+ frame.replace("</cdr:xfrm>", "</cdr:xfrm><a:graphic><a:graphicData uri=\"u\"><x:y xmlns:x=\"x\"/></a:graphicData></a:graphic>" + extension)
				+ picture + "</cdr:grpSp>";

		GroupShape groupShape = new GroupShape(TestXml.at(read, "grpSp"));
		assertEquals(group, groupShape.toString());
		assertEquals(group, groupShape.clone().toString());
	}

	@Test
	public void clonesAreDeep()
	{
		RelativeSizeAnchor anchor = relative(flow());
		RelativeSizeAnchor copy = anchor.clone();
		GroupShape group = (GroupShape) copy.getElement();
		((Shape) group.getContent().get(0)).setName("Changed");
		((Shape) group.getContent().get(0)).getTextBody().getParagraphs().clear();
		((ConnectionShape) group.getContent().get(2)).getStart().setIndex(0);
		group.getContent().remove(1);
		copy.getStart().setX(0.9);

		assertEquals(FLOW, anchor.toString());
	}
}
