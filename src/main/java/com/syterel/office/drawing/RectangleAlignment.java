/*
 * Where a tile or shadow is aligned in its rectangle (ST_RectAlignment: tl, t, tr, l, ctr, r, bl,
 * b, br); NONE writes no alignment.
 */
package com.syterel.office.drawing;

public enum RectangleAlignment
{
	TOP_LEFT,
	TOP,
	TOP_RIGHT,
	LEFT,
	CENTER,
	RIGHT,
	BOTTOM_LEFT,
	BOTTOM,
	BOTTOM_RIGHT,
	NONE
}
