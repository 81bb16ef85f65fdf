/*
 * How an editor treats a VML extension (the v:ext attribute), or NONE when unset.
 */
package com.syterel.office.vml;

public enum ExtensionHandlingBehavior
{
	VIEW,
	EDIT,
	BACKWARD_COMPATIBLE,
	NONE
}
