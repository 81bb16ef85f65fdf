package com.syterel.office;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UnitTest
{
	@Test
	public void readsConvertsAndWritesUnits()
	{
		assertEquals(152400, new Unit("12pt").toEnglishMetricUnit());
		assertEquals("12.0pt", new Unit("12pt").toString());
		assertEquals(900000, new Unit("2.5cm").toEnglishMetricUnit());
		assertEquals("2.5cm", new Unit("2.5cm").clone().toString());
		assertEquals(UnitType.PERCENTAGE, new Unit("50%").getType());
		assertEquals("50.0%", new Unit("50%").toString());
		assertEquals("auto", new Unit("auto").toString());
		assertEquals("914400.0", new Unit("914400").toString());
	}

	@Test
	public void convertsEachLengthToEnglishMetricUnits()
	{
		assertEquals(914400, new Unit("1in").toEnglishMetricUnit());
		assertEquals(36000, new Unit("1mm").toEnglishMetricUnit());
		assertEquals(9525, new Unit("1px").toEnglishMetricUnit());
		assertEquals(457200, new Unit("3pc").toEnglishMetricUnit());
		assertEquals(0, new Unit("2em").toEnglishMetricUnit());
	}

	@Test(expected = NumberFormatException.class)
	public void refusesAValueThatIsNoNumber()
	{
		new Unit("wide");
	}
}
