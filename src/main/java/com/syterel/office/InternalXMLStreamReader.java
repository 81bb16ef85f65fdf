/*
 * Wraps the XMLStreamReader over one part of a package, together with that part's relationships
 * when they were given, so that an element reading a relationship id can find its target.
 */
package com.syterel.office;

import com.syterel.xml.stream.XMLStreamException;
import com.syterel.xml.stream.XMLStreamReader;

import java.io.InputStream;

public class InternalXMLStreamReader
{
	private XMLStreamReader reader;
	private Relationship relationship;

	public InternalXMLStreamReader(InputStream inputStream) throws XMLStreamException
	{
		this(inputStream, null);
	}

	public InternalXMLStreamReader(InputStream inputStream, Relationship relationship) throws XMLStreamException
	{
		this.reader = new XMLStreamReader(inputStream);
		this.relationship = relationship;
	}

	public XMLStreamReader get()
	{
		return reader;
	}

	/**
	 * Null unless the part's relationships were given.
	 */
	public Relationship getRelationship()
	{
		return relationship;
	}

	public void close() throws XMLStreamException
	{
		reader.close();
	}
}
