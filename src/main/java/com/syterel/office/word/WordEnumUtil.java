/*
 * Reads and writes the enumerated attribute values of WordprocessingML and Office Math. Each
 * parseX(String) gives the constant for a value, or NONE for a value it does not know; each
 * parseX(constant) gives the value to write. Most values are the constant's name in camel case
 * (THIN_THICK_SMALL_GAP is "thinThickSmallGap"); the others are listed beside their members.
 */
package com.syterel.office.word;

import com.syterel.office.word.fields.InfoTextType;
import com.syterel.office.word.fields.TextBoxFormFieldType;
import com.syterel.office.word.math.DelimiterShape;
import com.syterel.office.word.math.FractionType;
import com.syterel.office.word.math.SpacingRule;
import com.syterel.office.word.math.TopBottomAlignment;
import com.syterel.office.word.math.VerticalJustification;
import com.syterel.office.word.tables.VerticalMergeRevisionType;

import java.util.Locale;

public class WordEnumUtil
{
	private static final String[] DISPLACED_BY_CUSTOM_XML = { "next", "prev" };
	private static final String[] FRACTION_TYPES = { "bar", "skw", "lin", "noBar" };
	private static final String[] SPACING_RULES = { "0", "1", "2", "3", "4" };
	private static final String[] TOP_BOTTOM_ALIGNMENTS = { "top", "bot" };
	private static final String[] VERTICAL_MERGE_REVISION_TYPES = { "cont", "rest" };

	/**
	 * The value of a constant: its entry in names when names are given (null past their end), else
	 * its name in camel case.
	 */
	private static String format(Enum<?> value, String... names)
	{
		if (names.length > 0)
		{
			return value.ordinal() < names.length ? names[value.ordinal()] : null;
		}

		String[] words = value.name().toLowerCase(Locale.US).split("_");
		StringBuilder builder = new StringBuilder(words[0]);

		for (int i = 1; i < words.length; i++)
		{
			builder.append(Character.toUpperCase(words[i].charAt(0))).append(words[i].substring(1));
		}

		return builder.toString();
	}

	private static <T extends Enum<T>> T parse(String value, T none, String... names)
	{
		for (T item : none.getDeclaringClass().getEnumConstants())
		{
			if (item != none && format(item, names).equals(value))
			{
				return item;
			}
		}

		return none;
	}

	public static DelimiterShape parseDelimiterShape(String value)
	{
		return parse(value, DelimiterShape.NONE);
	}

	public static String parseDelimiterShape(DelimiterShape value)
	{
		return format(value);
	}

	public static DisplacedByCustomXml parseDisplacedByCustomXml(String value)
	{
		return parse(value, DisplacedByCustomXml.NONE, DISPLACED_BY_CUSTOM_XML);
	}

	public static String parseDisplacedByCustomXml(DisplacedByCustomXml value)
	{
		return format(value, DISPLACED_BY_CUSTOM_XML);
	}

	public static FractionType parseFractionType(String value)
	{
		return parse(value, FractionType.NONE, FRACTION_TYPES);
	}

	public static String parseFractionType(FractionType value)
	{
		return format(value, FRACTION_TYPES);
	}

	public static HorizontalAlignmentType parseHorizontalAlignmentType(String value)
	{
		return parse(value, HorizontalAlignmentType.NONE);
	}

	public static String parseHorizontalAlignmentType(HorizontalAlignmentType value)
	{
		return format(value);
	}

	public static InfoTextType parseInfoTextType(String value)
	{
		return parse(value, InfoTextType.NONE);
	}

	public static String parseInfoTextType(InfoTextType value)
	{
		return format(value);
	}

	public static SpacingRule parseSpacingRule(String value)
	{
		return parse(value, SpacingRule.NONE, SPACING_RULES);
	}

	public static String parseSpacingRule(SpacingRule value)
	{
		return format(value, SPACING_RULES);
	}

	/**
	 * NONE is also a value here: it reads and writes "none".
	 */
	public static StandardBorderStyle parseStandardBorderStyle(String value)
	{
		return parse(value, StandardBorderStyle.NONE);
	}

	public static String parseStandardBorderStyle(StandardBorderStyle value)
	{
		return format(value);
	}

	public static TextBoxFormFieldType parseTextBoxFormFieldType(String value)
	{
		return parse(value, TextBoxFormFieldType.NONE);
	}

	public static String parseTextBoxFormFieldType(TextBoxFormFieldType value)
	{
		return format(value);
	}

	public static ThemeColor parseThemeColor(String value)
	{
		return parse(value, ThemeColor.NONE);
	}

	public static String parseThemeColor(ThemeColor value)
	{
		return format(value);
	}

	public static TopBottomAlignment parseTopBottomAlignment(String value)
	{
		return parse(value, TopBottomAlignment.NONE, TOP_BOTTOM_ALIGNMENTS);
	}

	public static String parseTopBottomAlignment(TopBottomAlignment value)
	{
		return format(value, TOP_BOTTOM_ALIGNMENTS);
	}

	public static VerticalJustification parseVerticalJustification(String value)
	{
		return parse(value, VerticalJustification.NONE);
	}

	public static String parseVerticalJustification(VerticalJustification value)
	{
		return format(value);
	}

	public static VerticalMergeRevisionType parseVerticalMergeRevisionType(String value)
	{
		return parse(value, VerticalMergeRevisionType.NONE, VERTICAL_MERGE_REVISION_TYPES);
	}

	public static String parseVerticalMergeRevisionType(VerticalMergeRevisionType value)
	{
		return format(value, VERTICAL_MERGE_REVISION_TYPES);
	}
}
