/*
 * Callout shape kinds, which Callout writes as rectangle, roundedrectangle, oval and cloud.
 */
package com.syterel.office.vml;

public enum CalloutType {

	RECTANGLE, ROUNDED_RECTANGLE, OVAL, CLOUD, NONE

}
