/*
 * A phantom (m:phant): its properties (m:phantPr: the on/off m:show, m:zeroWid, m:zeroAsc,
 * m:zeroDesc and m:transp, and the control properties) and its base (m:e).
 */
package com.syterel.office.word.math;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class Phantom extends OnOffPropertiesElement
{
	public Phantom()
	{
		super("phant", "phantPr", "show", "zeroWid", "zeroAsc", "zeroDesc", "transp");
	}

	public Phantom(InternalXMLStreamReader reader) throws XMLStreamException
	{
		this();
		read(reader);
	}

	@Override
	public Phantom clone()
	{
		return copyTo(new Phantom());
	}
}
