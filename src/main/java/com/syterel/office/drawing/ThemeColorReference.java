/*
 * Names theme color slots: six accents, dark, light, two hyperlink kinds, NONE.
 */
package com.syterel.office.drawing;

public enum ThemeColorReference 
{
	ACCENT_1,
	ACCENT_2,
	ACCENT_3,
	ACCENT_4,
	ACCENT_5,
	ACCENT_6,
	DARK_1,
	DARK_2,
	FOLLOWED_HYPERLINK,
	HYPERLINK,
	LIGHT_1,
	LIGHT_2,
	NONE
}
