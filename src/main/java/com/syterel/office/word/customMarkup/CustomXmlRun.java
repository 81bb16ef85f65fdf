/*
 * Custom XML markup around run content (w:customXml), as CustomMarkupRun holds it.
 */
package com.syterel.office.word.customMarkup;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class CustomXmlRun extends CustomMarkupRun
{
	public CustomXmlRun()
	{
		super("customXml");
	}

	public CustomXmlRun(InternalXMLStreamReader reader) throws XMLStreamException
	{
		this();
		read(reader);
	}

	@Override
	public CustomXmlRun clone()
	{
		return copyTo(new CustomXmlRun());
	}
}
