/*
 * The properties of a DrawingML paragraph (pPr) or of a list level (defPPr, lvl1pPr to lvl9pPr):
 * its margins, indent, level, alignment, tab size, line breaking and direction, its spacing,
 * bullet, tab stops and the default properties of its text. The extension list is passed over.
 */
package com.syterel.office.drawing;

import com.syterel.office.ExtendedBoolean;
import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the properties of a DrawingML paragraph or list level. The reading constructor takes them
 * in one pass, and toXml writes them back under the local name the caller passes, so one class
 * serves pPr, defPPr and the level elements. Unset is marked by Integer.MIN_VALUE for numbers,
 * NONE for enums and ExtendedBoolean.FALSE for flags, and an unset value writes no attribute.
 * Nested parts are null when absent and are left out. The reader must stand on the element's start
 * tag, and passing the same name to toXml writes the same element back.
 */
public class TextParagraphProperties
{
	/**
	 * In English Metric Units; Integer.MIN_VALUE writes nothing.
	 */
	private int leftMargin = Integer.MIN_VALUE;
	private int rightMargin = Integer.MIN_VALUE;
	private int indent = Integer.MIN_VALUE;
	private int defaultTabSize = Integer.MIN_VALUE;
	private TextIndentLevelType level = TextIndentLevelType.NONE;
	private TextAlignmentType alignment = TextAlignmentType.NONE;
	private TextFontAlignmentType fontAlignment = TextFontAlignmentType.NONE;

	/**
	 * FALSE writes nothing; OFF is kept, as the schema's default for eaLnBrk, latinLnBrk and
	 * hangingPunct may be on.
	 */
	private ExtendedBoolean rightToLeft = ExtendedBoolean.FALSE;
	private ExtendedBoolean eastAsianLineBreak = ExtendedBoolean.FALSE;
	private ExtendedBoolean latinLineBreak = ExtendedBoolean.FALSE;
	private ExtendedBoolean hangingPunctuation = ExtendedBoolean.FALSE;
	/**
	 * Null until set or read; each of the three spacings and four bullet parts is null when
	 * absent, and a null part is skipped by toXml and by clone.
	 */
	private TextSpacing lineSpacing;
	private TextSpacing spaceBefore;
	private TextSpacing spaceAfter;
	private TextBulletColor textBulletColor;
	private TextBulletSize textBulletSize;
	private TextBulletTypeface textBulletTypeface;
	private TextBullet textBullet;
	/**
	 * Filled from the a:tab children in document order; toXml writes a tabLst only when this list
	 * is not empty.
	 */
	private List<TabStop> tabStops = new ArrayList<TabStop>();
	/**
	 * Never null: both constructors give it a value, and toXml writes it only when it is not
	 * empty.
	 */
	private DefaultTextRunProperties defaultTextRunProperties = new DefaultTextRunProperties();

	public TextParagraphProperties()
	{

	}

