/*
 * The footer of a section (word/footer1.xml, w:ftr).
 */
package com.syterel.office.word.headerFooter;

public class Footer extends HeaderFooter
{
	public String toString()
	{
		return toString("w:ftr");
	}
}
