/*
 * Whether a form field's help or status text is the text itself or an AutoText entry's name (w:type); NONE writes nothing.
 */
package com.syterel.office.word.fields;

public enum InfoTextType
{
	TEXT, AUTO_TEXT, NONE
}
