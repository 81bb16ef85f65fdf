/*
 * Reads and writes the attribute values of VML and Office VML (v:, o:, w10:). Each parse gives the
 * constant for a value, or NONE for a value it does not know; each format (and toAttributeValue,
 * the other name its callers use) gives the value to write, null for NONE. The values are the
 * schemas' own, listed below in the order of each enum's constants.
 */
package com.syterel.office.vml;

/**
 * Every method is static and rests on two helpers that map by position: the string at index i of
 * an array stands for the constant of ordinal i in its enum.
 */
public class AttributeValueConverter
{
	/**
	 * Each array lists the strings in the order of its enum's constants, so index and ordinal
	 * match. NONE has no entry; in the enums shown it comes last, so its ordinal equals the array
	 * length and format gives null for it. A constant inserted before the end without its string
	 * here would shift every later mapping.
	 */
	private static final String[] ARROW_LENGTHS = { "short", "medium", "long" };
	private static final String[] ARROW_TYPES = { "block", "classic", "oval", "diamond", "open" };
	private static final String[] ARROW_WIDTHS = { "narrow", "medium", "wide" };
	private static final String[] BORDER_TYPES = { "single", "thick", "double", "hairline", "dot", "dash", "dotDash", "dashDotDot", "triple", "thinThickSmall", "thickThinSmall", "thickBetweenThinSmall", "thinThick", "thickThin", "thickBetweenThin", "thinThickLarge", "thickThinLarge", "thickBetweenThinLarge", "wave", "doubleWave", "dashedSmall", "dashDotStroked", "threeDEmboss", "threeDEngrave", "HTMLOutset", "HTMLInset" };
	private static final String[] END_CAPS = { "flat", "round", "square" };
	private static final String[] EXTENSION_HANDLING_BEHAVIORS = { "view", "edit", "backwardCompatible" };
	private static final String[] FILL_TYPES = { "solid", "gradient", "gradientRadial", "tile", "pattern", "frame" };
	private static final String[] IMAGE_ASPECTS = { "atLeast", "atMost", "ignore" };
	private static final String[] INSET_MODES = { "auto", "custom" };
	private static final String[] JOIN_STYLES = { "bevel", "miter", "round" };
	private static final String[] LINE_STYLES = { "single", "thickBetweenThin", "thickThin", "thinThick", "thinThin" };

	/**
	 * Looks the string up by ordinal, and any ordinal at or past the array's end gives null.
	 * Example: StrokeArrowLength.LONG has ordinal 2 and gives "long"; NONE has ordinal 3 against a
	 * length of 3 and gives null. A null value throws at value.ordinal().
	 */
	private static String format(Enum<?> value, String[] names)
	{
		return value.ordinal() < names.length ? names[value.ordinal()] : null;
	}

	/**
	 * Searches linearly with case-sensitive equals, so "Short" does not match "short" and gives
	 * none. A null value matches nothing and also gives none. The matching index is turned back
	 * into a constant, which holds only while each array keeps its enum's order.
	 */
	private static <T extends Enum<T>> T parse(String value, T none, String[] names)
	{
		for (int i = 0; i < names.length; i++)
		{
			if (names[i].equals(value))
			{
				// getDeclaringClass names the enum type itself, and getEnumConstants returns the
				// constants in declaration order. So index 1 of ARROW_TYPES, "classic", gives
				// CLASSIC.
				return none.getDeclaringClass().getEnumConstants()[i];
			}
		}

		return none;
	}

	/**
	 * "t" and "true" are true; "f", "false" and anything else are false.
	 */
	public static boolean parseBoolean(String value)
	{
		// Unlike parse, this ignores case, so "T" and "TRUE" are true. A null value throws here,
		// which is why Handle checks for null and empty before calling it.
		return value.equalsIgnoreCase("t") || value.equalsIgnoreCase("true");
	}

	public static StrokeArrowLength parseArrowLength(String value)
	{
		return parse(value, StrokeArrowLength.NONE, ARROW_LENGTHS);
	}

	public static String formatValue(StrokeArrowLength value)
	{
		return format(value, ARROW_LENGTHS);
	}

	/**
	 * Only forwards to formatValue; both names give the same string, and the other
	 * toAttributeValue overloads below do the same.
	 */
	public static String toAttributeValue(StrokeArrowLength value)
	{
		return formatValue(value);
	}

