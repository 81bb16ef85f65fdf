/*
 * Lists stroke join styles, with NONE standing for a join style not given.
 */
package com.syterel.office.vml;

public enum StrokeJoinStyle
{
	BEVEL,
	MITER,
	ROUND,
	NONE
}
