/*
 * The properties of a subscript (m:sSubPr): its control properties, as ControlPropertiesOnly holds
 * them.
 */
package com.syterel.office.word.math;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class SubscriptProperties extends ControlPropertiesOnly
{
	public SubscriptProperties()
	{
		super("sSubPr");
	}

	SubscriptProperties(InternalXMLStreamReader reader) throws XMLStreamException
	{
		this();
		read(reader);
	}

	@Override
	public SubscriptProperties clone()
	{
		return copyTo(new SubscriptProperties());
	}

	static boolean isEmptyProperties(String xml)
	{
		return xml.equals("<m:sSubPr></m:sSubPr>");
	}
}
