/*
 * Horizontal position choices, from absolute to outside, plus NONE.
 */
package com.syterel.office.vml;

public enum HorizontalPosition
{
	ABSOLUTE,
	LEFT,
	CENTER,
	RIGHT,
	INSIDE,
	OUTSIDE,
	NONE
}
