/*
 * The base of the marks that start or end a range (bookmarks, comments, moves, permissions): the
 * range id, where custom XML markup displaces the mark and, for a range in a table, its first and
 * last column. A column below zero is not written. read, copyTo and toString serve the marks.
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
	protected int firstColumn = -1;
	protected int lastColumn = -1;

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
	 * Reads the id, displacedByCustomXml, colFirst and colLast attributes and leaves the reader on
	 * the mark's end element.
	 */
	protected void read(InternalXMLStreamReader reader, String localName) throws XMLStreamException
	{
		String idValue = reader.get().getAttributeValue(Util.W, "id");
		String displacedByCustomXmlValue = reader.get().getAttributeValue(Util.W, "displacedByCustomXml");
		String firstColumnValue = reader.get().getAttributeValue(Util.W, "colFirst");
		String lastColumnValue = reader.get().getAttributeValue(Util.W, "colLast");

		if (idValue != null && idValue.length() > 0)
		{
			id = Long.parseLong(idValue);
		}

		if (firstColumnValue != null && firstColumnValue.length() > 0)
		{
			firstColumn = Integer.parseInt(firstColumnValue);
		}

		if (lastColumnValue != null && lastColumnValue.length() > 0)
		{
			lastColumn = Integer.parseInt(lastColumnValue);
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
		copy.firstColumn = this.firstColumn;
		copy.lastColumn = this.lastColumn;
		return copy;
	}

	/**
	 * Writes the mark as an empty element with the given attributes first, then the columns, the id
	 * and displacedByCustomXml.
	 */
	protected String toString(String localName, String attributes)
	{
		if (firstColumn >= 0)
		{
			attributes += " w:colFirst=\"" + firstColumn + "\"";
		}

		if (lastColumn >= 0)
		{
			attributes += " w:colLast=\"" + lastColumn + "\"";
		}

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
