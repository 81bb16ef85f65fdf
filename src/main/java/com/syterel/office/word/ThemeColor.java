/*
 * The theme colours a WordprocessingML colour may refer to (w:themeColor); NONE writes nothing.
 */
package com.syterel.office.word;

public enum ThemeColor
{
	DARK1, LIGHT1, DARK2, LIGHT2, ACCENT1, ACCENT2, ACCENT3, ACCENT4, ACCENT5, ACCENT6, HYPERLINK, FOLLOWED_HYPERLINK, BACKGROUND1, TEXT1, BACKGROUND2, TEXT2, NONE
}
