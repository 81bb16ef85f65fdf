/*
 * Top or bottom placement (m:pos, m:vertJc); NONE writes nothing.
 */
package com.syterel.office.word.math;

public enum TopBottomAlignment
{
	TOP, BOTTOM, NONE
}
