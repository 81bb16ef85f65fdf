/*
 * Enumerates four text layout flows, plus NONE as a separate value.
 */
package com.syterel.office.vml;

public enum TextLayoutFlow {
	HORIZONTAL,  VERTICAL, VERTICAL_IDEOGRAPHIC, HORIZONTAL_IDEOGRAPHIC, NONE 
}
