/*
 * The start or end of a spelling or grammar error (w:proofErr): its type is "spellStart",
 * "spellEnd", "gramStart" or "gramEnd".
 */
package com.syterel.office.word;

import com.syterel.office.IContentElement;
import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

public class ProofingError implements IRunTrackChangeContent
{
	private String type;

	public ProofingError()
	{

	}

	/**
	 * Expects the reader on the w:proofErr start tag. The type must be read there, because the
	 * loop then moves on to the matching end tag, which for an empty element is the very next
	 * event.
	 */
	public ProofingError(InternalXMLStreamReader reader) throws XMLStreamException
	{
		// Null when the attribute is absent; the value is kept as read and not checked against the
		// four types.
		type = reader.get().getAttributeValue(Util.W, "type");

		while (!(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("proofErr") && reader.get().getNamespaceURI().equals(Util.W)))
		{
			reader.get().next();
		}
	}

	public List<IContentElement> getContentElements()
	{
		return new ArrayList<IContentElement>();
	}

	public ProofingError clone()
	{
		ProofingError copy = new ProofingError();
		copy.type = this.type;
		return copy;
	}

	public String toString()
	{
		// A null type writes a bare element.
		if (type != null)
		{
			return "<w:proofErr w:type=\"" + Util.encodeEscapeCharacters(type) + "\"/>";
		}

		return "<w:proofErr/>";
	}
}
