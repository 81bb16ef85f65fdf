/*
 * The DrawingML endParaRPr element: the properties of a paragraph's end, which text typed at the
 * end of the paragraph takes.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class EndParagraphTextRunProperties extends TextRunProperties
{
	public EndParagraphTextRunProperties()
	{
		super("endParaRPr");
	}

	EndParagraphTextRunProperties(InternalXMLStreamReader reader) throws XMLStreamException
	{
		super("endParaRPr", reader);
	}

	@Override
	public EndParagraphTextRunProperties clone()
	{
		return copyTo(new EndParagraphTextRunProperties());
	}
}
