/*
 * Horizontal text alignment choices, including distributed, plus NONE.
 */
package com.syterel.office.vml;

public enum HorizontalTextAlignment
{
	LEFT,
	JUSTIFY,
	CENTER,
	RIGHT,
	DISTRIBUTED,
	NONE
}
