/*
 * Four check box state constants, the last of them NONE.
 */
package com.syterel.office.vml;

public enum CheckBoxState {

	UNCHECKED, CHECKED, MIXED_SELECTION, NONE

}
