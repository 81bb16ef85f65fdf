/*
 * The DrawingML cs element: the font of complex script text.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class ComplexScriptFont extends TextFont
{
	public ComplexScriptFont()
	{
		super("cs");
	}

	public ComplexScriptFont(InternalXMLStreamReader reader) throws XMLStreamException
	{
		super("cs", reader);
	}

	@Override
	public ComplexScriptFont clone()
	{
		return copyTo(new ComplexScriptFont());
	}
}
