/*
 * The properties of DrawingML text (rPr of a run, field or line break, and the defRPr and
 * endParaRPr that extend it): its language, size, emphasis, spacing and proofing state, its
 * outline, fill, effects, highlight and fonts. Underline lines and fills, hyperlinks and the
 * extension list are passed over.
 */
package com.syterel.office.drawing;

import com.syterel.office.ExtendedBoolean;
import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

/**
 * Holds the properties of DrawingML text under a configurable element name, so the same fields
 * read and write rPr, defRPr or endParaRPr. The reading constructor takes the attributes from the
 * start tag, then walks the children until the end tag of that name, keeping fills, outline,
 * effects, highlight and the four fonts and skipping any other child whole. toString writes the
 * element back with unset values left out. copyTo deep-copies every field except the name into an
 * instance the caller supplies, and clone and subclasses build on it.
 */
public class TextRunProperties
{
	/**
	 * Used both to find the end tag while reading and as the local name when writing; copyTo never
	 * changes it, because the target is created with its own name.
	 */
	private final String elementName;
	private ExtendedBoolean kumimoji = ExtendedBoolean.FALSE;
	private String language;
	private String alternativeLanguage;

	/**
	 * In hundredths of a point, as are kern and spacing.
	 */
	private int size = Integer.MIN_VALUE;
	/**
	 * Three states: FALSE writes nothing, TRUE writes b="1" and OFF writes b="0"; italic and the
	 * other ExtendedBoolean fields follow the same rule.
	 */
	private ExtendedBoolean bold = ExtendedBoolean.FALSE;
	private ExtendedBoolean italic = ExtendedBoolean.FALSE;
	private TextUnderlineType underline = TextUnderlineType.NONE;
	private TextStrikeType strike = TextStrikeType.NONE;
	private int kern = Integer.MIN_VALUE;
	private String capitalization;
	private int spacing = Integer.MIN_VALUE;
	private ExtendedBoolean normalizeHeight = ExtendedBoolean.FALSE;
	private int baseline = Integer.MIN_VALUE;
	private ExtendedBoolean noProofing = ExtendedBoolean.FALSE;
	private ExtendedBoolean dirty = ExtendedBoolean.FALSE;
	private ExtendedBoolean spellingError = ExtendedBoolean.FALSE;
	private ExtendedBoolean smartTagClean = ExtendedBoolean.FALSE;
	private int smartTagId = Integer.MIN_VALUE;
	private String bookmark;
	private Outline outline;
	/**
	 * Any one of the six fill kinds; a later fill child replaces an earlier one.
	 */
	private IFill fill;
	private EffectList effectList;
	private EffectDag effectDag;
	private HighlightColor highlight;
	private LatinFont latinFont;
	private EastAsianFont eastAsianFont;
	private ComplexScriptFont complexScriptFont;
	private SymbolFont symbolFont;

	/**
	 * With no element name given the element is rPr.
	 */
	public TextRunProperties()
	{
		this("rPr");
	}

	TextRunProperties(String elementName)
	{
		this.elementName = elementName;
	}

