/*
 * Reads and writes the DrawingML values of the drawing enumerations, under the names their
 * callers use. A value that is not known reads as NONE.
 */
package com.syterel.office.drawing;

import java.util.Locale;

public class DrawingEnumUtil
{
	// The values of each enumeration in the order of its constants, NONE (the last one) left out.
	private static final String[] SCHEME_COLOR_VALUES = { "accent1", "accent2", "accent3", "accent4", "accent5", "accent6", "bg1", "bg2", "dk1", "dk2", "folHlink", "hlink", "lt1", "lt2", "phClr", "tx1", "tx2" };
	private static final String[] SYSTEM_COLOR_VALUES = { "3dDkShadow", "3dLight", "activeBorder", "activeCaption", "appWorkspace", "background", "btnFace", "btnHighlight", "btnShadow", "btnText", "captionText", "gradientActiveCaption", "gradientInactiveCaption", "grayText", "highlight", "highlightText", "hotLight", "inactiveBorder", "inactiveCaption", "inactiveCaptionText", "infoBk", "infoText", "menu", "menuBar", "menuHighlight", "menuText", "scrollBar", "window", "windowFrame", "windowText" };
	/**
	 * These values are in text order, so index 1 is "shdw10" and index 11 is "shdw2".
	 * PresetShadowValue's constants must follow this same order.
	 */
	private static final String[] PRESET_SHADOW_VALUES = { "shdw1", "shdw10", "shdw11", "shdw12", "shdw13", "shdw14", "shdw15", "shdw16", "shdw17", "shdw18", "shdw19", "shdw2", "shdw20", "shdw3", "shdw4", "shdw5", "shdw6", "shdw7", "shdw8", "shdw9" };
	private static final String[] BLEND_MODES = { "over", "mult", "screen", "darken", "lighten" };
	/**
	 * With this table, "hqprint" is index 3 and maps to HIGH_QUALITY_PRINT, BlipCompressionType's
	 * ordinal 3.
	 */
	private static final String[] BLIP_COMPRESSION_TYPES = { "email", "screen", "print", "hqprint" };
	private static final String[] TILE_FLIP_MODES = { "x", "xy", "y" };
	/**
	 * The nine alignments run row by row from top-left to bottom-right, so "ctr" is index 4.
	 */
	private static final String[] RECTANGLE_ALIGNMENTS = { "tl", "t", "tr", "l", "ctr", "r", "bl", "b", "br" };
	private static final String[] PATH_SHADE_TYPES = { "shape", "circle", "rect" };
	/**
	 * To add a shape, insert its value at the same index as its new ShapeType constant. An insert
	 * in only one of the two shifts every later pair.
	 */
	private static final String[] SHAPE_TYPES = {
			"accentBorderCallout1", "accentBorderCallout2", "accentBorderCallout3", "accentCallout1",
			"accentCallout2", "accentCallout3", "actionButtonBackPrevious", "actionButtonBeginning",
			"actionButtonBlank", "actionButtonDocument", "actionButtonEnd", "actionButtonForwardNext",
			"actionButtonHelp", "actionButtonHome", "actionButtonInformation", "actionButtonMovie",
			"actionButtonReturn", "actionButtonSound", "arc", "bentArrow", "bentConnector2",
			"bentConnector3", "bentConnector4", "bentConnector5", "bentUpArrow", "bevel", "blockArc",
			"borderCallout1", "borderCallout2", "borderCallout3", "bracePair", "bracketPair", "callout1",
			"callout2", "callout3", "can", "chartPlus", "chartStar", "chartX", "chevron", "chord",
			"circularArrow", "cloud", "cloudCallout", "corner", "cornerTabs", "cube", "curvedConnector2",
			"curvedConnector3", "curvedConnector4", "curvedConnector5", "curvedDownArrow",
			"curvedLeftArrow", "curvedRightArrow", "curvedUpArrow", "decagon", "diagStripe", "diamond",
			"dodecagon", "donut", "doubleWave", "downArrow", "downArrowCallout", "ellipse", "ellipseRibbon",
			"ellipseRibbon2", "flowChartAlternateProcess", "flowChartCollate", "flowChartConnector",
			"flowChartDecision", "flowChartDelay", "flowChartDisplay", "flowChartDocument",
			"flowChartExtract", "flowChartInputOutput", "flowChartInternalStorage", "flowChartMagneticDisk",
			"flowChartMagneticDrum", "flowChartMagneticTape", "flowChartManualInput",
			"flowChartManualOperation", "flowChartMerge", "flowChartMultidocument",
			"flowChartOfflineStorage", "flowChartOffpageConnector", "flowChartOnlineStorage", "flowChartOr",
			"flowChartPredefinedProcess", "flowChartPreparation", "flowChartProcess",
			"flowChartPunchedCard", "flowChartPunchedTape", "flowChartSort", "flowChartSummingJunction",
			"flowChartTerminator", "foldedCorner", "frame", "funnel", "gear6", "gear9", "halfFrame",
			"heart", "heptagon", "hexagon", "homePlate", "horizontalScroll", "irregularSeal1",
			"irregularSeal2", "leftArrow", "leftArrowCallout", "leftBrace", "leftBracket",
			"leftCircularArrow", "leftRightArrow", "leftRightArrowCallout", "leftRightCircularArrow",
			"leftRightRibbon", "leftRightUpArrow", "leftUpArrow", "lightningBolt", "line", "lineInv",
			"mathDivide", "mathEqual", "mathMinus", "mathMultiply", "mathNotEqual", "mathPlus", "moon",
			"nonIsoscelesTrapezoid", "noSmoking", "notchedRightArrow", "octagon", "parallelogram",
			"pentagon", "pie", "pieWedge", "plaque", "plaqueTabs", "plus", "quadArrow", "quadArrowCallout",
			"rect", "ribbon", "ribbon2", "rightArrow", "rightArrowCallout", "rightBrace", "rightBracket",
			"round1Rect", "round2DiagRect", "round2SameRect", "roundRect", "rtTriangle", "smileyFace",
			"snip1Rect", "snip2DiagRect", "snip2SameRect", "snipRoundRect", "squareTabs", "star10",
			"star12", "star16", "star24", "star32", "star4", "star5", "star6", "star7", "star8",
			"straightConnector1", "stripedRightArrow", "sun", "swooshArrow", "teardrop", "trapezoid",
			"triangle", "upArrow", "upArrowCallout", "upDownArrow", "upDownArrowCallout", "uturnArrow",
			"verticalScroll", "wave", "wedgeEllipseCallout", "wedgeRectCallout", "wedgeRoundRectCallout" };
	private static final String[] PRESET_MATERIAL_TYPES = {
			"clear", "dkEdge", "flat", "legacyMatte", "legacyMetal", "legacyPlastic", "legacyWireframe",
			"matte", "metal", "plastic", "powder", "softEdge", "softmetal", "translucentPowder", "warmMatte" };
	private static final String[] PRESET_LINE_DASHES = {
			"dash", "dashDot", "dot", "lgDash", "lgDashDot", "lgDashDotDot", "solid", "sysDash",
			"sysDashDot", "sysDashDotDot", "sysDot" };
	private static final String[] LINE_END_TYPES = { "arrow", "diamond", "oval", "stealth", "triangle" };

