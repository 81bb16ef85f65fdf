/*
 * Represents a w10:borderleft element. It reads the shadow, type and width attributes into the
 * inherited Border properties, copies them in clone, and writes them back. Parsing starts on the
 * start tag and skips to the borderleft end tag in the Word office namespace.
 */
package com.syterel.office.vml;

import com.syterel.office.IContentElement;
import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

public class LeftBorder extends Border implements IShapeElement
{

	public LeftBorder()
	{
	}

	LeftBorder(InternalXMLStreamReader reader) throws XMLStreamException
	{
		String shadowString = reader.get().getAttributeValue(null, "shadow");
		String typeString = reader.get().getAttributeValue(null, "type");
		String widthString = reader.get().getAttributeValue(null, "width");

		// Any present shadow value, even an empty one, is passed to parseBoolean.
		if (shadowString != null)
		{
			setShadow(AttributeValueConverter.parseBoolean(shadowString));
		}

		if (typeString != null && typeString.length() > 0)
		{
			setType(AttributeValueConverter.parseBorderType(typeString));
		}

		if (widthString != null && widthString.length() > 0)
		{
			// Integer.parseInt throws NumberFormatException on text such as "1.5", and the
			// exception leaves the constructor.
			setWidth(Integer.parseInt(widthString));
		}

		while (true)
		{
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("borderleft") && reader.get().getNamespaceURI().equals("urn:schemas-microsoft-com:office:word"))
			{
				break;
			}

			// Child content is ignored; the loop only advances to the matching end tag.
			reader.get().next();
		}
	}

	@Override
	public List<IContentElement> getContentElements()
	{
		return new ArrayList<IContentElement>();
	}

	@Override
	public LeftBorder clone()
	{
		LeftBorder copy = new LeftBorder();
		copy.setShadow(this.hasShadow());
		copy.setType(this.getType());
		copy.setWidth(this.getWidth());
		return copy;
	}

	@Override
	public String toString()
	{
		String str = "";

		// A NONE type is left out of the output.
		if (getType() != BorderType.NONE)
		{
			str += " type=\"" + AttributeValueConverter.formatBorderType(getType()) + "\"";
		}

		// Width is written when it is zero or more, so a negative width omits the attribute, and a
		// width of 4 gives width="4".
		if (getWidth() >= 0)
		{
			str += " width=\"" + getWidth() + "\"";
		}

		// Shadow is written only when true, as "t".
		if (hasShadow() == true)
		{
			str += " shadow=\"t\"";
		}

		str = "<w10:borderleft" + str + "/>";

		return str;
	}

}
