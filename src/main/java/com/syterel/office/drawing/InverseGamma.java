/*
 * The DrawingML invGamma colour transform, an empty element: the colour's inverse gamma shift,
 * from sRGB to linear values.
 */
package com.syterel.office.drawing;

public class InverseGamma extends ColorTransform
{
	@Override
	public String toString()
	{
		return "<a:invGamma/>";
	}
}
