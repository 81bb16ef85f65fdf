/*
 * Lists text alignment options as constants, including a NONE member.
 */
package com.syterel.office.drawing;

public enum TextAlignmentType {

	CENTER, DISTRIBUTED, JUSTIFIED, JUSTIFIED_LOW, LEFT, RIGHT, THAI_DISTRIBUTED, NONE

}
