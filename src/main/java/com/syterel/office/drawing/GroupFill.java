/*
 * The DrawingML grpFill element: the object takes the fill of the group it is in.
 */
package com.syterel.office.drawing;

public class GroupFill implements IFill
{
	@Override
	public GroupFill clone()
	{
		return new GroupFill();
	}

	@Override
	public String toString()
	{
		return "<a:grpFill/>";
	}
}