	// The values of both LineEndWidth and LineEndLength.
	private static final String[] LINE_END_SIZES = { "lg", "med", "sm" };
	private static final String[] TEXT_TAB_ALIGNMENT_TYPES = { "ctr", "dec", "l", "r" };
	private static final String[] TEXT_ALIGNMENT_TYPES = { "ctr", "dist", "just", "justLow", "l", "r", "thaiDist" };
	private static final String[] TEXT_FONT_ALIGNMENT_TYPES = { "auto", "base", "b", "ctr", "t" };
	/**
	 * Each level's text is its ordinal, so "3" reads as the constant with ordinal 3.
	 */
	private static final String[] TEXT_INDENT_LEVELS = { "0", "1", "2", "3", "4", "5", "6", "7", "8" };
	private static final String[] TEXT_ANCHORING_TYPES = { "b", "ctr", "dist", "just", "t" };
	private static final String[] TEXT_VERTICAL_OVERFLOW_TYPES = { "clip", "ellipsis", "overflow" };

	// TextWrappingType's NONE is the DrawingML value none, so it is in the list.
	private static final String[] TEXT_WRAPPING_TYPES = { "square", "none" };
	private static final String[] TEXT_SHAPE_TYPES = {
			"textArchDown", "textArchDownPour", "textArchUp", "textArchUpPour", "textButton",
			"textButtonPour", "textCanDown", "textCanUp", "textCascadeDown", "textCascadeUp", "textChevron",
			"textChevronInverted", "textCircle", "textCirclePour", "textCurveDown", "textCurveUp",
			"textDeflate", "textDeflateBottom", "textDeflateInflate", "textDeflateInflateDeflate",
			"textDeflateTop", "textDoubleWave1", "textFadeDown", "textFadeLeft", "textFadeRight",
			"textFadeUp", "textInflate", "textInflateBottom", "textInflateTop", "textNoShape", "textPlain",
			"textRingInside", "textRingOutside", "textSlantDown", "textSlantUp", "textStop", "textTriangle",
			"textTriangleInverted", "textWave1", "textWave2", "textWave4" };
	private static final String[] TEXT_UNDERLINE_TYPES = {
			"dash", "dashHeavy", "dashLong", "dashLongHeavy", "dbl", "dotDash", "dotDashHeavy",
			"dotDotDash", "dotDotDashHeavy", "dotted", "dottedHeavy", "heavy", "sng", "wavy", "wavyDbl",
			"wavyHeavy", "words" };
	private static final String[] TEXT_STRIKE_TYPES = { "dblStrike", "noStrike", "sngStrike" };

