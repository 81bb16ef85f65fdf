/*
 * Enumerates four flip choices for tiles: horizontal, vertical, both, or none.
 */
package com.syterel.office.drawing;

public enum TileFlipMode 
{
	HORIZONTAL,
	HORIZONTAL_AND_VERTICAL,
	VERTICAL,
	NONE
}
