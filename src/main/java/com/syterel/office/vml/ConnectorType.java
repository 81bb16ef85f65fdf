/*
 * Connector line shapes, with NONE as the fourth constant.
 */
package com.syterel.office.vml;

public enum ConnectorType {

	CURVED, ELBOW, STRAIGHT, NONE

}