	/**
	 * The search is linear and case-sensitive. With BLEND_MODES, "screen" matches index 2 and
	 * gives SCREEN, while "Screen" matches nothing. A null value matches nothing as well, since
	 * equals(null) is false.
	 */
	private static <T extends Enum<T>> T parse(String value, T[] constants, String[] values)
	{
		for (int i = 0; i < values.length; i++)
		{
			if (values[i].equals(value))
			{
				return constants[i];
			}
		}

		// When nothing matches, the result is the last constant. This relies on each enum passed
		// here ending with its NONE.
		return constants[constants.length - 1];
	}

	private static String format(Enum<?> constant, String[] values)
	{
		// NONE's ordinal equals the table length, so it writes as the empty string. For example,
		// BlendMode.NONE has ordinal 5, BLEND_MODES has five values, and the result is "".
		return constant.ordinal() < values.length ? values[constant.ordinal()] : "";
	}

	/**
	 * For the enumerations whose constants spell their values: "ltGoldenrodYellow" is
	 * LT_GOLDENROD_YELLOW.
	 */
	private static <T extends Enum<T>> T parseCamelCase(Class<T> type, String value)
	{
		try
		{
			// Each capital gets an underscore before it, then the whole string is upper-cased:
			// "artDeco" becomes "art_Deco", then "ART_DECO". Locale.ROOT keeps the upper-casing
			// independent of the default locale.
			return Enum.valueOf(type, value.replaceAll("([A-Z])", "_$1").toUpperCase(Locale.ROOT));
		}
		catch (IllegalArgumentException e)
		{
			// A value with no matching constant falls back to NONE. Every enum passed here must
			// therefore have a NONE constant, or this second valueOf throws from inside the catch.
			return Enum.valueOf(type, "NONE");
		}
	}

