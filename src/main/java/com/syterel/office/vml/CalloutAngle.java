/*
 * Callout angle choices, which Callout maps to 30, 45, 60, 90, any and auto.
 */
package com.syterel.office.vml;

public enum CalloutAngle {

	THIRTY_DEGREES, FOURTYFIVE_DEGREES, SIXTY_DEGREES, NINETY_DEGREES, ANY, AUTO, NONE

}