	/**
	 * Expects the reader on the element's start tag and leaves it on its end tag.
	 */
	TextRunProperties(String elementName, InternalXMLStreamReader reader) throws XMLStreamException
	{
		this.elementName = elementName;
		// Every attribute is read before the reader moves, since they belong to the start tag.
		kumimoji = XmlFragments.booleanAttribute(reader, "kumimoji");
		language = reader.get().getAttributeValue(null, "lang");
		alternativeLanguage = reader.get().getAttributeValue(null, "altLang");
		size = XmlFragments.intAttribute(reader, "sz", Integer.MIN_VALUE);
		bold = XmlFragments.booleanAttribute(reader, "b");
		italic = XmlFragments.booleanAttribute(reader, "i");
		String underlineAttribute = reader.get().getAttributeValue(null, "u");
		underline = underlineAttribute != null ? DrawingEnumUtil.parseTextUnderlineType(underlineAttribute) : TextUnderlineType.NONE;
		String strikeAttribute = reader.get().getAttributeValue(null, "strike");
		strike = strikeAttribute != null ? DrawingEnumUtil.parseTextStrikeType(strikeAttribute) : TextStrikeType.NONE;
		kern = XmlFragments.intAttribute(reader, "kern", Integer.MIN_VALUE);
		capitalization = reader.get().getAttributeValue(null, "cap");
		spacing = XmlFragments.intAttribute(reader, "spc", Integer.MIN_VALUE);
		normalizeHeight = XmlFragments.booleanAttribute(reader, "normalizeH");
		baseline = XmlFragments.intAttribute(reader, "baseline", Integer.MIN_VALUE);
		noProofing = XmlFragments.booleanAttribute(reader, "noProof");
		dirty = XmlFragments.booleanAttribute(reader, "dirty");
		spellingError = XmlFragments.booleanAttribute(reader, "err");
		smartTagClean = XmlFragments.booleanAttribute(reader, "smtClean");
		smartTagId = XmlFragments.intAttribute(reader, "smtId", Integer.MIN_VALUE);
		bookmark = reader.get().getAttributeValue(null, "bmk");

		// Stepping off the element's own start tag is needed. Otherwise the last branch of the
		// loop would see a start element, skip to the matching end tag and lose every child.
		reader.get().next();

		while (!XmlFragments.isEnd(reader, elementName))
		{
			// Fills are tried first. readFill returns null for anything else, so the other
			// branches see only non-fill elements.
			IFill item = XmlFragments.readFill(reader);

			if (item != null)
			{
				fill = item;
			}
			else if (XmlFragments.isStart(reader, "ln"))
			{
				outline = new Outline(reader);
			}
			else if (XmlFragments.isStart(reader, "effectLst"))
			{
				effectList = new EffectList(reader);
			}
			else if (XmlFragments.isStart(reader, "effectDag"))
			{
				effectDag = new EffectDag(reader);
			}
			else if (XmlFragments.isStart(reader, "highlight"))
			{
				highlight = new HighlightColor(reader);
			}
			else if (XmlFragments.isStart(reader, "latin"))
			{
				latinFont = new LatinFont(reader);
			}
			else if (XmlFragments.isStart(reader, "ea"))
			{
				eastAsianFont = new EastAsianFont(reader);
			}
			else if (XmlFragments.isStart(reader, "cs"))
			{
				complexScriptFont = new ComplexScriptFont(reader);
			}
			else if (XmlFragments.isStart(reader, "sym"))
			{
				symbolFont = new SymbolFont(reader);
			}
			else if (reader.get().isStartElement())
			{
				// Children not kept, such as underline lines or fills, hyperlinks and the
				// extension list, are skipped to their end tag by their own local name, so their
				// descendants never reach the branches above.
				XmlFragments.skipTo(reader, reader.get().getLocalName());
			}

			reader.get().next();
		}
	}

	/**
	 * True for the element written with nothing set.
	 */
	public static boolean isEmpty(String value)
	{
		return XmlFragments.isEmpty(value);
	}

	<T extends TextRunProperties> T copyTo(T copy)
	{
		// Private fields cannot be reached through the type variable T, so the copy is viewed as
		// this class to assign them while the typed copy is still returned.
		TextRunProperties properties = copy;
		properties.kumimoji = kumimoji;
		properties.language = language;
		properties.alternativeLanguage = alternativeLanguage;
		properties.size = size;
		properties.bold = bold;
		properties.italic = italic;
		properties.underline = underline;
		properties.strike = strike;
		properties.kern = kern;
		properties.capitalization = capitalization;
		properties.spacing = spacing;
		properties.normalizeHeight = normalizeHeight;
		properties.baseline = baseline;
		properties.noProofing = noProofing;
		properties.dirty = dirty;
		properties.spellingError = spellingError;
		properties.smartTagClean = smartTagClean;
		properties.smartTagId = smartTagId;
		properties.bookmark = bookmark;
		// Nested parts are cloned and never shared, so editing the copy's fonts or fill leaves the
		// source unchanged.
		properties.outline = outline != null ? outline.clone() : null;
		properties.fill = fill != null ? fill.clone() : null;
		properties.effectList = effectList != null ? effectList.clone() : null;
		properties.effectDag = effectDag != null ? effectDag.clone() : null;
		properties.highlight = highlight != null ? highlight.clone() : null;
		properties.latinFont = latinFont != null ? latinFont.clone() : null;
		properties.eastAsianFont = eastAsianFont != null ? eastAsianFont.clone() : null;
		properties.complexScriptFont = complexScriptFont != null ? complexScriptFont.clone() : null;
		properties.symbolFont = symbolFont != null ? symbolFont.clone() : null;

		return copy;
	}

