/*
 * Lists tab stop alignments: center, decimal, left, right, or NONE.
 */
package com.syterel.office.drawing;

public enum TextTabAlignmentType
{
	CENTER,
	DECIMAL,
	LEFT,
	RIGHT,
	NONE
}
