/*
 * Lists single and compound stroke line styles, with NONE meaning not given.
 */
package com.syterel.office.vml;

public enum StrokeLineStyle
{
	SINGLE,
	THICK_BETWEEN_THIN,
	THICK_THIN,
	THIN_THICK,
	THIN_THIN,
	NONE
}
