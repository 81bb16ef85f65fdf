/*
 * The base of the w10 borders of a shape (BottomBorder, LeftBorder): the line style, the width,
 * written only when zero or more, and whether the border has a shadow.
 */
package com.syterel.office.vml;

public abstract class Border
{
	private boolean shadow;
	private BorderType type = BorderType.NONE;
	private int width = -1;

	public boolean hasShadow()
	{
		return shadow;
	}

	public void setShadow(boolean shadow)
	{
		this.shadow = shadow;
	}

	public BorderType getType()
	{
		return type;
	}

	public void setType(BorderType type)
	{
		this.type = type;
	}

	public int getWidth()
	{
		return width;
	}

	public void setWidth(int width)
	{
		this.width = width;
	}

	@Override
	public abstract Border clone();
}
