/*
 * Fill types of a stroke or a fill, or NONE when unset.
 */
package com.syterel.office.vml;

public enum FillType
{
	SOLID,
	GRADIENT,
	GRADIENT_RADIAL,
	TILE,
	PATTERN,
	FRAME,
	NONE
}
