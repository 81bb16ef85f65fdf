/*
 * Lists text wrapping choices: square, or NONE as the other.
 */
package com.syterel.office.drawing;

public enum TextWrappingType
{
	SQUARE,
	NONE
}
