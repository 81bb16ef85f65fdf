/*
 * Parses a LASTSAVEDBY field code into an optional value and four case flags, and writes the code
 * back out in the same form. The constructor treats the text after the first space, up to any \*
 * switch, as the value. It then reads the name after each \* to set the flags.
 */
package com.syterel.office.word.fields;

import com.syterel.office.Util;

public class LastSavedBy extends Field
{
	private String value;
	private boolean caps;
	private boolean firstCap;
	private boolean lower;
	private boolean upper;

	/**
	 * Example: for LASTSAVEDBY \* Upper, the first space sits just before \*, so the value slice
	 * is a single space and trims to an empty string. Splitting "\* Upper" gives "" and " Upper",
	 * which sets upper.
	 */
	LastSavedBy(String field)
	{
		if (field != null && field.length() > 0)
		{
			String tempString = field.trim();

			int index = tempString.indexOf("\\*");

			if (index >= 0)
			{
				index = tempString.indexOf(" ");

				if (index >= 0)
				{
					value = tempString.substring(index, tempString.indexOf("\\*"));
				}

				// Splitting on the regex for a literal \* yields one entry per switch; the first
				// entry is the empty text before the first \*.
				String[] array = tempString.substring(tempString.indexOf("\\*")).split("\\\\\\*");

				for (int i = 0; i < array.length; i++)
				{
					String temp = array[i].trim();

					// Unrecognised switch names set no flag, so toString does not write them back.
					if (temp.length() > 0 && !temp.equals("\\*"))
					{
						if (temp.equals("Caps"))
						{
							caps = true;
						}
						else if (temp.equals("FirstCap"))
						{
							firstCap = true;
						}
						else if (temp.equals("Lower"))
						{
							lower = true;
						}
						else if (temp.equals("Upper"))
						{
							upper = true;
						}
					}
				}
			}
			else
			{
				// A code without \* takes the whole remainder after the first space as the value.
				// With no space at all, the value stays null.
				index = tempString.indexOf(" ");

				if (index >= 0)
				{
					value = tempString.substring(index);
				}
			}

			if (value != null && value.length() > 0)
			{
				value = value.trim();
				value = Util.trim(value, "\"");
				// Unescaping handles \\ first, then \", undoing what toString writes.
				value = value.replace("\\\\", "\\");
				value = value.replace("\\\"", "\"");
			}
		}
	}

	public LastSavedBy()
	{

	}

	@Override
	public LastSavedBy clone()
	{
		LastSavedBy lastSavedBy = new LastSavedBy();
		lastSavedBy.caps = caps;
		lastSavedBy.firstCap = firstCap;
		lastSavedBy.lower = lower;
		lastSavedBy.upper = upper;
		lastSavedBy.value = value;

		return lastSavedBy;
	}

	@Override
	public String toString()
	{
		String tempString = "LASTSAVEDBY";

		if (value != null)
		{
			// Escaping doubles backslashes before escaping quotes, so a"b becomes a\"b. A value
			// containing a space is also wrapped in quotes.
			String tempValue = value.replace("\\", "\\\\");
			tempValue = tempValue.replace("\"", "\\\"");

			if (tempValue.indexOf(" ") >= 0)
			{
				tempString = tempString + " " + "\"" + tempValue + "\"";
			}
			else
			{
				tempString = tempString + " " + tempValue;
			}
		}

		// The flags are checked in a fixed priority, and at most one \* switch is appended.
		if (caps)
		{
			tempString = tempString + " " + "\\* Caps";
		}
		else if (firstCap)
		{
			tempString = tempString + " " + "\\* FirstCap";
		}
		else if (lower)
		{
			tempString = tempString + " " + "\\* Lower";
		}
		else if (upper)
		{
			tempString = tempString + " " + "\\* Upper";
		}

		return tempString;
	}

	public String getValue()
	{
		return value;
	}

	public void setValue(String value)
	{
		this.value = value;
	}

	public boolean isCaps()
	{
		return caps;
	}

	public void setCaps(boolean caps)
	{
		this.caps = caps;
	}

	public boolean isFirstCap()
	{
		return firstCap;
	}

	public void setFirstCap(boolean firstCap)
	{
		this.firstCap = firstCap;
	}

	public boolean isLower()
	{
		return lower;
	}

	public void setLower(boolean lower)
	{
		this.lower = lower;
	}

	public boolean isUpper()
	{
		return upper;
	}

	public void setUpper(boolean upper)
	{
		this.upper = upper;
	}
}
