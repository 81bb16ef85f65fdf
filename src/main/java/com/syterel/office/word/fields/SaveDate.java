/*
 * Parses a SAVEDATE field code into a date format and two calendar flags, and writes the code back
 * out. Text from any \* switch onward is removed first; then the \@ format and the \h and \s
 * switches are read from what remains.
 */
package com.syterel.office.word.fields;

import com.syterel.office.Util;

public class SaveDate extends Field
{
	private boolean hijriCalendar;
	private boolean sakaEraCalendar;
	private String format;

	SaveDate(String field)
	{
		if (field != null && field.length() > 0)
		{
			String tempString = field.trim();

			int index = tempString.indexOf("\\*");

			if (index >= 0)
			{
				// index - 1 also drops the space before \*. For example, SAVEDATE \@ yyyy \*
				// MERGEFORMAT is cut to SAVEDATE \@ yyyy.
				tempString = tempString.substring(0, index - 1);
			}

			// The \@ position is recorded before the calendar switches are blanked out.
			int formatIndex = tempString.indexOf("\\@");
			int hijriIndex = tempString.indexOf("\\h");
			int sakaIndex = tempString.indexOf("\\s");

			if (hijriIndex >= 0)
			{
				hijriCalendar = true;
				// The replacement is two spaces for two characters, so the string length and
				// formatIndex stay valid. The extra spaces vanish when the format is trimmed.
				tempString = tempString.replace("\\h", "  ");
			}

			if (sakaIndex >= 0)
			{
				sakaEraCalendar = true;
				tempString = tempString.replace("\\s", "  ");
			}

			if (formatIndex >= 0)
			{
				// formatIndex + 2 skips the \@ itself. The remainder is trimmed, passed through
				// Util.trim with the quote character, and has \\ and \" unescaped in that order.
				format = tempString.substring(formatIndex + 2);
				format = format.trim();
				format = Util.trim(format, "\"");
				format = format.replace("\\\\", "\\");
				format = format.replace("\\\"", "\"");
			}
		}
	}

	public SaveDate()
	{

	}

	@Override
	public SaveDate clone()
	{
		SaveDate saveDate = new SaveDate();
		saveDate.format = format;
		saveDate.hijriCalendar = hijriCalendar;
		saveDate.sakaEraCalendar = sakaEraCalendar;

		return saveDate;
	}

	@Override
	public String toString()
	{
		String tempString = "SAVEDATE";

		if (format != null)
		{
			String tempFormat = format.replace("\\", "\\\\");
			tempFormat = tempFormat.replace("\"", "\\\"");

			// After escaping, a format containing a space is written inside quotes; otherwise it
			// follows \@ bare.
			if (tempFormat.indexOf(" ") >= 0)
			{
				tempString = tempString + " \\@" + " " + "\"" + tempFormat + "\"";
			}
			else
			{
				tempString = tempString + " \\@" + " " + tempFormat;
			}
		}

		// Only one calendar switch is emitted, with \h checked before \s.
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
