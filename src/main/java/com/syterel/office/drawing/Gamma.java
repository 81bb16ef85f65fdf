/*
 * The DrawingML gamma colour transform, an empty element: the colour's gamma shift, from linear
 * to sRGB values.
 */
package com.syterel.office.drawing;

public class Gamma extends ColorTransform
{
	@Override
	public String toString()
	{
		return "<a:gamma/>";
	}
}
