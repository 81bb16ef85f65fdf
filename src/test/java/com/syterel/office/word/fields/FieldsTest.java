/*
 * Tests how Field.parse turns field code text into the subclass named by its first word, how each
 * field writes its code back, and how FormFieldProperties reads and writes ffData. Field round
 * trips are not always literal: a format argument without spaces loses its quotes, switches come
 * out in a fixed order whatever the input order, and a "\\* MERGEFORMAT" switch is dropped. The
 * casts on Field.parse results make a wrong class fail the test with a ClassCastException. Form
 * field data is checked for exact round trips of three kinds (check box, drop-down list, text
 * input) and for the short form used when writing on/off values.
 */
package com.syterel.office.word.fields;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.syterel.office.ExtendedBoolean;
import com.syterel.office.TestXml;

import org.junit.Test;

public class FieldsTest
{
	/**
	 * The spacing before "/>" differs from element to element, and the exact-match assertions
	 * below expect it to be written back as read.
	 */
	private static final String CHECK_BOX = "<w:ffData><w:name w:val=\"Check1\" /><w:enabled/><w:calcOnExit w:val=\"0\"/>"
			+ "<w:helpText w:type=\"text\" w:val=\"Tick &amp; go\"/><w:statusText w:type=\"autoText\" w:val=\"Sign\"/>"
			+ "<w:checkBox><w:size w:val=\"20\" /><w:default/><w:checked w:val=\"0\"/></w:checkBox></w:ffData>";
	/**
	 * The second entry holds escaped angle brackets; it is read as "Blue <b>" and must be escaped
	 * again on write.
	 */
	private static final String DROP_DOWN = "<w:ffData><w:name w:val=\"Color\" /><w:entryMacro w:val=\"In\" /><w:exitMacro w:val=\"Out\" />"
			+ "<w:ddList><w:result w:val=\"1\" /><w:default w:val=\"0\" /><w:listEntry w:val=\"Red\" /><w:listEntry w:val=\"Blue &lt;b&gt;\" /></w:ddList></w:ffData>";
	private static final String TEXT_BOX = "<w:ffData><w:name w:val=\"Text1\" /><w:statusText w:val=\"Type a date\"/>"
			+ "<w:textInput><w:type w:val=\"currentDate\" /><w:default w:val=\"today\" /><w:maxLength w:val=\"10\" /><w:format w:val=\"dd/MM/yyyy\" /></w:textInput></w:ffData>";

	/**
	 * Parses an ffData fragment rooted at its own element.
	 */
	private static FormFieldProperties read(String ffData) throws Exception
	{
		return new FormFieldProperties(TestXml.at(ffData, "ffData"));
	}

	@Test
	public void readsFieldCodesIntoTheirClassesAndWritesThemBack()
	{
		Title title = (Title) Field.parse("TITLE \"Annual report\" \\* Upper");
		MergeField mergeField = (MergeField) Field.parse("MERGEFIELD \"First Name\"");
		PageReference pageReference = (PageReference) Field.parse("PAGEREF _Toc1 \\h");
		SaveDate saveDate = (SaveDate) Field.parse("SAVEDATE \\@ \"dd/MM/yyyy\"");
		Time time = (Time) Field.parse("TIME \\@ \"HH:mm\"");

		assertEquals("Annual report", title.getValue());
		assertTrue(title.isUpper());
		assertEquals("TITLE \"Annual report\" \\* Upper", title.toString());
		assertEquals("First Name", mergeField.getName());
		assertEquals("MERGEFIELD \"First Name\"", mergeField.toString());
		assertEquals("_Toc1", pageReference.getValue());
		// A cloned page reference writes the same code, switch included.
		assertEquals("PAGEREF _Toc1 \\h", pageReference.clone().toString());
		assertEquals("dd/MM/yyyy", saveDate.getFormat());
		// The format was quoted in the input but has no space, so it is written unquoted; compare
		// PRINTDATE below, where "d MMMM yyyy" contains spaces and stays quoted.
		assertEquals("SAVEDATE \\@ dd/MM/yyyy", saveDate.toString());
		assertEquals("HH:mm", time.getFormat());
		assertEquals("TIME \\@ HH:mm", time.toString());
	}

	@Test
	public void fieldsBuiltInCodeWriteTheirCodes()
	{
		Subject subject = new Subject();
		// The value holds a space and two quotes, so the written code wraps it in quotes and
		// escapes each inner quote with a backslash.
		subject.setValue("Q3 \"draft\"");
		subject.setFirstCap(true);
		PrintDate printDate = new PrintDate();
		printDate.setFormat("d MMMM yyyy");
		printDate.setSakaEraCalendar(true);
		TableOfContentsEntry entry = new TableOfContentsEntry();
		entry.setType("A");
		entry.setLevel(2);
		entry.setOmitPageNumber(true);

		assertEquals("SUBJECT \"Q3 \\\"draft\\\"\" \\* FirstCap", subject.toString());
		assertEquals("PRINTDATE \\@ \"d MMMM yyyy\" \\s", printDate.toString());
		// The TC switches come out as \f with its type, \l with its level, then \n.
		assertEquals("TC \\f A \\l 2 \\n", entry.toString());
		assertEquals("USERINITIALS", new UserInitials().toString());
	}