	@Override
	public TextRunProperties clone()
	{
		// The copy keeps this element's name, so a clone of an endParaRPr writes as endParaRPr.
		return copyTo(new TextRunProperties(elementName));
	}

	@Override
	public String toString()
	{
		// With size 1800 (18 pt) and bold TRUE and nothing else, the attributes are " sz=\"1800\"
		// b=\"1\"" and the result is <a:rPr sz="1800" b="1"/>.
		String attributes = XmlFragments.attribute("kumimoji", kumimoji) + XmlFragments.attribute("lang", language) + XmlFragments.attribute("altLang", alternativeLanguage)
				+ XmlFragments.attribute("sz", size) + XmlFragments.attribute("b", bold) + XmlFragments.attribute("i", italic);

		if (underline != TextUnderlineType.NONE)
		{
			attributes += " u=\"" + DrawingEnumUtil.formatTextUnderlineType(underline) + "\"";
		}

		if (strike != TextStrikeType.NONE)
		{
			attributes += " strike=\"" + DrawingEnumUtil.formatTextStrikeType(strike) + "\"";
		}

		attributes += XmlFragments.attribute("kern", kern) + XmlFragments.attribute("cap", capitalization) + XmlFragments.attribute("spc", spacing)
				+ XmlFragments.attribute("normalizeH", normalizeHeight) + XmlFragments.attribute("baseline", baseline) + XmlFragments.attribute("noProof", noProofing)
				+ XmlFragments.attribute("dirty", dirty) + XmlFragments.attribute("err", spellingError) + XmlFragments.attribute("smtClean", smartTagClean)
				+ XmlFragments.attribute("smtId", smartTagId) + XmlFragments.attribute("bmk", bookmark);

		// With no attributes and no children the result is <a:rPr/>, the form isEmpty detects so
		// that owners can drop the element.
		return XmlFragments.element("a:" + elementName, attributes,
				XmlFragments.join(outline, fill, effectList, effectDag, highlight, latinFont, eastAsianFont, complexScriptFont, symbolFont));
	}

	public String getLanguage()
	{
		return language;
	}

	public void setLanguage(String value)
	{
		language = value;
	}

	public int getSize()
	{
		return size;
	}

	/**
	 * Integer.MIN_VALUE removes sz from the output.
	 */
	public void setSize(int value)
	{
		size = value;
	}

	public ExtendedBoolean getBold()
	{
		return bold;
	}

	/**
	 * Passing FALSE removes the b attribute, while OFF writes b="0".
	 */
	public void setBold(ExtendedBoolean value)
	{
		bold = value;
	}

	public ExtendedBoolean getItalic()
	{
		return italic;
	}

	public void setItalic(ExtendedBoolean value)
	{
		italic = value;
	}

	public TextUnderlineType getUnderline()
	{
		return underline;
	}

	public void setUnderline(TextUnderlineType value)
	{
		underline = value;
	}

	public TextStrikeType getStrike()
	{
		return strike;
	}

	public void setStrike(TextStrikeType value)
	{
		strike = value;
	}

	public IFill getFill()
	{
		return fill;
	}

	public void setFill(IFill value)
	{
		fill = value;
	}

	public LatinFont getLatinFont()
	{
		return latinFont;
	}

	public void setLatinFont(LatinFont value)
	{
		latinFont = value;
	}
}
