/*
 * The preset shape of a 3-D bevel (ST_BevelPresetType: angle, artDeco, circle, convex,
 * coolSlant, cross, divot, hardEdge, relaxedInset, riblet, slope, softRound); NONE writes no prst.
 */
package com.syterel.office.drawing;

public enum BevelPresetType
{
	ANGLE,
	ART_DECO,
	CIRCLE,
	CONVEX,
	COOL_SLANT,
	CROSS,
	DIVOT,
	HARD_EDGE,
	RELAXED_INSET,
	RIBLET,
	SLOPE,
	SOFT_ROUND,
	NONE
}
