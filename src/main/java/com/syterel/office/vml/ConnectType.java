/*
 * Four connect type constants, the last of them NONE.
 */
package com.syterel.office.vml;

public enum ConnectType {

	CUSTOM, FOUR, EDIT_POINT, NONE

}
