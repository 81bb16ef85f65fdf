/*
 * Holds the non-visual settings of a chart drawing picture: its picture locking and a
 * preferRelativeResize flag that defaults to true. read takes both from a cNvPicPr element and
 * skips extension lists. copy duplicates them, and toString writes a cdr-prefixed fragment that
 * includes the flag only when it differs from the default.
 */
package com.syterel.office.charts.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.charts.ChartsEnumUtil;
import com.syterel.office.drawing.PictureLocking;
import com.syterel.xml.stream.XMLStreamException;

final class NonVisualPictureProperties
{
	private PictureLocking pictureLocking;
	/**
	 * Defaults to true, so an absent or empty attribute leaves it true; only false is ever written
	 * out.
	 */
	private boolean preferRelativeResize = true;

	public final Object clone() throws CloneNotSupportedException
	{
		return copy();
	}

	NonVisualPictureProperties()
	{

	}

	NonVisualPictureProperties(InternalXMLStreamReader reader) throws XMLStreamException
	{
		read(reader);
	}

	private void read(InternalXMLStreamReader reader) throws XMLStreamException
	{
		// Read before the loop because it belongs to the current start element. The value goes
		// through ChartsEnumUtil.parseBoolean, not the DrawingEnumUtil parser used by the other
		// classes here.
		String preferRelativeResizeAsString = reader.get().getAttributeValue(null, "preferRelativeResize");

		if (preferRelativeResizeAsString != null && preferRelativeResizeAsString.length() > 0)
		{
			preferRelativeResize = ChartsEnumUtil.parseBoolean(preferRelativeResizeAsString);
		}

		// Runs until the cNvPicPr end element and stays on it. A picLocks child is parsed by
		// PictureLocking, and extension lists are skipped to their end tag and dropped.
		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("picLocks") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				pictureLocking = new PictureLocking(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				while (!(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")))
				{
					reader.get().next();
				}
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("cNvPicPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing"))
			{
				break;
			}

			reader.get().next();
		}
	}

	public final NonVisualPictureProperties copy()
	{
		NonVisualPictureProperties copy = new NonVisualPictureProperties();

		if (pictureLocking != null)
		{
			copy.pictureLocking = pictureLocking.clone();
		}

		copy.preferRelativeResize = preferRelativeResize;

		return copy;
	}

	public final String toString()
	{
		String result = "";

		// Writes the flag as 0 only when it is false. For example, false with no locking gives
		// <cdr:cNvPicPr preferRelativeResize="0"></cdr:cNvPicPr>, which the enclosing nvPicPr
		// writer keeps because it differs from the bare empty form.
		if (!preferRelativeResize)
		{
			result += " preferRelativeResize=\"0\"";
		}

		result = "<cdr:cNvPicPr" + result + ">";

		if (pictureLocking != null)
		{
			result += pictureLocking.toString();
		}

		result += "</cdr:cNvPicPr>";

		return result;
	}

	final PictureLocking getPictureLocking()
	{
		return pictureLocking;
	}

	final void setPictureLocking(PictureLocking pictureLocking)
	{
		this.pictureLocking = pictureLocking;
	}

	final boolean isPreferRelativeResize()
	{
		return preferRelativeResize;
	}

	final void setPreferRelativeResize(boolean preferRelativeResize)
	{
		this.preferRelativeResize = preferRelativeResize;
	}

}
