/*
 * Holds a size as a number plus a UnitType, read from strings such as "12pt", "50%" or "auto", or
 * from a bare number taken as English Metric Units. toEnglishMetricUnit turns lengths into whole
 * EMU values. toString writes "auto" for a unit read from "auto", and otherwise the number
 * followed by the suffix that EnumUtil gives for the type.
 */
package com.syterel.office;

public class Unit 
{
	/**
	 * Applies to the no-argument constructor and to strings that carry no recognized suffix.
	 */
	private UnitType type = UnitType.ENGLISH_METRIC_UNIT;
	private double value;
	/**
	 * Set only by the string "auto" and copied by clone; value stays 0 and type stays the default
	 * in that case.
	 */
	private boolean auto;
	
	
	
	public Unit()
	{
		
	}
	
	public Unit(double value, UnitType type) {
		this.value = value;
		this.type = type;
	}
	
	/**
	 * A null string leaves the defaults: 0 in English Metric Units.
	 */
	public Unit(String value) {
		if (value != null) {
			if (value.equals("auto")) {
				auto = true;
				return;
			}
			
			// Suffixes are searched anywhere after the first character, in this fixed order, and
			// the first one found decides the type. Then the last two characters are cut off.
			// Example: "12.5pt" gives 12.5 POINT. A remainder that is not a number makes
			// Double.parseDouble throw NumberFormatException.
			if (value.indexOf("pt") > 0) {
				String s = value.substring(0, value.length() - 2);

				if (s.length() > 0) {
					this.value = Double.parseDouble(s);
					this.type = UnitType.POINT;
					return;
				}
			} else if (value.indexOf("in") > 0) {
				String s = value.substring(0, value.length() - 2);

				if (s.length() > 0) {
					this.value = Double.parseDouble(s);
					this.type = UnitType.INCH;
					return;
				}
			} else if (value.indexOf("px") > 0) {
				String s = value.substring(0, value.length() - 2);

				if (s.length() > 0) {
					this.value = Double.parseDouble(s);
					this.type = UnitType.PIXEL;
					return;
				}

			} else if (value.indexOf("%") > 0) {
				// Only one character is cut here, so "50%" gives 50 PERCENTAGE.
				String s = value.substring(0, value.length() - 1);

				if (s.length() > 0) {
					this.value = Double.parseDouble(s);
					this.type = UnitType.PERCENTAGE;
					return;
				}

			} else if (value.indexOf("cm") > 0) {
				String s = value.substring(0, value.length() - 2);

				if (s.length() > 0) {
					this.value = Double.parseDouble(s);
					this.type = UnitType.CENTIMETER;
					return;
				}
			} else if (value.indexOf("mm") > 0) {
				String s = value.substring(0, value.length() - 2);

				if (s.length() > 0) {
					this.value = Double.parseDouble(s);
					this.type = UnitType.MILLIMETER;
					return;
				}
			} else if (value.indexOf("pc") > 0) {
				String s = value.substring(0, value.length() - 2);

				if (s.length() > 0) {
					this.value = Double.parseDouble(s);
					this.type = UnitType.PICA;
					return;
				}
			} else if (value.indexOf("em") > 0) {
				String s = value.substring(0, value.length() - 2);

				if (s.length() > 0) {
					this.value = Double.parseDouble(s);
					this.type = UnitType.EM;
					return;
				}
			} else if (value.indexOf("ex") > 0) {
				String s = value.substring(0, value.length() - 2);

				if (s.length() > 0) {
					this.value = Double.parseDouble(s);
					this.type = UnitType.EX;
					return;
				}
			} else {
				// With no suffix the whole string must be a number, so "914400" stays 914400 in
				// English Metric Units.
				this.value = Double.parseDouble(value);
				this.type = UnitType.ENGLISH_METRIC_UNIT;
				return;
			}
		}
	}
	
	/**
	 * Multiplies by a fixed factor per type, and the cast truncates toward zero. Example: 1.5
	 * POINT gives 1.5*12700 = 19050, and 3 PICA (12 points each) gives 3*12700*12 = 457200.
	 * PERCENTAGE, EM and EX match no branch and return 0, and the auto flag is ignored.
	 */
	public long toEnglishMetricUnit() {
		if (type == UnitType.ENGLISH_METRIC_UNIT) {
			return (long) value;
		} else if (type == UnitType.PIXEL) {
			return (long) (value * 9525);
		} else if (type == UnitType.POINT) {
			return (long) (value * 12700);
		} else if (type == UnitType.INCH) {
			return (long) (value * 914400);
		} else if (type == UnitType.MILLIMETER) {
			return (long) (value * 36000);
		} else if (type == UnitType.CENTIMETER) {
			return (long) (value * 360000);
		} else if (type == UnitType.PICA) {
			return (long) (value * 12700 * 12);
		}

		return 0;
	}
	
	public Unit clone() 
	{
		Unit unit = new Unit();
		
		unit.auto = this.auto;
		unit.type = this.type;
		unit.value = this.value;
		
		return unit;
	}
	
	public String toString()
	{
		// Double.toString always prints a decimal part, so 12 POINT starts with "12.0"; a unit read
		// from "auto" is written back as "auto".
		if (auto)
		{
			return "auto";
		}

		return Double.toString(value) + EnumUtil.formatUnitType(type);
	}
	
	public double getValue()
	{
		return value;
	}
	
	public void setValue(double value)
	{
		this.value = value;
	}
	
	public UnitType getType()
	{
		return type;
	}
	
	public void setType(UnitType type)
	{
		this.type = type;
	}

}
