/*
 * Three color mode choices, NONE among them.
 */
package com.syterel.office.vml;

public enum ColorMode {

	AUTO, CUSTOM, NONE

}
