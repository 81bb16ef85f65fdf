/*
 * Units a Unit value can carry; ENGLISH_METRIC_UNIT is the default.
 */
package com.syterel.office;

public enum UnitType
{
	CENTIMETER, MILLIMETER, PIXEL, INCH, POINT, PERCENTAGE, PICA, EM, EX, ENGLISH_METRIC_UNIT
}