	@Test
	public void readsFormFieldPropertiesAndWritesBackTheSameFormFieldData() throws Exception
	{
		// Each fixture is checked twice, once as read and once through a clone.
		for (String ffData : new String[] { CHECK_BOX, DROP_DOWN, TEXT_BOX })
		{
			FormFieldProperties properties = read(ffData);

			assertEquals(ffData, properties.toString());
			assertEquals(ffData, properties.clone().toString());
		}

		// A checked value of "0" maps to ExtendedBoolean.OFF.
		assertEquals(ExtendedBoolean.OFF, read(CHECK_BOX).getCheckBoxFormFieldProperties().getChecked());
		assertEquals("Blue <b>", read(DROP_DOWN).getDropDownListFormFieldProperties().getEntries().get(1));
		// The statusText type attribute "autoText" maps to InfoTextType.AUTO_TEXT.
		assertEquals(InfoTextType.AUTO_TEXT, read(CHECK_BOX).getStatusText().getType());
	}

	@Test
	public void theFirstWordNamesTheClass()
	{
		// A leading space is skipped and a lowercase name still matches. "TITLES" is not taken as
		// TITLE, and an unknown name such as DATE or a null code gives null.
		assertTrue(Field.parse(" TOC \\o") instanceof TableOfContents);
		assertTrue(Field.parse("TC") instanceof TableOfContentsEntry);
		assertTrue(Field.parse("template") instanceof Template);
		assertTrue(Field.parse("LASTSAVEDBY \\* Lower") instanceof LastSavedBy);
		assertNull(Field.parse("TITLES x"));
		assertNull(Field.parse("DATE"));
		assertNull(Field.parse(null));
	}

	@Test
	public void readsTheSwitches()
	{
		assertTrue(((Keywords) Field.parse("KEYWORDS x \\* Caps")).isCaps());
		assertTrue(((UserAddress) Field.parse("USERADDRESS \\* Lower")).isLower());
		// MERGEFORMAT is a "\\*" switch but not Upper; the next line shows Caps is still found
		// when MERGEFORMAT follows it.
		assertFalse(((Title) Field.parse("TITLE x \\* MERGEFORMAT")).isUpper());
		assertTrue(((Title) Field.parse("TITLE x \\* Caps \\* MERGEFORMAT")).isCaps());
		assertEquals("SAVEDATE \\@ \"d MMM\" \\h", Field.parse("SAVEDATE \\@ \"d MMM\" \\h \\* MERGEFORMAT").toString());
		assertEquals("PRINTDATE \\@ yyyy \\s", Field.parse("PRINTDATE \\@ yyyy \\s").toString());
		// Whatever order the input uses, the date format comes first and \s after it; SAVEDATE
		// puts \h after the format, and PAGEREF writes \h before \p.
		assertEquals("PRINTDATE \\@ yyyy \\s", Field.parse("PRINTDATE \\s \\@ yyyy").toString());
		assertEquals("SAVEDATE \\@ \"d MMM\" \\h", Field.parse("SAVEDATE \\h \\@ \"d MMM\"").toString());
		assertEquals("TIME \\@ HH:mm", Field.parse("TIME \\@ HH:mm \\* MERGEFORMAT").toString());
		assertEquals("PAGEREF _Toc2 \\h \\p", Field.parse("PAGEREF _Toc2 \\p \\h").toString());
		assertEquals("_Toc3", ((PageReference) Field.parse("PAGEREF _Toc3")).getValue());
		assertTrue(((TableOfContentsEntry) Field.parse("TC \\n")).isOmitPageNumber());
		// The \o argument stays quoted here although "1-3" has no space.
		assertEquals("TOC \\h \\o \"1-3\"", Field.parse("TOC \\h \\o \"1-3\"").toString());
		assertEquals("TEMPLATE \\p", Field.parse("TEMPLATE \\p").toString());
	}

	@Test
	public void quotesArgumentsWithSpacesAndEscapesBackslashesAndQuotes()
	{
		// As a field code this reads USERADDRESS "C:\\Docs \"A\" x"; reading turns each \\ into \
		// and each \" into ", and writing reverses both.
		UserAddress address = (UserAddress) Field.parse("USERADDRESS \"C:\\\\Docs \\\"A\\\" x\"");
		MergeField mergeField = (MergeField) Field.parse("MERGEFIELD Name \\* MERGEFORMAT");

		assertEquals("C:\\Docs \"A\" x", address.getValue());
		assertEquals("USERADDRESS \"C:\\\\Docs \\\"A\\\" x\"", address.toString());
		assertEquals("Name", mergeField.getName());
		assertEquals("MERGEFIELD Name", mergeField.toString());
		// Backslash escapes are also undone in an argument that is not quoted.
		assertEquals("x\"y", ((Keywords) Field.parse("KEYWORDS x\\\"y")).getValue());
	}

	@Test
	public void writesOneKindOfFormFieldAndOnOffValuesInTheirShortForm() throws Exception
	{
		// Both a check box and a text input are given, but only the check box is written. Off
		// values written as "false" or "off" come out as "0", and sizeAuto with "1" comes out
		// bare.
		FormFieldProperties properties = read("<w:ffData><w:enabled w:val=\"false\"/><w:checkBox><w:sizeAuto w:val=\"1\"/><w:checked w:val=\"off\"/></w:checkBox>"
				+ "<w:textInput><w:maxLength w:val=\"5\"/></w:textInput></w:ffData>");

		assertEquals("<w:ffData><w:enabled w:val=\"0\"/><w:checkBox><w:sizeAuto/><w:checked w:val=\"0\"/></w:checkBox></w:ffData>", properties.toString());
		// The output of a default instance is something isEmpty accepts.
		assertTrue(FormFieldProperties.isEmpty(new FormFieldProperties().toString()));
	}
}
