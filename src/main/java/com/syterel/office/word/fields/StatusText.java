/*
 * The text a form field shows in the status bar (w:statusText): the text itself, or with w:type
 * autoText the name of the AutoText entry that holds it. It holds what w:helpText holds.
 */
package com.syterel.office.word.fields;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class StatusText extends HelpText
{
	public StatusText()
	{

	}

	StatusText(InternalXMLStreamReader xmlStreamReader) throws XMLStreamException
	{
		super(xmlStreamReader);
	}

	@Override
	String localName()
	{
		return "statusText";
	}

	@Override
	public StatusText clone()
	{
		StatusText statusText = new StatusText();
		statusText.setType(getType());
		statusText.setValue(getValue());
		return statusText;
	}
}
