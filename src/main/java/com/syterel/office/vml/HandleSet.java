/*
 * Collects the VML handle (h) children of a handles element into a list, deep-copies them, and
 * writes them back as a v:handles element that wraps each handle's own markup. Parsing starts with
 * the reader on the start tag. It hands each h start tag to Handle's constructor on the same
 * reader and stops at the matching handles end tag.
 */
package com.syterel.office.vml;

import com.syterel.office.IContentElement;
import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

public class HandleSet implements IShapeElement, IVmlElement
{
	/**
	 * Handles are kept in document order; toString and clone walk this order.
	 */
	private List<Handle> handles;

	public HandleSet()
	{
		handles = new ArrayList<Handle>();
	}

	public HandleSet(InternalXMLStreamReader reader) throws XMLStreamException
	{
		// The list must exist before readElement runs, because readElement adds to it.
		handles = new ArrayList<Handle>();
		
		readElement(reader);
	}

	private void readElement(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (true)
		{
			// Handle's constructor reads from this same reader, so the next() below advances from
			// wherever that constructor leaves the cursor.
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("h") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml"))
			{
				handles.add(new Handle(reader));
			}

			// The loop ends with the reader on the handles end tag in the VML namespace, so the
			// caller resumes right after this element.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("handles") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml"))
			{
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public List<IContentElement> getContentElements()
	{
		// Returns a new empty list on each call, so the handles are never exposed as content
		// elements.
		return new ArrayList<IContentElement>();
	}

	@Override
	public HandleSet clone()
	{
		HandleSet copy = new HandleSet();

		for (int i = 0; i < handles.size(); i++)
		{
			// Each handle is cloned, so editing a handle in the copy leaves the original
			// untouched.
			copy.handles.add(handles.get(i).clone());
		}
		
		return copy;
	}

	@Override
	public String toString()
	{
		String str = "<v:handles>";

		// An empty list still gives a wrapper, "<v:handles></v:handles>".
		for (int i = 0; i < handles.size(); i++)
		{
			str += handles.get(i).toString();
		}

		str += "</v:handles>";

		return str;
	}

	public List<Handle> getHandles()
	{
		// Returns the live list, so handles added by a caller show up in toString and clone.
		return handles;
	}
}
