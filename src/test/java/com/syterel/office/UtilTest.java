package com.syterel.office;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class UtilTest
{
	@Test
	public void escapesTheCharactersThatEndAnAttribute()
	{
		assertEquals("a &amp; b &lt;c&gt; &quot;d&quot; &apos;e&apos;", Util.encodeEscapeCharacters("a & b <c> \"d\" 'e'"));
	}

	@Test
	public void trimsTheGivenCharactersFromBothEnds()
	{
		assertEquals("First Name", Util.trim("\"First Name\"", "\""));
		assertEquals("media/a.png", Util.trim(Util.trim("../media/a.png", "."), "/"));
		assertEquals("", Util.trim("\"\"", "\""));
	}

	@Test
	public void readsAndWritesTheDateFormat()
	{
		assertEquals("2024-03-05T10:20:30Z", Util.toLocalTime(Util.parseDate("2024-03-05T10:20:30Z")));
		assertEquals("2024-03-05T08:20:30Z", Util.toLocalTime(Util.parseDate("2024-03-05T10:20:30+02:00")));
		assertEquals("2024-03-05T00:00:00Z", Util.toLocalTime(Util.parseDate("2024-03-05")));
		assertNull(Util.parseDate("5 March"));
		assertNull(Util.parseDate("2024-03-05Tlate"));
	}

	@Test
	public void readsOnOffAndReplacesFileNameCharacters()
	{
		assertFalse(EnumUtil.parseOnOff("off"));
		assertFalse(EnumUtil.parseOnOff("0"));
		assertTrue(EnumUtil.parseOnOff("on"));
		assertEquals("media/my_picture_1_.png", Util.replaceFileNameEscapeCharacters("media/my picture(1).png"));
	}
}
