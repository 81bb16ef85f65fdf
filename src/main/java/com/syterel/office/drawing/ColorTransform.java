/*
 * The base of the DrawingML colour transforms (alpha, lumMod, tint, shade, ...) that a colour
 * applies to itself in the order of its colorTransforms list. Each writes its own element in
 * toString; clone copies one, and the subclasses whose fields are all values keep this clone.
 */
package com.syterel.office.drawing;

public abstract class ColorTransform implements Cloneable
{
	@Override
	public ColorTransform clone()
	{
		try
		{
			return (ColorTransform) super.clone();
		}
		catch (CloneNotSupportedException e)
		{
			throw new AssertionError(e);
		}
	}
}