	private static String formatCamelCase(Enum<?> constant)
	{
		// This reverses parseCamelCase. SOFT_ROUND splits into "soft" and "round", and the later
		// word's first letter is capitalised, giving "softRound". NONE gives "none".
		String[] words = constant.name().toLowerCase(Locale.ROOT).split("_");
		String value = words[0];

		for (int i = 1; i < words.length; i++)
		{
			value += Character.toUpperCase(words[i].charAt(0)) + words[i].substring(1);
		}

		return value;
	}

	/**
	 * xsd:boolean: "true" and "1" are true, all else false.
	 */
	public static boolean parseBoolean(String value)
	{
		// The comparison is exact, so "TRUE" and "True" read as false.
		return value.equals("true") || value.equals("1");
	}

	public static PresetColorValue parsePresetColorValue(String value)
	{
		// Preset colours use the naming rule, not a table, because their constant names spell the
		// values.
		return parseCamelCase(PresetColorValue.class, value);
	}

	public static String formatPresetColorValue(PresetColorValue value)
	{
		return formatCamelCase(value);
	}

	public static PresetPatternValue parsePresetPatternValue(String value)
	{
		return parseCamelCase(PresetPatternValue.class, value);
	}

	public static String formatPresetPatternValue(PresetPatternValue value)
	{
		return formatCamelCase(value);
	}

	public static SchemeColorValue parseSchemeColorValue(String value)
	{
		return parse(value, SchemeColorValue.values(), SCHEME_COLOR_VALUES);
	}

	public static String parseSchemeColorValue(SchemeColorValue value)
	{
		// This overload takes a constant and returns its text from SCHEME_COLOR_VALUES. Java picks
		// between the two parseSchemeColorValue methods by argument type.
		return format(value, SCHEME_COLOR_VALUES);
	}

	public static SystemColorValue parseSystemColorValue(String value)
	{
		return parse(value, SystemColorValue.values(), SYSTEM_COLOR_VALUES);
	}

	public static String serializeSystemColorValue(SystemColorValue value)
	{
		// The "serialize" name is only a name: it writes the same way as the format methods.
		return format(value, SYSTEM_COLOR_VALUES);
	}

	public static PresetShadowValue parsePresetShadowValue(String value)
	{
		return parse(value, PresetShadowValue.values(), PRESET_SHADOW_VALUES);
	}

	public static String formatPresetShadowValue(PresetShadowValue value)
	{
		return format(value, PRESET_SHADOW_VALUES);
	}

	public static BlendMode parseBlendMode(String value)
	{
		// BlendMode constants run over, mult, screen, darken, lighten, matching BLEND_MODES index
		// for index.
		return parse(value, BlendMode.values(), BLEND_MODES);
	}

	public static String formatBlendMode(BlendMode value)
	{
		return format(value, BLEND_MODES);
	}

	public static BlipCompressionType parseBlipCompressionType(String value)
	{
		return parse(value, BlipCompressionType.values(), BLIP_COMPRESSION_TYPES);
	}

	public static String formatBlipCompressionType(BlipCompressionType value)
	{
		return format(value, BLIP_COMPRESSION_TYPES);
	}

	public static PathShadeType parsePathShadeType(String value)
	{
		// PathShadeType ordinals 0 to 2 pair with "shape", "circle" and "rect".
		return parse(value, PathShadeType.values(), PATH_SHADE_TYPES);
	}

	public static String formatPathShadeType(PathShadeType value)
	{
		return format(value, PATH_SHADE_TYPES);
	}

	/**
	 * Reads a tile flip mode (ST_TileFlipMode).
	 */
	public static TileFlipMode t(String value)
	{
		// Here "xy" matches index 1; an unmatched value gives TileFlipMode's last constant.
		return parse(value, TileFlipMode.values(), TILE_FLIP_MODES);
	}

