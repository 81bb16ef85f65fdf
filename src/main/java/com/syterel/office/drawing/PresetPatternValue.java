/*
 * The DrawingML preset patterns of pattFill (ST_PresetPatternVal). Each constant is its value's
 * name in capitals with an underscore before each inner word ("dkDnDiag" is DK_DN_DIAG), which
 * DrawingEnumUtil relies on; NONE writes no prst.
 */
package com.syterel.office.drawing;

public enum PresetPatternValue
{
	PCT5, PCT10, PCT20, PCT25, PCT30, PCT40, PCT50, PCT60, PCT70, PCT75, PCT80, PCT90, HORZ, VERT,
	LT_HORZ, LT_VERT, DK_HORZ, DK_VERT, NAR_HORZ, NAR_VERT, DASH_HORZ, DASH_VERT, CROSS, DN_DIAG,
	UP_DIAG, LT_DN_DIAG, LT_UP_DIAG, DK_DN_DIAG, DK_UP_DIAG, WD_DN_DIAG, WD_UP_DIAG, DASH_DN_DIAG,
	DASH_UP_DIAG, DIAG_CROSS, SM_CHECK, LG_CHECK, SM_GRID, LG_GRID, DOT_GRID, SM_CONFETTI,
	LG_CONFETTI, HORZ_BRICK, DIAG_BRICK, SOLID_DMND, OPEN_DMND, DOT_DMND, PLAID, SPHERE, WEAVE, DIVOT,
	SHINGLE, WAVE, TRELLIS, ZIG_ZAG, NONE
}
