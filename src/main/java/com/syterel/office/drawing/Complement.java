/*
 * The DrawingML comp colour transform, an empty element: the colour's complement.
 */
package com.syterel.office.drawing;

public class Complement extends ColorTransform
{
	@Override
	public String toString()
	{
		return "<a:comp/>";
	}
}
