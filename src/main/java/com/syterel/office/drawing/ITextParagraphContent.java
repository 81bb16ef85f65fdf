/*
 * What a DrawingML text paragraph holds between its properties and its end: a run (r), a line
 * break (br) or a field (fld).
 */
package com.syterel.office.drawing;

public interface ITextParagraphContent
{
	ITextParagraphContent clone();
}
