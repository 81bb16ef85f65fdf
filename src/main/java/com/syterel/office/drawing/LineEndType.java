/*
 * The shape at the head or tail of a line (ST_LineEndType: arrow, diamond, oval, stealth,
 * triangle); NONE, the default, is no decoration and writes no type.
 */
package com.syterel.office.drawing;

public enum LineEndType
{
	ARROW,
	DIAMOND,
	OVAL,
	STEALTH,
	TRIANGLE,
	NONE
}
