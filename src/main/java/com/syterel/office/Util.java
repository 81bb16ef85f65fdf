/*
 * Helpers shared by the whole library: the WordprocessingML namespace, escaping of text written
 * into XML, trimming of given characters, the date format of w:date attributes, and part names
 * that are safe inside a package.
 */
package com.syterel.office;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class Util
{
	public static final String W = "http://schemas.openxmlformats.org/wordprocessingml/2006/main";

	/**
	 * The forms a date attribute is read in, tried in this order; a form without a zone is taken
	 * as UTC.
	 */
	private static final String[] DATE_FORMATS = { "yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd" };

	/**
	 * Escapes the five characters that have a meaning in XML text and attribute values.
	 */
	public static String encodeEscapeCharacters(String text)
	{
		if (text == null)
		{
			return null;
		}

		StringBuilder builder = new StringBuilder(text.length());

		for (int i = 0; i < text.length(); i++)
		{
			char c = text.charAt(i);

			switch (c)
			{
				case '&':
					builder.append("&amp;");
					break;
				case '<':
					builder.append("&lt;");
					break;
				case '>':
					builder.append("&gt;");
					break;
				case '"':
					builder.append("&quot;");
					break;
				case '\'':
					builder.append("&apos;");
					break;
				default:
					builder.append(c);
					break;
			}
		}

		return builder.toString();
	}

	/**
	 * Removes every leading and trailing character that is one of the given characters, so
	 * trim("\"a b\"", "\"") gives "a b" and trim("../media/a.png", ".") gives "/media/a.png".
	 */
	public static String trim(String text, String characters)
	{
		int start = 0;
		int end = text.length();

		while (start < end && characters.indexOf(text.charAt(start)) >= 0)
		{
			start++;
		}

		while (end > start && characters.indexOf(text.charAt(end - 1)) >= 0)
		{
			end--;
		}

		return text.substring(start, end);
	}

	/**
	 * Writes a date as w:date wants it, in UTC: 2024-03-05T10:20:30Z.
	 */
	public static String toLocalTime(Date date)
	{
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
		format.setTimeZone(TimeZone.getTimeZone("UTC"));

		return format.format(date);
	}

	/**
	 * Reads a date as toLocalTime writes it, or with an offset, fractional seconds or no time; gives
	 * null for a value in no such form.
	 */
	public static Date parseDate(String value)
	{
		for (String pattern : DATE_FORMATS)
		{
			SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
			format.setTimeZone(TimeZone.getTimeZone("UTC"));
			format.setLenient(false);

			ParsePosition position = new ParsePosition(0);
			Date date = format.parse(value, position);

			if (date != null && position.getIndex() == value.length())
			{
				return date;
			}
		}

		return null;
	}

	/**
	 * Replaces each character that may not stand in a package part name with '_', so
	 * "media/my picture.png" gives "media/my_picture.png".
	 */
	public static String replaceFileNameEscapeCharacters(String fileName)
	{
		StringBuilder builder = new StringBuilder(fileName.length());

		for (int i = 0; i < fileName.length(); i++)
		{
			char c = fileName.charAt(i);

			if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || "-._~/".indexOf(c) >= 0)
			{
				builder.append(c);
			}
			else
			{
				builder.append('_');
			}
		}

		return builder.toString();
	}
}
