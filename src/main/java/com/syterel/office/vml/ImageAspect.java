/*
 * Aspect choices: at least, at most, ignore ratio, NONE.
 */
package com.syterel.office.vml;

public enum ImageAspect
{
	AT_LEAST,
	AT_MOST,
	IGNORE_ASPECT_RATIO,
	NONE
}
