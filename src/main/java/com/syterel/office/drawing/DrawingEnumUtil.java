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
	private static final String[] PRESET_SHADOW_VALUES = { "shdw1", "shdw10", "shdw11", "shdw12", "shdw13", "shdw14", "shdw15", "shdw16", "shdw17", "shdw18", "shdw19", "shdw2", "shdw20", "shdw3", "shdw4", "shdw5", "shdw6", "shdw7", "shdw8", "shdw9" };
	private static final String[] BLEND_MODES = { "over", "mult", "screen", "darken", "lighten" };
	private static final String[] BLIP_COMPRESSION_TYPES = { "email", "screen", "print", "hqprint" };
	private static final String[] TILE_FLIP_MODES = { "x", "xy", "y" };
	private static final String[] RECTANGLE_ALIGNMENTS = { "tl", "t", "tr", "l", "ctr", "r", "bl", "b", "br" };
	private static final String[] PATH_SHADE_TYPES = { "shape", "circle", "rect" };

	private static <T extends Enum<T>> T parse(String value, T[] constants, String[] values)
	{
		for (int i = 0; i < values.length; i++)
		{
			if (values[i].equals(value))
			{
				return constants[i];
			}
		}

		return constants[constants.length - 1];
	}

	private static String format(Enum<?> constant, String[] values)
	{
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
			return Enum.valueOf(type, value.replaceAll("([A-Z])", "_$1").toUpperCase(Locale.ROOT));
		}
		catch (IllegalArgumentException e)
		{
			return Enum.valueOf(type, "NONE");
		}
	}

	private static String formatCamelCase(Enum<?> constant)
	{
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
		return value.equals("true") || value.equals("1");
	}

	public static PresetColorValue parsePresetColorValue(String value)
	{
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
		return format(value, SCHEME_COLOR_VALUES);
	}

	public static SystemColorValue parseSystemColorValue(String value)
	{
		return parse(value, SystemColorValue.values(), SYSTEM_COLOR_VALUES);
	}

	public static String serializeSystemColorValue(SystemColorValue value)
	{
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
		return parse(value, TileFlipMode.values(), TILE_FLIP_MODES);
	}

	public static String a(TileFlipMode value)
	{
		return format(value, TILE_FLIP_MODES);
	}

	/**
	 * Reads a rectangle alignment (ST_RectAlignment).
	 */
	public static RectangleAlignment d(String value)
	{
		return parse(value, RectangleAlignment.values(), RECTANGLE_ALIGNMENTS);
	}

	public static String a(RectangleAlignment value)
	{
		return format(value, RECTANGLE_ALIGNMENTS);
	}
}
