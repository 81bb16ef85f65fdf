/*
 * Dropdown style constants, with NONE as the last of four.
 */
package com.syterel.office.vml;

public enum DropdownStyle {

	COMBO, COMBO_EDIT, SIMPLE, NONE

}
