/*
 * Arrow head lengths of a v:stroke, or NONE when unset.
 */
package com.syterel.office.vml;

public enum StrokeArrowLength
{
	SHORT,
	MEDIUM,
	LONG,
	NONE
}
