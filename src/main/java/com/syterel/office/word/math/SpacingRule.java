/*
 * The line spacing rules of an equation array (m:rSpRule, 0 to 4); NONE writes nothing.
 */
package com.syterel.office.word.math;

public enum SpacingRule
{
	SINGLE, ONE_AND_HALF, DOUBLE, EXACTLY, MULTIPLE, NONE
}
