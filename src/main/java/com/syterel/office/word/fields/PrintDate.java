/*
 * Parses a PRINTDATE field code into a date format and two calendar flags, and writes the code
 * back out. Everything from a \* switch onward is dropped before the \@ format and the \h and \s
 * switches are read.
 */
package com.syterel.office.word.fields;

import com.syterel.office.Util;

public class PrintDate extends Field
{
	private boolean hijriCalendar;
	private boolean sakaEraCalendar;
	private String format;

	PrintDate(String field)
	{
		if (field != null && field.length() > 0)
		{
			String tempString = field.trim();

			int index = tempString.indexOf("\\*");

			if (index >= 0)
			{
				// The cut ends one character before \*, removing the separating space. For
				// example, PRINTDATE \@ "d MMM" \* MERGEFORMAT becomes PRINTDATE \@ "d MMM".
				tempString = tempString.substring(0, index - 1);
			}

			// All three positions are taken from the same string before any replacement happens.
			int formatIndex = tempString.indexOf("\\@");
			int hijriIndex = tempString.indexOf("\\h");
			int sakaIndex = tempString.indexOf("\\s");

			if (hijriIndex >= 0)
			{
				hijriCalendar = true;
				// Each two-character switch is replaced by two spaces, which keeps the string
				// length unchanged so formatIndex still points at \@. The spaces are later removed
				// when the format is trimmed.
				tempString = tempString.replace("\\h", "  ");
			}

			if (sakaIndex >= 0)
			{
				sakaEraCalendar = true;
				tempString = tempString.replace("\\s", "  ");
			}

			if (formatIndex >= 0)
			{
				// The format is everything after \@, such as "d MMM" with its quotes and padding.
				// It is trimmed, passed through Util.trim with the quote character, and unescaped.
				format = tempString.substring(formatIndex + 2);
				format = format.trim();
				format = Util.trim(format, "\"");
				format = format.replace("\\\\", "\\");
				format = format.replace("\\\"", "\"");
			}
		}
	}

	public PrintDate()
	{

	}

	@Override
	public PrintDate clone()
	{
		PrintDate printDate = new PrintDate();
		printDate.format = format;
		printDate.hijriCalendar = hijriCalendar;
		printDate.sakaEraCalendar = sakaEraCalendar;

		return printDate;
	}

	@Override
	public String toString()
	{
		String tempString = "PRINTDATE";

		if (format != null)
		{
			String tempFormat = format.replace("\\", "\\\\");
			tempFormat = tempFormat.replace("\"", "\\\"");

			// A format containing a space is quoted after its backslashes and quotes are escaped.
			if (tempFormat.indexOf(" ") >= 0)
			{
				tempString = tempString + " \\@" + " " + "\"" + tempFormat + "\"";
			}
			else
			{
				tempString = tempString + " \\@" + " " + tempFormat;
			}
		}

		// \h takes priority over \s, so at most one calendar switch is written even when both
		// flags are true.
		if (hijriCalendar)
		{
			tempString = tempString + " " + "\\h";
		}
		else if (sakaEraCalendar)
		{
			tempString = tempString + " " + "\\s";
		}

		return tempString;
	}

	public String getFormat()
	{
		return format;
	}

	public void setFormat(String format)
	{
		this.format = format;
	}

	public boolean isHijriCalendar()
	{
		return hijriCalendar;
	}

	public void setHijriCalendar(boolean hijriCalendar)
	{
		this.hijriCalendar = hijriCalendar;
	}

	public boolean isSakaEraCalendar()
	{
		return sakaEraCalendar;
	}

	public void setSakaEraCalendar(boolean sakaEraCalendar)
	{
		this.sakaEraCalendar = sakaEraCalendar;
	}
}
