/*
 * The vertical justification of an equation array's base (m:baseJc); NONE writes nothing.
 */
package com.syterel.office.word.math;

public enum VerticalJustification
{
	TOP, CENTER, BOTTOM, INLINE, INSIDE, OUTSIDE, NONE
}