	public static String a(TileFlipMode value)
	{
		// There are three overloads named a, chosen by argument type; this one writes
		// TileFlipMode's NONE as "".
		return format(value, TILE_FLIP_MODES);
	}

	/**
	 * Reads a rectangle alignment (ST_RectAlignment).
	 */
	public static RectangleAlignment d(String value)
	{
		// Here "ctr" matches index 4 and "br" index 8.
		return parse(value, RectangleAlignment.values(), RECTANGLE_ALIGNMENTS);
	}

	public static String a(RectangleAlignment value)
	{
		return format(value, RECTANGLE_ALIGNMENTS);
	}

	public static ShapeType parseShapeType(String value)
	{
		// An unknown preset shape reads as ShapeType's last constant, and writing that constant
		// gives "".
		return parse(value, ShapeType.values(), SHAPE_TYPES);
	}

	public static String formatShapeType(ShapeType value)
	{
		return format(value, SHAPE_TYPES);
	}

	public static PresetMaterialType parsePresetMaterialType(String value)
	{
		// An unknown material reads as NONE, and formatting NONE returns "".
		return parse(value, PresetMaterialType.values(), PRESET_MATERIAL_TYPES);
	}

	/**
	 * Writes a preset material type; the name is the one its caller, Shape3D, uses.
	 */
	public static String parsePresetMaterialType(PresetMaterialType value)
	{
		return format(value, PRESET_MATERIAL_TYPES);
	}

	/**
	 * Reads a bevel preset type (ST_BevelPresetType).
	 */
	public static BevelPresetType z(String value)
	{
		// No table is used here, since each BevelPresetType constant spells its value.
		return parseCamelCase(BevelPresetType.class, value);
	}

	public static String a(BevelPresetType value)
	{
		// NONE would come out as "none", which is why BottomBevel writes prst only for other
		// constants.
		return formatCamelCase(value);
	}

	public static PresetLineDash parsePresetLineDash(String value)
	{
		// PresetLineDash constants must keep the order of PRESET_LINE_DASHES, from "dash" to
		// "sysDot".
		return parse(value, PresetLineDash.values(), PRESET_LINE_DASHES);
	}

	public static String formatPresetLineDash(PresetLineDash value)
	{
		return format(value, PRESET_LINE_DASHES);
	}

	public static LineEndType parseLineEndType(String value)
	{
		return parse(value, LineEndType.values(), LINE_END_TYPES);
	}

	public static String formatLineEndType(LineEndType value)
	{
		return format(value, LINE_END_TYPES);
	}

	public static String serializeLineEndType(LineEndType value)
	{
		// This gives the same text as formatLineEndType.
		return formatLineEndType(value);
	}

	public static LineEndWidth parseLineEndWidth(String value)
	{
		// LINE_END_SIZES is shared with LineEndLength, so "med" reads as the constant with ordinal
		// 1 in either enum. Both enums must list lg, med, sm in that order.
		return parse(value, LineEndWidth.values(), LINE_END_SIZES);
	}

	public static String formatLineEndWidth(LineEndWidth value)
	{
		return format(value, LINE_END_SIZES);
	}

	public static String serializeLineEndWidth(LineEndWidth value)
	{
		// This is the same as formatLineEndWidth.
		return formatLineEndWidth(value);
	}

	public static LineEndLength parseLineEndLength(String value)
	{
		return parse(value, LineEndLength.values(), LINE_END_SIZES);
	}

	public static String formatLineEndLength(LineEndLength value)
	{
		return format(value, LINE_END_SIZES);
	}

	public static String serializeLineEndLength(LineEndLength value)
	{
		// This is the same as formatLineEndLength.
		return formatLineEndLength(value);
	}

	public static TextTabAlignmentType parseTextTabAlignmentType(String value)
	{
		// Here "dec" is index 1; an unknown tab alignment reads as the enum's last constant.
		return parse(value, TextTabAlignmentType.values(), TEXT_TAB_ALIGNMENT_TYPES);
	}

