/*
 * Enumerates text decoration kinds, with NONE as a separate value.
 */
package com.syterel.office.vml;

public enum TextDecoration {
	UNDERLINE, OVERLINE, LINE_THROUGH, B_lINK, NONE
}
