/*
 * The DrawingML bodyPr element: how the text of a shape is laid out in it, its rotation, insets,
 * columns, anchoring, wrapping and overflow, the preset warp of its text (prstTxWarp), how it is
 * fitted to the shape (noAutofit, normAutofit or spAutoFit), and its 3-D properties. The values
 * that have no enumeration here (vert, horzOverflow) are kept as they are written; the 3-D scene
 * and the extension list are passed over.
 */
package com.syterel.office.drawing;

import com.syterel.office.ExtendedBoolean;
import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

/**
 * Integer.MIN_VALUE marks each int that is not set, since the constructor uses it as the default
 * for every absent int attribute. The ExtendedBoolean fields start as FALSE and take whatever
 * booleanAttribute returns.
 */
public class TextBodyProperties
{
	private int rotation = Integer.MIN_VALUE;
	private ExtendedBoolean firstLastParagraphSpacing = ExtendedBoolean.FALSE;
	private TextVerticalOverflowType verticalOverflow = TextVerticalOverflowType.NONE;
	private String horizontalOverflow;
	private String verticalType;

	/**
	 * Null writes no wrap: NONE is the DrawingML value none here.
	 */
	private TextWrappingType wrapping;

	/**
	 * The insets and the column spacing in English Metric Units.
	 */
	private int leftInset = Integer.MIN_VALUE;
	private int topInset = Integer.MIN_VALUE;
	private int rightInset = Integer.MIN_VALUE;
	private int bottomInset = Integer.MIN_VALUE;
	private int columnCount = Integer.MIN_VALUE;
	private int columnSpacing = Integer.MIN_VALUE;
	private ExtendedBoolean rightToLeftColumns = ExtendedBoolean.FALSE;
	private ExtendedBoolean fromWordArt = ExtendedBoolean.FALSE;
	private TextAnchoringType anchoring = TextAnchoringType.NONE;
	private ExtendedBoolean anchorCenter = ExtendedBoolean.FALSE;
	private ExtendedBoolean forceAntiAlias = ExtendedBoolean.FALSE;
	private ExtendedBoolean upright = ExtendedBoolean.FALSE;
	private ExtendedBoolean compatibleLineSpacing = ExtendedBoolean.FALSE;
	private TextShapeType textShape = TextShapeType.NONE;
	/**
	 * The adjust guides of the preset warp, written back inside its avLst.
	 */
	private List<ShapeGuide> textShapeGuides = new ArrayList<ShapeGuide>();

	/**
	 * The autofit element's name, and normAutofit's font scale and line spacing reduction.
	 */
	private String autoFit;
	/**
	 * Read from any of the three autofit elements, but only normAutofit is expected to carry them;
	 * for the other two they stay Integer.MIN_VALUE.
	 */
	private int fontScale = Integer.MIN_VALUE;
	private int lineSpacingReduction = Integer.MIN_VALUE;
	private Shape3D shape3D;

	/**
	 * The z of flatTx, which stands for the 3-D properties of flat text.
	 */
	private int flatTextDepth = Integer.MIN_VALUE;

	public TextBodyProperties()
	{

	}

