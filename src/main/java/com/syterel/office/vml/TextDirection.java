/*
 * Enumerates two text directions, plus NONE as a separate value.
 */
package com.syterel.office.vml;

public enum TextDirection {
	LEFT_TO_RIGHT,  RIGHT_TO_LEFT, NONE
}
