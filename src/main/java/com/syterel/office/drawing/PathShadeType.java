/*
 * The shape a path gradient follows (ST_PathShadeType: shape, circle, rect); NONE writes no path
 * attribute.
 */
package com.syterel.office.drawing;

public enum PathShadeType
{
	SHAPE,
	CIRCLE,
	RECTANGLE,
	NONE
}
