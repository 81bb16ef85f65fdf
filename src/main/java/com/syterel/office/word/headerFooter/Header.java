/*
 * The header of a section (word/header1.xml, w:hdr).
 */
package com.syterel.office.word.headerFooter;

public class Header extends HeaderFooter
{
	public String toString()
	{
		return toString("w:hdr");
	}
}