	/**
	 * Expects the reader on the bodyPr start tag and leaves it on the end tag.
	 */
	public TextBodyProperties(InternalXMLStreamReader reader) throws XMLStreamException
	{
		rotation = XmlFragments.intAttribute(reader, "rot", Integer.MIN_VALUE);
		firstLastParagraphSpacing = XmlFragments.booleanAttribute(reader, "spcFirstLastPara");
		String overflow = reader.get().getAttributeValue(null, "vertOverflow");
		// An absent vertOverflow or anchor becomes NONE, while an absent wrap becomes null because
		// NONE is a real wrap value.
		verticalOverflow = overflow != null ? DrawingEnumUtil.parseTextVerticalOverflowType(overflow) : TextVerticalOverflowType.NONE;
		horizontalOverflow = reader.get().getAttributeValue(null, "horzOverflow");
		verticalType = reader.get().getAttributeValue(null, "vert");
		String wrap = reader.get().getAttributeValue(null, "wrap");
		wrapping = wrap != null ? DrawingEnumUtil.parseTextWrappingType(wrap) : null;
		leftInset = XmlFragments.intAttribute(reader, "lIns", Integer.MIN_VALUE);
		topInset = XmlFragments.intAttribute(reader, "tIns", Integer.MIN_VALUE);
		rightInset = XmlFragments.intAttribute(reader, "rIns", Integer.MIN_VALUE);
		bottomInset = XmlFragments.intAttribute(reader, "bIns", Integer.MIN_VALUE);
		columnCount = XmlFragments.intAttribute(reader, "numCol", Integer.MIN_VALUE);
		columnSpacing = XmlFragments.intAttribute(reader, "spcCol", Integer.MIN_VALUE);
		rightToLeftColumns = XmlFragments.booleanAttribute(reader, "rtlCol");
		fromWordArt = XmlFragments.booleanAttribute(reader, "fromWordArt");
		String anchor = reader.get().getAttributeValue(null, "anchor");
		anchoring = anchor != null ? DrawingEnumUtil.parseTextAnchoringType(anchor) : TextAnchoringType.NONE;
		anchorCenter = XmlFragments.booleanAttribute(reader, "anchorCtr");
		forceAntiAlias = XmlFragments.booleanAttribute(reader, "forceAA");
		upright = XmlFragments.booleanAttribute(reader, "upright");
		compatibleLineSpacing = XmlFragments.booleanAttribute(reader, "compatLnSpc");

		// Every child branch leaves the reader on its own end tag, so the loop stops only at the
		// bodyPr end tag.
		while (!XmlFragments.isEnd(reader, "bodyPr"))
		{
			if (XmlFragments.isStart(reader, "prstTxWarp"))
			{
				// Only prst is taken here. The loop then walks into the avLst, where the gd branch
				// below collects the guides, so every gd under bodyPr ends up in textShapeGuides.
				String preset = reader.get().getAttributeValue(null, "prst");
				textShape = preset != null ? DrawingEnumUtil.parseTextShapeType(preset) : TextShapeType.NONE;
			}
			else if (XmlFragments.isStart(reader, "gd"))
			{
				textShapeGuides.add(new ShapeGuide(reader));
			}
			else if (XmlFragments.isStart(reader, "noAutofit") || XmlFragments.isStart(reader, "normAutofit") || XmlFragments.isStart(reader, "spAutoFit"))
			{
				// The element's name is kept so that toString writes back the same element. For
				// example, <normAutofit fontScale="92500" lnSpcReduction="10000"/> gives autoFit
				// "normAutofit", fontScale 92500 and lineSpacingReduction 10000. A later autofit
				// element replaces all three values.
				autoFit = reader.get().getLocalName();
				fontScale = XmlFragments.intAttribute(reader, "fontScale", Integer.MIN_VALUE);
				lineSpacingReduction = XmlFragments.intAttribute(reader, "lnSpcReduction", Integer.MIN_VALUE);
			}
			else if (XmlFragments.isStart(reader, "sp3d"))
			{
				shape3D = new Shape3D(reader);
			}
			else if (XmlFragments.isStart(reader, "flatTx"))
			{
				// A flatTx with no z gives 0 rather than Integer.MIN_VALUE, so the element is
				// still written back.
				flatTextDepth = XmlFragments.intAttribute(reader, "z", 0);
			}
			else if (XmlFragments.isStart(reader, "scene3d") || XmlFragments.isStart(reader, "extLst"))
			{
				// Jumping to the end tag keeps the nested elements of scene3d and extLst from
				// being matched by the branches above.
				XmlFragments.skipTo(reader, reader.get().getLocalName());
			}

			reader.get().next();
		}
	}

	@Override
	public TextBodyProperties clone()
	{
		// Enum, String and int fields are copied as they are, while the guides and shape3D are
		// cloned.
		TextBodyProperties copy = new TextBodyProperties();
		copy.rotation = rotation;
		copy.firstLastParagraphSpacing = firstLastParagraphSpacing;
		copy.verticalOverflow = verticalOverflow;
		copy.horizontalOverflow = horizontalOverflow;
		copy.verticalType = verticalType;
		copy.wrapping = wrapping;
		copy.leftInset = leftInset;
		copy.topInset = topInset;
		copy.rightInset = rightInset;
		copy.bottomInset = bottomInset;
		copy.columnCount = columnCount;
		copy.columnSpacing = columnSpacing;
		copy.rightToLeftColumns = rightToLeftColumns;
		copy.fromWordArt = fromWordArt;
		copy.anchoring = anchoring;
		copy.anchorCenter = anchorCenter;
		copy.forceAntiAlias = forceAntiAlias;
		copy.upright = upright;
		copy.compatibleLineSpacing = compatibleLineSpacing;
		copy.textShape = textShape;

		// Each guide is cloned into the copy's own list, so a change to the copy's guides leaves
		// this instance's guides as they were.
		for (ShapeGuide guide : textShapeGuides)
		{
			copy.textShapeGuides.add(guide.clone());
		}

		copy.autoFit = autoFit;
		copy.fontScale = fontScale;
		copy.lineSpacingReduction = lineSpacingReduction;
		copy.shape3D = shape3D != null ? shape3D.clone() : null;
		copy.flatTextDepth = flatTextDepth;

		return copy;
	}

