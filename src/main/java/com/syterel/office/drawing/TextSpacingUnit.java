/*
 * Tells TextSpacing whether its value is a percentage or points.
 */
package com.syterel.office.drawing;

public enum TextSpacingUnit 
{
	PERCENT,
	POINT
}
