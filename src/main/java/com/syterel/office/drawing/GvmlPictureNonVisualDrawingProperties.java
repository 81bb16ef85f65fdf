/*
 * Holds the picture locking settings of a DrawingML cNvPicPr element, read from an XML stream and
 * written back as markup. The reading constructor walks the events up to the closing cNvPicPr tag,
 * hands a picLocks start tag to PictureLocking and steps over an extLst. clone makes a deep copy,
 * and toString rebuilds the element from whatever locking is held.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class GvmlPictureNonVisualDrawingProperties 
{
	/**
	 * Null when the element had no picLocks child and none was set; clone and toString both test
	 * for null before using it.
	 */
	private PictureLocking locking;

	GvmlPictureNonVisualDrawingProperties()
	{

	}
	
	GvmlPictureNonVisualDrawingProperties(InternalXMLStreamReader reader) throws XMLStreamException 
	{
		read(reader);
	}

	private void read(InternalXMLStreamReader reader) throws XMLStreamException
	{
		// Expects the reader on the cNvPicPr start tag and leaves it on the matching end tag, so
		// the caller's own loop can advance from there.
		while (true) 
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("picLocks") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) 
			{
				locking = new PictureLocking(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) 
			{
				// Extension lists are not turned into objects; the reader is stepped forward to the
				// extLst end tag.
				while (!(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")))
				{
					reader.get().next();
				}
			}
			
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("cNvPicPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) 
			{
				break;
			}
			
			reader.get().next();
		}
	}
	
	@Override
	protected GvmlPictureNonVisualDrawingProperties clone() 
	{
		GvmlPictureNonVisualDrawingProperties copy = new GvmlPictureNonVisualDrawingProperties();

		if (locking != null)
		{
			copy.locking = locking.clone();
		}
		
		return copy;
	}

	@Override
	public String toString()
	{
		// With no locking the result is the empty pair <a:cNvPicPr></a:cNvPicPr>, not a
		// self-closing tag.
		String str = locking != null ? "<a:cNvPicPr>" + locking.toString() : "<a:cNvPicPr>";

		str += "</a:cNvPicPr>";

		return str;
	}
	
	//------------------------------------------------------- PUBLIC PROPERTIES -----------------------------------------
	
	public PictureLocking getLocking()
	{
		return locking;
	}

	public void setLocking(PictureLocking value)
	{
		locking = value;
	}
}
