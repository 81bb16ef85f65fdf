/*
 * A v:h element, one handle of a shape's v:handles: its position, polar center, map and ranges as
 * written, and the invx, invy and switch flags, written only when true, as "t". Reading starts on
 * the h start tag and leaves the reader on its end tag.
 */
package com.syterel.office.vml;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

/**
 * The string attributes are kept verbatim, neither parsed nor checked, and stay null when absent,
 * so toString writes back only those that were present.
 */
public class Handle
{
	private String position;
	private String polar;
	private String map;
	private boolean invertX;
	private boolean invertY;
	private boolean switchOrientation;
	private String xRange;
	private String yRange;
	private String radiusRange;

	public Handle()
	{
	}

	/**
	 * Expects the reader on the h start tag: all attributes are read there, before the loop moves
	 * the reader.
	 */
	Handle(InternalXMLStreamReader reader) throws XMLStreamException
	{
		// Attributes are looked up with no namespace, since they appear unprefixed on the element.
		position = reader.get().getAttributeValue(null, "position");
		polar = reader.get().getAttributeValue(null, "polar");
		map = reader.get().getAttributeValue(null, "map");
		xRange = reader.get().getAttributeValue(null, "xrange");
		yRange = reader.get().getAttributeValue(null, "yrange");
		radiusRange = reader.get().getAttributeValue(null, "radiusrange");

		String invxString = reader.get().getAttributeValue(null, "invx");
		String invyString = reader.get().getAttributeValue(null, "invy");
		String switchString = reader.get().getAttributeValue(null, "switch");

		// An absent or empty flag keeps its default of false. Any other value goes through
		// parseBoolean, so "t" or "true" gives true, while "f" or "x" gives false.
		if (invxString != null && invxString.length() > 0)
		{
			invertX = AttributeValueConverter.parseBoolean(invxString);
		}

		if (invyString != null && invyString.length() > 0)
		{
			invertY = AttributeValueConverter.parseBoolean(invyString);
		}

		if (switchString != null && switchString.length() > 0)
		{
			switchOrientation = AttributeValueConverter.parseBoolean(switchString);
		}

		// Skips every event, child content included and not kept, until the end tag named h in the
		// VML namespace, and leaves the reader on it.
		while (true)
		{
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("h") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:vml"))
			{
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public Handle clone()
	{
		// Copies each field one by one; the strings are immutable, so sharing them between the two
		// handles is harmless.
		Handle copy = new Handle();
		copy.position = position;
		copy.polar = polar;
		copy.map = map;
		copy.invertX = invertX;
		copy.invertY = invertY;
		copy.switchOrientation = switchOrientation;
		copy.xRange = xRange;
		copy.yRange = yRange;
		copy.radiusRange = radiusRange;
		return copy;
	}

	@Override
	public String toString()
	{
		// Attributes are written in a fixed order, not the order they were read in. The element is
		// always self-closing, since nothing inside h is kept.
		String str = "";

		if (position != null)
		{
			str += " position=\"" + Util.encodeEscapeCharacters(position) + "\"";
		}

		if (polar != null)
		{
			str += " polar=\"" + Util.encodeEscapeCharacters(polar) + "\"";
		}

		if (map != null)
		{
			str += " map=\"" + Util.encodeEscapeCharacters(map) + "\"";
		}

		// Flags are written only when true, always as "t"; a false flag is left out, and reading
		// it back gives false again.
		if (invertX)
		{
			str += " invx=\"t\"";
		}

		if (invertY)
		{
			str += " invy=\"t\"";
		}

		if (switchOrientation)
		{
			str += " switch=\"t\"";
		}

		if (xRange != null)
		{
			str += " xrange=\"" + Util.encodeEscapeCharacters(xRange) + "\"";
		}

		if (yRange != null)
		{
			str += " yrange=\"" + Util.encodeEscapeCharacters(yRange) + "\"";
		}

		if (radiusRange != null)
		{
			str += " radiusrange=\"" + Util.encodeEscapeCharacters(radiusRange) + "\"";
		}

		return "<v:h" + str + "/>";
	}
}
