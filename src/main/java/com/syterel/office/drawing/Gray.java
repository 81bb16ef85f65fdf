/*
 * The DrawingML gray colour transform, an empty element: the colour's grayscale.
 */
package com.syterel.office.drawing;

public class Gray extends ColorTransform
{
	@Override
	public String toString()
	{
		return "<a:gray/>";
	}
}