	public static StrokeArrowType parseArrowType(String value)
	{
		return parse(value, StrokeArrowType.NONE, ARROW_TYPES);
	}

	public static String formatValue(StrokeArrowType value)
	{
		return format(value, ARROW_TYPES);
	}

	public static String toAttributeValue(StrokeArrowType value)
	{
		return formatValue(value);
	}

	public static StrokeArrowWidth parseArrowWidth(String value)
	{
		return parse(value, StrokeArrowWidth.NONE, ARROW_WIDTHS);
	}

	public static String formatValue(StrokeArrowWidth value)
	{
		return format(value, ARROW_WIDTHS);
	}

	public static String toAttributeValue(StrokeArrowWidth value)
	{
		return formatValue(value);
	}

	public static BorderType parseBorderType(String value)
	{
		return parse(value, BorderType.NONE, BORDER_TYPES);
	}

	/**
	 * BorderType is written through formatBorderType alone; there is no formatValue or
	 * toAttributeValue for it.
	 */
	public static String formatBorderType(BorderType value)
	{
		return format(value, BORDER_TYPES);
	}

	public static StrokeEndCapType parseEndCapType(String value)
	{
		return parse(value, StrokeEndCapType.NONE, END_CAPS);
	}

	/**
	 * Another name for parseEndCapType, giving the same constant; parseExtensionHandling below
	 * works the same way.
	 */
	public static StrokeEndCapType parseEndCap(String value)
	{
		return parseEndCapType(value);
	}

	public static String formatValue(StrokeEndCapType value)
	{
		return format(value, END_CAPS);
	}

	public static String toAttributeValue(StrokeEndCapType value)
	{
		return formatValue(value);
	}

	public static ExtensionHandlingBehavior parseExtensionHandlingBehavior(String value)
	{
		return parse(value, ExtensionHandlingBehavior.NONE, EXTENSION_HANDLING_BEHAVIORS);
	}

	public static ExtensionHandlingBehavior parseExtensionHandling(String value)
	{
		return parseExtensionHandlingBehavior(value);
	}

	public static String formatValue(ExtensionHandlingBehavior value)
	{
		return format(value, EXTENSION_HANDLING_BEHAVIORS);
	}

	/**
	 * Like toAttributeValue, another name for formatValue.
	 */
	public static String formatExtensionHandlingBehavior(ExtensionHandlingBehavior value)
	{
		return formatValue(value);
	}

	public static String toAttributeValue(ExtensionHandlingBehavior value)
	{
		return formatValue(value);
	}

	public static FillType parseFillType(String value)
	{
		return parse(value, FillType.NONE, FILL_TYPES);
	}

	public static String formatValue(FillType value)
	{
		return format(value, FILL_TYPES);
	}

	public static String toAttributeValue(FillType value)
	{
		return formatValue(value);
	}

	public static ImageAspect parseImageAspect(String value)
	{
		return parse(value, ImageAspect.NONE, IMAGE_ASPECTS);
	}

	public static String formatValue(ImageAspect value)
	{
		return format(value, IMAGE_ASPECTS);
	}

	public static String toAttributeValue(ImageAspect value)
	{
		return formatValue(value);
	}

	public static InsetMode parseInsetMode(String value)
	{
		return parse(value, InsetMode.NONE, INSET_MODES);
	}

	/**
	 * InsetMode has only this formatter and no toAttributeValue.
	 */
	public static String formatValue(InsetMode value)
	{
		return format(value, INSET_MODES);
	}

	public static StrokeJoinStyle parseJoinStyle(String value)
	{
		return parse(value, StrokeJoinStyle.NONE, JOIN_STYLES);
	}

	public static String formatValue(StrokeJoinStyle value)
	{
		return format(value, JOIN_STYLES);
	}

	public static String toAttributeValue(StrokeJoinStyle value)
	{
		return formatValue(value);
	}

	public static StrokeLineStyle parseLineStyle(String value)
	{
		return parse(value, StrokeLineStyle.NONE, LINE_STYLES);
	}

	public static String formatValue(StrokeLineStyle value)
	{
		return format(value, LINE_STYLES);
	}

	public static String toAttributeValue(StrokeLineStyle value)
	{
		return formatValue(value);
	}
}
