/*
 * The DrawingML noFill element: the object is not filled.
 */
package com.syterel.office.drawing;

public class NoFill implements IFill
{
	@Override
	public NoFill clone()
	{
		return new NoFill();
	}

	@Override
	public String toString()
	{
		return "<a:noFill/>";
	}
}
