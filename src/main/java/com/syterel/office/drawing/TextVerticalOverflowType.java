/*
 * Lists vertical text overflow choices: clip, ellipsis, overflow, or NONE.
 */
package com.syterel.office.drawing;

public enum TextVerticalOverflowType
{
	CLIP,
	ELLIPSIS,
	OVERFLOW,
	NONE
}
