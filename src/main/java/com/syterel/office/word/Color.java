/*
 * A WordprocessingML colour value (w:color): six hexadecimal digits such as "FF0000", or "auto".
 */
package com.syterel.office.word;

public class Color
{
	private String value;

	public Color(String value)
	{
		this.value = value;
	}

	public Color clone()
	{
		return new Color(value);
	}

	public String toString()
	{
		return value;
	}
}
