/*
 * Lists stroke end cap styles, with NONE meaning no end cap was given.
 */
package com.syterel.office.vml;

public enum StrokeEndCapType
{
	FLAT,
	ROUND,
	SQUARE,
	NONE
}
