/*
 * Lists text alignment choices, with NONE for an alignment not given.
 */
package com.syterel.office.vml;

public enum TextAlignment 
{
	LEFT,
	RIGHT,
	CENTER,
	JUSTIFY,
	LETTER_JUSTIFY,
	STRETCH_JUSTIFY,
	NONE
}
