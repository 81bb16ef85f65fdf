/*
 * The base of the DrawingML rectangles given by their edges' offsets from a bounding box's edges,
 * in thousandths of a percent (fillRect, fillToRect, srcRect, tileRect). Integer.MIN_VALUE marks
 * an offset that is not set; negative offsets are kept.
 */
package com.syterel.office.drawing;

public abstract class RelativeRectangle
{
	protected int topOffset = Integer.MIN_VALUE;
	protected int leftOffset = Integer.MIN_VALUE;
	protected int bottomOffset = Integer.MIN_VALUE;
	protected int rightOffset = Integer.MIN_VALUE;

	public int getTopOffset()
	{
		return topOffset;
	}

	public void setTopOffset(int value)
	{
		topOffset = value;
	}

	public int getLeftOffset()
	{
		return leftOffset;
	}

	public void setLeftOffset(int value)
	{
		leftOffset = value;
	}

	public int getBottomOffset()
	{
		return bottomOffset;
	}

	public void setBottomOffset(int value)
	{
		bottomOffset = value;
	}

	public int getRightOffset()
	{
		return rightOffset;
	}

	public void setRightOffset(int value)
	{
		rightOffset = value;
	}
}
