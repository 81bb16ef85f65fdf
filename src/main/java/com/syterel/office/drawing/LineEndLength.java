/*
 * The length of a line end decoration next to the line's width (ST_LineEndLength: lg, med,
 * sm); NONE writes no len.
 */
package com.syterel.office.drawing;

public enum LineEndLength
{
	LARGE,
	MEDIUM,
	SMALL,
	NONE
}
