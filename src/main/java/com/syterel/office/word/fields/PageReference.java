/*
 * Parses a PAGEREF field code into a value and two switch flags, and writes them back out. The
 * value is the single space-delimited token after the keyword. The \h and \p switches are detected
 * by a plain search of the whole code.
 */
package com.syterel.office.word.fields;

import com.syterel.office.Util;

public class PageReference extends Field
{
	private String value;
	private boolean useHyperlink;
	private boolean useRelativePosition;

	PageReference(String field)
	{
		if (field != null && field.length() > 0)
		{
			String tempString = field.trim();

			int index = tempString.indexOf(" ");

			if (index >= 0)
			{
				// The appended space gives the last token an end. Example: for PAGEREF bm, the
				// padded string has a space at 10, so substring(7, 10) yields " bm", which trims
				// to bm.
				int index2 = (tempString + " ").indexOf(" ", index + 1);

				if (index2 > index)
				{
					value = tempString.substring(index, index2);
					value = value.trim();
					value = Util.trim(value, "\"");
					value = value.replace("\\\\", "\\");
					value = value.replace("\\\"", "\"");
				}
			}

			// Each switch is found by a substring search, so its position in the code does not
			// matter.
			index = tempString.indexOf("\\h");

			int index2 = tempString.indexOf("\\p");

			if (index >= 0)
			{
				this.useHyperlink = true;
			}

			if (index2 >= 0)
			{
				this.useRelativePosition = true;
			}
		}
	}

	public PageReference()
	{

	}

	@Override
	public PageReference clone()
	{
		PageReference pageReference = new PageReference();
		pageReference.value = this.value;
		pageReference.useHyperlink = this.useHyperlink;
		pageReference.useRelativePosition = this.useRelativePosition;
		return pageReference;
	}

	@Override
	public String toString()
	{
		String tempString = "PAGEREF";

		if (value != null)
		{
			// The value is written as stored, without quoting or escaping, followed by \h and then
			// \p when set.
			tempString = tempString + " " + value;
		}

		if (useHyperlink)
		{
			tempString = tempString + " " + "\\h";
		}

		if (useRelativePosition)
		{
			tempString = tempString + " " + "\\p";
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

	public boolean useHyperlink()
	{
		return this.useHyperlink;
	}

	public void setUseHyperlink(boolean useHyperlink)
	{
		this.useHyperlink = useHyperlink;
	}

	public boolean useRelativePosition()
	{
		return this.useRelativePosition;
	}

	public void setUseRelativePosition(boolean useRelativePosition)
	{
		this.useRelativePosition = useRelativePosition;
	}
}