	public static String serializeTextTabAlignmentType(TextTabAlignmentType value)
	{
		return format(value, TEXT_TAB_ALIGNMENT_TYPES);
	}

	public static TextAlignmentType parseTextAlignmentType(String value)
	{
		// TextAlignmentType ordinals 0 to 6 pair with "ctr" through "thaiDist".
		return parse(value, TextAlignmentType.values(), TEXT_ALIGNMENT_TYPES);
	}

	public static String formatTextAlignmentType(TextAlignmentType value)
	{
		return format(value, TEXT_ALIGNMENT_TYPES);
	}

	public static TextFontAlignmentType parseTextFontAlignmentType(String value)
	{
		// Here "auto" is index 0 and "t" is index 4.
		return parse(value, TextFontAlignmentType.values(), TEXT_FONT_ALIGNMENT_TYPES);
	}

	public static String formatTextFontAlignmentType(TextFontAlignmentType value)
	{
		return format(value, TEXT_FONT_ALIGNMENT_TYPES);
	}

	public static TextIndentLevelType parseTextIndentLevelType(String value)
	{
		// A level outside "0" to "8", such as "9", matches nothing and gives the last constant.
		return parse(value, TextIndentLevelType.values(), TEXT_INDENT_LEVELS);
	}

	public static String formatTextIndentLevelType(TextIndentLevelType value)
	{
		return format(value, TEXT_INDENT_LEVELS);
	}

	public static TextAnchoringType parseTextAnchoringType(String value)
	{
		// Here "ctr" is index 1; TextAnchoringType's constants must keep this order.
		return parse(value, TextAnchoringType.values(), TEXT_ANCHORING_TYPES);
	}

	public static String formatTextAnchoringType(TextAnchoringType value)
	{
		return format(value, TEXT_ANCHORING_TYPES);
	}

	public static TextVerticalOverflowType parseTextVerticalOverflowType(String value)
	{
		// Here "ellipsis" is index 1; an unknown value gives the enum's last constant.
		return parse(value, TextVerticalOverflowType.values(), TEXT_VERTICAL_OVERFLOW_TYPES);
	}

	public static String formatTextVerticalOverflowType(TextVerticalOverflowType value)
	{
		return format(value, TEXT_VERTICAL_OVERFLOW_TYPES);
	}

	public static TextWrappingType parseTextWrappingType(String value)
	{
		return parse(value, TextWrappingType.values(), TEXT_WRAPPING_TYPES);
	}

	public static String formatTextWrappingType(TextWrappingType value)
	{
		return format(value, TEXT_WRAPPING_TYPES);
	}

	public static TextShapeType parseTextShapeType(String value)
	{
		// There are forty-one text shapes, from "textArchDown" to "textWave4", paired by index
		// with TextShapeType's constants.
		return parse(value, TextShapeType.values(), TEXT_SHAPE_TYPES);
	}

	public static String formatTextShapeType(TextShapeType value)
	{
		return format(value, TEXT_SHAPE_TYPES);
	}

	public static TextUnderlineType parseTextUnderlineType(String value)
	{
		// Here "sng" is index 12 and "words" index 16; a new underline type needs the same index
		// in the table and in the enum.
		return parse(value, TextUnderlineType.values(), TEXT_UNDERLINE_TYPES);
	}

	public static String formatTextUnderlineType(TextUnderlineType value)
	{
		return format(value, TEXT_UNDERLINE_TYPES);
	}

	public static TextStrikeType parseTextStrikeType(String value)
	{
		// Here "noStrike" is index 1, so the text maps to the constant with ordinal 1, not to
		// NONE.
		return parse(value, TextStrikeType.values(), TEXT_STRIKE_TYPES);
	}

	public static String formatTextStrikeType(TextStrikeType value)
	{
		return format(value, TEXT_STRIKE_TYPES);
	}
}
