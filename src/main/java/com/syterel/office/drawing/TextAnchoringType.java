/*
 * Lists text anchoring positions as constants, including a NONE member.
 */
package com.syterel.office.drawing;

public enum TextAnchoringType {

	BOTTOM, CENTER, DISTRIBUTED, JUSTIFIED, TOP, NONE

}
