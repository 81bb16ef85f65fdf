/*
 * Lists text strike-through choices: single, double, no strike, or NONE.
 */
package com.syterel.office.drawing;

public enum TextStrikeType
{
	DOUBLE_STRIKE,
	NO_STRIKE,
	SINGLE_STRIKE,
	NONE
}
