/*
 * Arrow head widths of a v:stroke, or NONE when unset.
 */
package com.syterel.office.vml;

public enum StrokeArrowWidth
{
	NARROW,
	MEDIUM,
	WIDE,
	NONE
}