	/**
	 * Expects the reader on the start tag of the element with the given local name and leaves it
	 * on its end tag.
	 */
	TextParagraphProperties(InternalXMLStreamReader reader, String name) throws XMLStreamException
	{
		// Attributes are read first because they can be read only while the reader is still on the
		// start tag; the loop below moves it away.
		leftMargin = XmlFragments.intAttribute(reader, "marL", Integer.MIN_VALUE);
		rightMargin = XmlFragments.intAttribute(reader, "marR", Integer.MIN_VALUE);
		indent = XmlFragments.intAttribute(reader, "indent", Integer.MIN_VALUE);
		defaultTabSize = XmlFragments.intAttribute(reader, "defTabSz", Integer.MIN_VALUE);
		// An absent lvl, algn or fontAlgn becomes NONE, which toXml leaves unwritten.
		String levelAttribute = reader.get().getAttributeValue(null, "lvl");
		level = levelAttribute != null ? DrawingEnumUtil.parseTextIndentLevelType(levelAttribute) : TextIndentLevelType.NONE;
		String alignmentAttribute = reader.get().getAttributeValue(null, "algn");
		alignment = alignmentAttribute != null ? DrawingEnumUtil.parseTextAlignmentType(alignmentAttribute) : TextAlignmentType.NONE;
		String fontAlignmentAttribute = reader.get().getAttributeValue(null, "fontAlgn");
		fontAlignment = fontAlignmentAttribute != null ? DrawingEnumUtil.parseTextFontAlignmentType(fontAlignmentAttribute) : TextFontAlignmentType.NONE;
		rightToLeft = XmlFragments.booleanAttribute(reader, "rtl");
		eastAsianLineBreak = XmlFragments.booleanAttribute(reader, "eaLnBrk");
		latinLineBreak = XmlFragments.booleanAttribute(reader, "latinLnBrk");
		hangingPunctuation = XmlFragments.booleanAttribute(reader, "hangingPunct");

		// Each branch's constructor leaves the reader on the end tag of the child it read, so the
		// next() at the foot of the loop steps past that child; children matching no branch are
		// stepped through one event at a time.
		while (!XmlFragments.isEnd(reader, name))
		{
			if (XmlFragments.isStart(reader, "lnSpc"))
			{
				// A second lnSpc, or any repeated child kind, replaces the earlier one rather than
				// adding to it.
				lineSpacing = new TextSpacing(reader, "lnSpc");
			}
			else if (XmlFragments.isStart(reader, "spcBef"))
			{
				spaceBefore = new TextSpacing(reader, "spcBef");
			}
			else if (XmlFragments.isStart(reader, "spcAft"))
			{
				spaceAfter = new TextSpacing(reader, "spcAft");
			}
			else if (XmlFragments.isStart(reader, "buClrTx") || XmlFragments.isStart(reader, "buClr"))
			{
				// Both the follow-text form and the explicit colour land in the one field, so
				// whichever comes last wins; the size, typeface and bullet groups below work the
				// same way.
				textBulletColor = new TextBulletColor(reader);
			}
			else if (XmlFragments.isStart(reader, "buSzTx") || XmlFragments.isStart(reader, "buSzPct") || XmlFragments.isStart(reader, "buSzPts"))
			{
				textBulletSize = new TextBulletSize(reader);
			}
			else if (XmlFragments.isStart(reader, "buFontTx") || XmlFragments.isStart(reader, "buFont"))
			{
				textBulletTypeface = new TextBulletTypeface(reader);
			}
			else if (XmlFragments.isStart(reader, "buNone") || XmlFragments.isStart(reader, "buAutoNum") || XmlFragments.isStart(reader, "buChar") || XmlFragments.isStart(reader, "buBlip"))
			{
				textBullet = new TextBullet(reader);
			}
			else if (XmlFragments.isStart(reader, "tab"))
			{
				// The tabLst wrapper itself matches no branch, so the loop walks into it and adds
				// each tab it meets; toXml rebuilds the wrapper.
				tabStops.add(new TabStop(reader));
			}
			else if (XmlFragments.isStart(reader, "defRPr"))
			{
				defaultTextRunProperties = new DefaultTextRunProperties(reader);
			}
			else if (XmlFragments.isStart(reader, "extLst"))
			{
				// The extension list is skipped whole, so a tab or defRPr nested inside an
				// extension is not picked up.
				XmlFragments.skipTo(reader, "extLst");
			}

			reader.get().next();
		}
	}

	/**
	 * True for the element with the given local name written with nothing set.
	 */
	public static boolean isEmpty(String value, String name)
	{
		// Exact comparison with the empty-element form toXml produces; for name pPr only
		// "<a:pPr/>" counts, and any attribute or child makes it false.
		return value.equals("<a:" + name + "/>");
	}

