/*
 * Inset mode choices: automatic, custom, or NONE for unset.
 */
package com.syterel.office.vml;

public enum InsetMode
{
	AUTO,
	CUSTOM,
	NONE
}
