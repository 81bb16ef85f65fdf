/*
 * Parses a MERGEFIELD code into the merge field's name and writes MERGEFIELD with that name back
 * out. Switches after \* only mark where the name ends; they are not kept, so toString never
 * writes them.
 */
package com.syterel.office.word.fields;

import com.syterel.office.Util;

public class MergeField extends Field
{
	private String name;

	/**
	 * Example: MERGEFIELD "First Name" \* MERGEFORMAT gives the slice between the first space and
	 * \*. That slice is trimmed, passed through Util.trim with the quote character, and unescaped.
	 */
	MergeField(String field)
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
					name = tempString.substring(index, tempString.indexOf("\\*"));
				}
			}
			else
			{
				index = tempString.indexOf(" ");

				if (index >= 0)
				{
					name = tempString.substring(index);
				}
			}

			if (name != null && name.length() > 0)
			{
				name = name.trim();
				name = Util.trim(name, "\"");
				name = name.replace("\\\\", "\\");
				name = name.replace("\\\"", "\"");
			}
		}
	}

	public MergeField()
	{

	}

	@Override
	public MergeField clone()
	{
		MergeField mergeField = new MergeField();
		mergeField.name = name;
		return mergeField;
	}

	@Override
	public String toString()
	{
		String tempString = "MERGEFIELD";

		// Escaping reverses the unescaping done in the constructor: backslashes first, then
		// quotes. Names containing a space are quoted.
		if (name != null)
		{
			String tempName = name.replace("\\", "\\\\");
			tempName = tempName.replace("\"", "\\\"");

			if (tempName.indexOf(" ") >= 0)
			{
				tempString = tempString + " " + "\"" + tempName + "\"";
			}
			else
			{
				tempString = tempString + " " + tempName;
			}
		}

		return tempString;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}
}
