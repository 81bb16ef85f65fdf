/*
 * The base of the marks that start or end a range (bookmarks, comments, moves): the range id and
 * where custom XML markup displaces the mark. read and toString serve the marks that hold nothing
 * more.
 */
package com.syterel.office.word;

import com.syterel.office.IContentElement;
import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

public abstract class MarkupRange implements IRunTrackChangeContent
{
	protected long id = -1;
	protected DisplacedByCustomXml displacedByCustomXml = DisplacedByCustomXml.NONE;

	public List<IContentElement> getContentElements()
	{
		return new ArrayList<IContentElement>();
	}

	public abstract IRunTrackChangeContent clone();

	public long getID()
	{
		return id;
	}

	/**
	 * Reads the id and displacedByCustomXml attributes and leaves the reader on the mark's end
	 * element.
	 */
	protected void read(InternalXMLStreamReader reader, String localName) throws XMLStreamException
	{
		String idValue = reader.get().getAttributeValue(Util.W, "id");
		String displacedByCustomXmlValue = reader.get().getAttributeValue(Util.W, "displacedByCustomXml");

		if (idValue != null && idValue.length() > 0)
		{
			id = Long.parseLong(idValue);
		}

		if (displacedByCustomXmlValue != null && displacedByCustomXmlValue.length() > 0)
		{
			displacedByCustomXml = WordEnumUtil.parseDisplacedByCustomXml(displacedByCustomXmlValue);
		}

		while (!(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals(localName) && reader.get().getNamespaceURI().equals(Util.W)))
		{
			reader.get().next();
		}
	}

	protected <T extends MarkupRange> T copyTo(T copy)
	{
		copy.id = this.id;
		copy.displacedByCustomXml = this.displacedByCustomXml;
		return copy;
	}

	/**
	 * Writes the mark as an empty element with the given attributes first, then the id and
	 * displacedByCustomXml.
	 */
	protected String toString(String localName, String attributes)
	{
		if (id > -1)
		{
			attributes += " w:id=\"" + id + "\"";
		}

		if (displacedByCustomXml != DisplacedByCustomXml.NONE)
		{
			attributes += " w:displacedByCustomXml=\"" + WordEnumUtil.parseDisplacedByCustomXml(displacedByCustomXml) + "\"";
		}

		return "<w:" + localName + attributes + "/>";
	}
}
