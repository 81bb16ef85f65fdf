/*
 * How a delimiter grows around its content (m:shp); NONE writes nothing.
 */
package com.syterel.office.word.math;

public enum DelimiterShape
{
	CENTERED, MATCH, NONE
}
