/*
 * The DrawingML inv colour transform, an empty element: the colour's inverse.
 */
package com.syterel.office.drawing;

public class Inverse extends ColorTransform
{
	@Override
	public String toString()
	{
		return "<a:inv/>";
	}
}
