/*
 * A smart tag around run content (w:smartTag), as CustomMarkupRun holds it.
 */
package com.syterel.office.word.customMarkup;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class SmartTag extends CustomMarkupRun
{
	public SmartTag()
	{
		super("smartTag");
	}

	public SmartTag(InternalXMLStreamReader reader) throws XMLStreamException
	{
		this();
		read(reader);
	}

	@Override
	public SmartTag clone()
	{
		return copyTo(new SmartTag());
	}
}
