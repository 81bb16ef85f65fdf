/*
 * The ways a fraction is drawn (m:type); NONE writes nothing.
 */
package com.syterel.office.word.math;

public enum FractionType
{
	BAR, SKEWED, LINEAR, NO_BAR, NONE
}
