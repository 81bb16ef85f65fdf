/*
 * The start of a range that given editors may change (w:permStart): the editor group or single
 * editor; the columns and the rest are MarkupRange's.
 */
package com.syterel.office.word;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

public class RangePermissionStart extends MarkupRange
{
	private String editorGroup;
	private String editor;

	public RangePermissionStart()
	{

	}

	public RangePermissionStart(InternalXMLStreamReader reader) throws XMLStreamException
	{
		editorGroup = reader.get().getAttributeValue(Util.W, "edGrp");
		editor = reader.get().getAttributeValue(Util.W, "ed");

		read(reader, "permStart");
	}

	public RangePermissionStart clone()
	{
		RangePermissionStart copy = copyTo(new RangePermissionStart());
		copy.editorGroup = this.editorGroup;
		copy.editor = this.editor;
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

		return toString("permStart", attributes);
	}
}
