/*
 * The base of the six DrawingML colours (hslClr, prstClr, schemeClr, scrgbClr, srgbClr, sysClr):
 * each holds its value and the colour transforms applied to it, in document order.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

public abstract class ColorChoice
{
	protected List<ColorTransform> colorTransforms = new ArrayList<ColorTransform>();

	@Override
	public abstract ColorChoice clone();

	/**
	 * The live list; a colour built in code gets its transforms by adding to it.
	 */
	public List<ColorTransform> getColorTransforms()
	{
		return colorTransforms;
	}

	/**
	 * Reads the colour whose start tag the reader is on, leaving the reader on its end tag; null
	 * when the element is not one of the six colours.
	 */
	static ColorChoice read(InternalXMLStreamReader reader) throws XMLStreamException
	{
		if (reader.get().isStartElement() && XmlFragments.A.equals(reader.get().getNamespaceURI()))
		{
			switch (reader.get().getLocalName())
			{
				case "hslClr":
					return new HslColor(reader);
				case "prstClr":
					return new PresetColor(reader);
				case "schemeClr":
					return new SchemeColor(reader);
				case "scrgbClr":
					return new RgbColor(reader);
				case "srgbClr":
					return new RgbHexColor(reader);
				case "sysClr":
					return new SystemColor(reader);
			}
		}

		return null;
	}

	/**
	 * Reads the DrawingML element whose start tag the reader is on (such as clrFrom or gs) up to
	 * its end tag, and returns the colour inside it, the last one if there are several.
	 */
	static ColorChoice readIn(InternalXMLStreamReader reader) throws XMLStreamException
	{
		String elementName = reader.get().getLocalName();
		ColorChoice colorChoice = null;

		while (true)
		{
			reader.get().next();

			if (XmlFragments.isEnd(reader, elementName))
			{
				return colorChoice;
			}

			ColorChoice item = read(reader);

			if (item != null)
			{
				colorChoice = item;
			}
		}
	}
}
