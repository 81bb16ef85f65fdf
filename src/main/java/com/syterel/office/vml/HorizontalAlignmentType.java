/*
 * Horizontal alignment choices: center, left, right, or NONE for unset.
 */
package com.syterel.office.vml;

public enum HorizontalAlignmentType
{
	CENTER,
	LEFT,
	RIGHT,
	NONE
}
