/*
 * How a fill effect blends with what lies under it (ST_BlendMode: over, mult, screen, darken,
 * lighten); NONE writes no blend.
 */
package com.syterel.office.drawing;

public enum BlendMode
{
	OVERLAY,
	MULTIPLY,
	SCREEN,
	DARKEN,
	LIGHTEN,
	NONE
}
