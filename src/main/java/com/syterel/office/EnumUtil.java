/*
 * Reads and writes the values shared by all the office formats: on/off switches and the unit
 * suffixes of Unit.
 */
package com.syterel.office;

public class EnumUtil
{
	/**
	 * "false", "off" and "0" are off; any other value, such as "true", "on" or "1", is on.
	 */
	public static boolean parseOnOff(String value)
	{
		return !(value.equals("false") || value.equals("off") || value.equals("0"));
	}

	public static String formatUnitType(UnitType type)
	{
		switch (type)
		{
			case CENTIMETER:
				return "cm";
			case MILLIMETER:
				return "mm";
			case PIXEL:
				return "px";
			case INCH:
				return "in";
			case POINT:
				return "pt";
			case PERCENTAGE:
				return "%";
			case PICA:
				return "pc";
			case EM:
				return "em";
			case EX:
				return "ex";
			default:
				return "";
		}
	}
}
