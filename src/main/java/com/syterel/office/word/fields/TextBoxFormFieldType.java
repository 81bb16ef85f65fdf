/*
 * The kinds of text box form field (w:textInput/w:type); NONE writes nothing.
 */
package com.syterel.office.word.fields;

public enum TextBoxFormFieldType
{
	REGULAR, NUMBER, DATE, CURRENT_TIME, CURRENT_DATE, CALCULATED, NONE
}
