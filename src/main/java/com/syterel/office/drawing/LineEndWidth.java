/*
 * The width of a line end decoration next to the line's width (ST_LineEndWidth: lg, med, sm);
 * NONE writes no w.
 */
package com.syterel.office.drawing;

public enum LineEndWidth
{
	LARGE,
	MEDIUM,
	SMALL,
	NONE
}
