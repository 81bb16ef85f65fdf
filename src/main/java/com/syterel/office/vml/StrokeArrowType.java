/*
 * Arrow head shapes of a v:stroke, or NONE when unset.
 */
package com.syterel.office.vml;

public enum StrokeArrowType
{
	BLOCK,
	CLASSIC,
	OVAL,
	DIAMOND,
	OPEN,
	NONE
}
