/*
 * The base of a WordprocessingML border (w:left and its siblings): line style, width in eighths
 * of a point, spacing in points, colour, theme colour with its shade and tint, and the frame and
 * shadow effects. Numbers below zero, a null colour, ThemeColor.NONE and ExtendedBoolean.FALSE are
 * not written.
 */
package com.syterel.office.word;

import com.syterel.office.ExtendedBoolean;

public abstract class Border
{
	protected StandardBorderStyle style = StandardBorderStyle.NONE;
	protected int width = -1;
	protected int space = -1;
	protected Color color;
	protected ThemeColor themeColor = ThemeColor.NONE;
	protected int themeShade = -1;
	protected int themeTint = -1;
	protected ExtendedBoolean frameEffect = ExtendedBoolean.FALSE;
	protected ExtendedBoolean shadow = ExtendedBoolean.FALSE;
}
