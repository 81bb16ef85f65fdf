/*
 * The compression state a blip's image was saved for (ST_BlipCompression: email, screen, print,
 * hqprint); NONE, the default, writes no cstate.
 */
package com.syterel.office.drawing;

public enum BlipCompressionType
{
	EMAIL,
	SCREEN,
	PRINT,
	HIGH_QUALITY_PRINT,
	NONE
}
