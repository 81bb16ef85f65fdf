/*
 * Reads the values of the chart and chart drawing markup.
 */
package com.syterel.office.charts;

import com.syterel.office.drawing.DrawingEnumUtil;

public class ChartsEnumUtil
{
	/**
	 * An xsd:boolean: "true" and "1" are true.
	 */
	public static boolean parseBoolean(String value)
	{
		return DrawingEnumUtil.parseBoolean(value);
	}
}
