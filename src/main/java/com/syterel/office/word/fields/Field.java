/*
 * The base of the field classes, each of which reads and writes one field code (the text of
 * w:instrText or w:fldSimple/@w:instr), and the one place that reads a field code into its class.
 */
package com.syterel.office.word.fields;

import java.util.Locale;

public abstract class Field
{
	public abstract Field clone();

	/**
	 * Reads a field code into the class its first word names (TITLE to Title, and so on); gives
	 * null for a field this package has no class for.
	 */
	public static Field parse(String fieldCode)
	{
		if (fieldCode == null)
		{
			return null;
		}

		String name = fieldCode.trim().split("\\s", 2)[0].toUpperCase(Locale.US);

		if (name.equals("KEYWORDS"))
		{
			return new Keywords(fieldCode);
		}
		else if (name.equals("LASTSAVEDBY"))
		{
			return new LastSavedBy(fieldCode);
		}
		else if (name.equals("MERGEFIELD"))
		{
			return new MergeField(fieldCode);
		}
		else if (name.equals("PAGEREF"))
		{
			return new PageReference(fieldCode);
		}
		else if (name.equals("PRINTDATE"))
		{
			return new PrintDate(fieldCode);
		}
		else if (name.equals("SAVEDATE"))
		{
			return new SaveDate(fieldCode);
		}
		else if (name.equals("SUBJECT"))
		{
			return new Subject(fieldCode);
		}
		else if (name.equals("TOC"))
		{
			return new TableOfContents(fieldCode);
		}
		else if (name.equals("TC"))
		{
			return new TableOfContentsEntry(fieldCode);
		}
		else if (name.equals("TEMPLATE"))
		{
			return new Template(fieldCode);
		}
		else if (name.equals("TIME"))
		{
			return new Time(fieldCode);
		}
		else if (name.equals("TITLE"))
		{
			return new Title(fieldCode);
		}
		else if (name.equals("USERADDRESS"))
		{
			return new UserAddress(fieldCode);
		}
		else if (name.equals("USERINITIALS"))
		{
			return new UserInitials(fieldCode);
		}

		return null;
	}
}