	@Override
	public String toString()
	{
		String attributes = XmlFragments.attribute("rot", rotation) + XmlFragments.attribute("spcFirstLastPara", firstLastParagraphSpacing);

		// NONE writes no vertOverflow attribute.
		if (verticalOverflow != TextVerticalOverflowType.NONE)
		{
			attributes += " vertOverflow=\"" + DrawingEnumUtil.formatTextVerticalOverflowType(verticalOverflow) + "\"";
		}

		attributes += XmlFragments.attribute("horzOverflow", horizontalOverflow) + XmlFragments.attribute("vert", verticalType);

		// A null wrap writes no attribute, while NONE is still formatted and written.
		if (wrapping != null)
		{
			attributes += " wrap=\"" + DrawingEnumUtil.formatTextWrappingType(wrapping) + "\"";
		}

		attributes += XmlFragments.attribute("lIns", leftInset) + XmlFragments.attribute("tIns", topInset) + XmlFragments.attribute("rIns", rightInset)
				+ XmlFragments.attribute("bIns", bottomInset) + XmlFragments.attribute("numCol", columnCount) + XmlFragments.attribute("spcCol", columnSpacing)
				+ XmlFragments.attribute("rtlCol", rightToLeftColumns) + XmlFragments.attribute("fromWordArt", fromWordArt);

		if (anchoring != TextAnchoringType.NONE)
		{
			attributes += " anchor=\"" + DrawingEnumUtil.formatTextAnchoringType(anchoring) + "\"";
		}

		attributes += XmlFragments.attribute("anchorCtr", anchorCenter) + XmlFragments.attribute("forceAA", forceAntiAlias) + XmlFragments.attribute("upright", upright)
				+ XmlFragments.attribute("compatLnSpc", compatibleLineSpacing);

		String content = "";

		if (textShape != TextShapeType.NONE)
		{
			// The avLst is written even when the guide list is empty. Guides are written only
			// while textShape is not NONE, so setting NONE drops them from the output while
			// leaving them in the list.
			content += "<a:prstTxWarp prst=\"" + DrawingEnumUtil.formatTextShapeType(textShape) + "\"><a:avLst>" + XmlFragments.join(textShapeGuides.toArray()) + "</a:avLst></a:prstTxWarp>";
		}

		if (autoFit != null)
		{
			// fontScale and lnSpcReduction are appended to whichever autofit element autoFit
			// names.
			content += "<a:" + autoFit + XmlFragments.attribute("fontScale", fontScale) + XmlFragments.attribute("lnSpcReduction", lineSpacingReduction) + "/>";
		}

		// flatTx is written only once its depth has been set away from Integer.MIN_VALUE, for
		// example by reading a flatTx element.
		content += XmlFragments.join(shape3D) + (flatTextDepth > Integer.MIN_VALUE ? "<a:flatTx z=\"" + flatTextDepth + "\"/>" : "");

		return XmlFragments.element("a:bodyPr", attributes, content);
	}

	public TextVerticalOverflowType getVerticalOverflow()
	{
		return verticalOverflow;
	}

	public void setVerticalOverflow(TextVerticalOverflowType value)
	{
		verticalOverflow = value;
	}

	public TextWrappingType getWrapping()
	{
		return wrapping;
	}

	/**
	 * Passing null removes the wrap attribute from the output.
	 */
	public void setWrapping(TextWrappingType value)
	{
		wrapping = value;
	}

	public TextAnchoringType getAnchoring()
	{
		return anchoring;
	}

	public void setAnchoring(TextAnchoringType value)
	{
		anchoring = value;
	}

	public TextShapeType getTextShape()
	{
		return textShape;
	}

	/**
	 * Passing NONE stops the prstTxWarp element, with its guides, from being written.
	 */
	public void setTextShape(TextShapeType value)
	{
		textShape = value;
	}
}
