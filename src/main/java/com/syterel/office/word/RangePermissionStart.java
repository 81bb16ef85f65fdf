/*
 * The start of a range that given editors may change (w:permStart): the editor group or single
 * editor and, in a table, the first and last column. A column below zero is not written.
 */
package com.syterel.office.word;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

public class RangePermissionStart extends MarkupRange
{
	private String editorGroup;
	private String editor;
	private int firstColumn = -1;
	private int lastColumn = -1;

	public RangePermissionStart()
	{

	}

	public RangePermissionStart(InternalXMLStreamReader reader) throws XMLStreamException
	{
		editorGroup = reader.get().getAttributeValue(Util.W, "edGrp");
		editor = reader.get().getAttributeValue(Util.W, "ed");
		String firstColumnValue = reader.get().getAttributeValue(Util.W, "colFirst");
		String lastColumnValue = reader.get().getAttributeValue(Util.W, "colLast");

		if (firstColumnValue != null && firstColumnValue.length() > 0)
		{
			firstColumn = Integer.parseInt(firstColumnValue);
		}

		if (lastColumnValue != null && lastColumnValue.length() > 0)
		{
			lastColumn = Integer.parseInt(lastColumnValue);
		}

		read(reader, "permStart");
	}

	public RangePermissionStart clone()
	{
		RangePermissionStart copy = copyTo(new RangePermissionStart());
		copy.editorGroup = this.editorGroup;
		copy.editor = this.editor;
		copy.firstColumn = this.firstColumn;
		copy.lastColumn = this.lastColumn;
		return copy;
	}

	public String toString()
	{
		String attributes = "";

		if (editorGroup != null)
		{
			attributes += " w:edGrp=\"" + Util.encodeEscapeCharacters(editorGroup) + "\"";
		}

		if (editor != null)
		{
			attributes += " w:ed=\"" + Util.encodeEscapeCharacters(editor) + "\"";
		}

		if (firstColumn >= 0)
		{
			attributes += " w:colFirst=\"" + firstColumn + "\"";
		}

		if (lastColumn >= 0)
		{
			attributes += " w:colLast=\"" + lastColumn + "\"";
		}

		return toString("permStart", attributes);
	}
}
