/*
 * Where the characters of a line sit against each other (ST_TextFontAlignType: auto, base, b,
 * ctr, t); NONE writes no fontAlgn.
 */
package com.syterel.office.drawing;

public enum TextFontAlignmentType
{
	AUTO,
	BASELINE,
	BOTTOM,
	CENTER,
	TOP,
	NONE
}