	@Override
	public TextParagraphProperties clone()
	{
		// Enum and ExtendedBoolean values are shared, and every nested part is cloned, so changing
		// the copy's spacing or tabs leaves this object alone.
		TextParagraphProperties copy = new TextParagraphProperties();
		copy.leftMargin = leftMargin;
		copy.rightMargin = rightMargin;
		copy.indent = indent;
		copy.defaultTabSize = defaultTabSize;
		copy.level = level;
		copy.alignment = alignment;
		copy.fontAlignment = fontAlignment;
		copy.rightToLeft = rightToLeft;
		copy.eastAsianLineBreak = eastAsianLineBreak;
		copy.latinLineBreak = latinLineBreak;
		copy.hangingPunctuation = hangingPunctuation;
		copy.lineSpacing = lineSpacing != null ? lineSpacing.clone() : null;
		copy.spaceBefore = spaceBefore != null ? spaceBefore.clone() : null;
		copy.spaceAfter = spaceAfter != null ? spaceAfter.clone() : null;
		copy.textBulletColor = textBulletColor != null ? textBulletColor.clone() : null;
		copy.textBulletSize = textBulletSize != null ? textBulletSize.clone() : null;
		copy.textBulletTypeface = textBulletTypeface != null ? textBulletTypeface.clone() : null;
		copy.textBullet = textBullet != null ? textBullet.clone() : null;

		// The copy's list starts empty from its field initialiser, so each cloned stop is appended
		// in the same order.
		for (TabStop tabStop : tabStops)
		{
			copy.tabStops.add(tabStop.clone());
		}

		copy.defaultTextRunProperties = defaultTextRunProperties.clone();

		return copy;
	}

	/**
	 * The element with the given local name.
	 */
	String toXml(String name)
	{
		// With only leftMargin set to 342900, the attributes are " marL=\"342900\"" and, with no
		// content, the result is <a:pPr marL="342900"/> for name pPr.
		String attributes = XmlFragments.attribute("marL", leftMargin) + XmlFragments.attribute("marR", rightMargin);

		if (level != TextIndentLevelType.NONE)
		{
			attributes += " lvl=\"" + DrawingEnumUtil.formatTextIndentLevelType(level) + "\"";
		}

		attributes += XmlFragments.attribute("indent", indent);

		if (alignment != TextAlignmentType.NONE)
		{
			attributes += " algn=\"" + DrawingEnumUtil.formatTextAlignmentType(alignment) + "\"";
		}

		attributes += XmlFragments.attribute("defTabSz", defaultTabSize) + XmlFragments.attribute("rtl", rightToLeft) + XmlFragments.attribute("eaLnBrk", eastAsianLineBreak);

		if (fontAlignment != TextFontAlignmentType.NONE)
		{
			attributes += " fontAlgn=\"" + DrawingEnumUtil.formatTextFontAlignmentType(fontAlignment) + "\"";
		}

		attributes += XmlFragments.attribute("latinLnBrk", latinLineBreak) + XmlFragments.attribute("hangingPunct", hangingPunctuation);

		// Children are written in a fixed order: spacings, then bullet colour, size, typeface and
		// bullet, then tabLst, then defRPr. Keep that order when adding a child.
		String content = (lineSpacing != null ? lineSpacing.toXml("lnSpc") : "") + (spaceBefore != null ? spaceBefore.toXml("spcBef") : "")
				+ (spaceAfter != null ? spaceAfter.toXml("spcAft") : "") + XmlFragments.join(textBulletColor, textBulletSize, textBulletTypeface, textBullet);

		if (tabStops.size() > 0)
		{
			content += "<a:tabLst>" + XmlFragments.join(tabStops.toArray()) + "</a:tabLst>";
		}

		String defRPr = defaultTextRunProperties.toString();

		// An empty defRPr is dropped, so a paragraph with nothing set collapses to an
		// empty-element tag that isEmpty recognises.
		return XmlFragments.element("a:" + name, attributes, content + (TextRunProperties.isEmpty(defRPr) ? "" : defRPr));
	}

	public int getLeftMargin()
	{
		return leftMargin;
	}

	/**
	 * Integer.MIN_VALUE clears the value so that toXml writes no marL; the same holds for the
	 * other three int setters.
	 */
	public void setLeftMargin(int value)
	{
		leftMargin = value;
	}

	public int getRightMargin()
	{
		return rightMargin;
	}

