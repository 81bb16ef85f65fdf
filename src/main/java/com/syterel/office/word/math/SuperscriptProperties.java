/*
 * The properties of a superscript (m:sSupPr): its control properties, as ControlPropertiesOnly
 * holds them.
 */
package com.syterel.office.word.math;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class SuperscriptProperties extends ControlPropertiesOnly
{
	public SuperscriptProperties()
	{
		super("sSupPr");
	}

	SuperscriptProperties(InternalXMLStreamReader reader) throws XMLStreamException
	{
		this();
		read(reader);
	}

	@Override
	public SuperscriptProperties clone()
	{
		return copyTo(new SuperscriptProperties());
	}

	static boolean isEmpty(String xml)
	{
		return xml.equals("<m:sSupPr></m:sSupPr>");
	}
}