	public void setRightMargin(int value)
	{
		rightMargin = value;
	}

	public int getIndent()
	{
		return indent;
	}

	public void setIndent(int value)
	{
		indent = value;
	}

	public int getDefaultTabSize()
	{
		return defaultTabSize;
	}

	public void setDefaultTabSize(int value)
	{
		defaultTabSize = value;
	}

	public TextIndentLevelType getLevel()
	{
		return level;
	}

	public void setLevel(TextIndentLevelType value)
	{
		level = value;
	}

	public TextAlignmentType getAlignment()
	{
		return alignment;
	}

	public void setAlignment(TextAlignmentType value)
	{
		alignment = value;
	}

	public TextFontAlignmentType getFontAlignment()
	{
		return fontAlignment;
	}

	public void setFontAlignment(TextFontAlignmentType value)
	{
		fontAlignment = value;
	}

	public boolean isRightToLeft()
	{
		// True only for TRUE, so both an explicit 0 (OFF) and an absent attribute (FALSE) read as
		// false.
		return rightToLeft == ExtendedBoolean.TRUE;
	}

	public void setRightToLeft(boolean value)
	{
		// False becomes OFF, not FALSE, so after any call the attribute is written as 1 or 0, and
		// these setters cannot return it to unwritten.
		rightToLeft = value ? ExtendedBoolean.TRUE : ExtendedBoolean.OFF;
	}

	public boolean isEastAsianLineBreak()
	{
		return eastAsianLineBreak == ExtendedBoolean.TRUE;
	}

	public void setEastAsianLineBreak(boolean value)
	{
		eastAsianLineBreak = value ? ExtendedBoolean.TRUE : ExtendedBoolean.OFF;
	}

	public boolean isLatinLineBreak()
	{
		return latinLineBreak == ExtendedBoolean.TRUE;
	}

	public void setLatinLineBreak(boolean value)
	{
		latinLineBreak = value ? ExtendedBoolean.TRUE : ExtendedBoolean.OFF;
	}

	public boolean isHangingPunctuation()
	{
		return hangingPunctuation == ExtendedBoolean.TRUE;
	}

	public void setHangingPunctuation(boolean value)
	{
		hangingPunctuation = value ? ExtendedBoolean.TRUE : ExtendedBoolean.OFF;
	}

	public TextSpacing getLineSpacing()
	{
		return lineSpacing;
	}

	/**
	 * Null removes the element from the written output; the object is kept as given, not cloned.
	 */
	public void setLineSpacing(TextSpacing value)
	{
		lineSpacing = value;
	}

	public TextSpacing getSpaceBefore()
	{
		return spaceBefore;
	}

	public void setSpaceBefore(TextSpacing value)
	{
		spaceBefore = value;
	}

	public TextSpacing getSpaceAfter()
	{
		return spaceAfter;
	}

	public void setSpaceAfter(TextSpacing value)
	{
		spaceAfter = value;
	}

	public TextBulletColor getTextBulletColor()
	{
		return textBulletColor;
	}

	public void setTextBulletColor(TextBulletColor value)
	{
		textBulletColor = value;
	}

	public TextBulletSize getTextBulletSize()
	{
		return textBulletSize;
	}

	public void setTextBulletSize(TextBulletSize value)
	{
		textBulletSize = value;
	}

	public TextBulletTypeface getTextBulletTypeface()
	{
		return textBulletTypeface;
	}

	public void setTextBulletTypeface(TextBulletTypeface value)
	{
		textBulletTypeface = value;
	}

	public TextBullet getTextBullet()
	{
		return textBullet;
	}

	public void setTextBullet(TextBullet value)
	{
		textBullet = value;
	}

	/**
	 * The live list of the tab stops.
	 */
	public List<TabStop> getTabStops()
	{
		// Changes made to the returned list are written by toXml and copied by clone.
		return tabStops;
	}

	public DefaultTextRunProperties getDefaultTextRunProperties()
	{
		return defaultTextRunProperties;
	}
}
