/*
 * Parses a DrawingML srgbClr element into its val attribute string and an ordered list of colour
 * transforms, then serialises that structure back to XML text. The reading constructor expects the
 * reader to be on the element's start tag, takes val from that event, and then steps through
 * events until the srgbClr end tag, turning recognised child elements into ColorTransform objects
 * held in the ColorChoice list. clone and toString both walk that list in order, so the transforms
 * are written in the sequence they were read.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

public class RgbHexColor extends ColorChoice
{
	/**
	 * Raw val text as read from XML, null when the attribute is absent, in which case toString
	 * omits it; no format check is applied, so any string is kept unchanged.
	 */
	private String value;

	/**
	 * Empty instance with a null value and no transforms read; clone fills it in afterwards.
	 */
	public RgbHexColor()
	{
	}

	/**
	 * Returns with the reader on the srgbClr end tag, so the caller continues from there.
	 */
	public RgbHexColor(InternalXMLStreamReader reader) throws XMLStreamException
	{
		// getAttributeValue gives null when val is missing, and the text is stored without any
		// parsing, so a malformed value never throws here.
		value = reader.get().getAttributeValue(null, "val");

		// Each pass tests the current event, then advances at the bottom; the first pass sees the
		// srgbClr start tag itself, which matches no branch.
		while (true)
		{
			// The null checks on local name and namespace come before equals because non-element
			// events have no name; unknown start elements, or ones in another namespace, match
			// nothing and are skipped.
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("alpha") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				// Attribute-bearing transforms are handed the reader to read the current start
				// tag, and the results are appended so their order follows the document.
				super.colorTransforms.add(new Alpha(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("alphaMod") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				super.colorTransforms.add(new AlphaModulation(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("alphaOff") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				super.colorTransforms.add(new AlphaOffset(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("blue") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				super.colorTransforms.add(new Blue(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("blueMod") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				super.colorTransforms.add(new BlueModulation(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("blueOff") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				super.colorTransforms.add(new BlueOffset(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("comp") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				// comp, gamma, gray, inv and invGamma take no reader and so read nothing from
				// their tags.
				super.colorTransforms.add(new Complement());
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("gamma") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				super.colorTransforms.add(new Gamma());
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("gray") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				super.colorTransforms.add(new Gray());
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("green") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				super.colorTransforms.add(new Green(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("greenMod") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				super.colorTransforms.add(new GreenModulation(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("greenOff") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				super.colorTransforms.add(new GreenOffset(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("hue") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				super.colorTransforms.add(new Hue(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("hueMod") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				super.colorTransforms.add(new HueModulation(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("hueOff") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				super.colorTransforms.add(new HueOffset(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("inv") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				super.colorTransforms.add(new Inverse());
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("invGamma") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				super.colorTransforms.add(new InverseGamma());
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("lum") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				super.colorTransforms.add(new Luminance(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("lumMod") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				super.colorTransforms.add(new LuminanceModulation(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("lumOff") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				super.colorTransforms.add(new LuminanceOffset(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("red") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				super.colorTransforms.add(new Red(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("redMod") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				super.colorTransforms.add(new RedModulation(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("redOff") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				super.colorTransforms.add(new RedOffset(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sat") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				super.colorTransforms.add(new Saturation(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("satMod") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				super.colorTransforms.add(new SaturationModulation(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("satOff") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				super.colorTransforms.add(new SaturationOffset(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("shade") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				super.colorTransforms.add(new Shade(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tint") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				super.colorTransforms.add(new Tint(reader));
			}

			// Tested after the dispatch on every pass, so the loop stops at the first srgbClr end
			// tag in the main namespace; end tags of child transforms have other names and do not
			// stop it.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("srgbClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				break;
			}

			// Without this advance the same event would be re-examined endlessly.
			reader.get().next();
		}
	}

	/**
	 * Shares the val string directly, which needs no copy since String is immutable, and fills the
	 * new list with each transform's clone in the same order.
	 */
	@Override
	public RgbHexColor clone()
	{
		RgbHexColor color = new RgbHexColor();

		for (ColorTransform transform : super.colorTransforms)
		{
			color.colorTransforms.add(transform.clone());
		}

		color.value = value;

		return color;
	}

	/**
	 * Builds the opening srgbClr tag, adding val only when it is non-null and passing it through
	 * Util.encodeEscapeCharacters first, then appends each transform's text in list order and the
	 * closing tag. With value null and no transforms, the output is just an empty srgbClr open and
	 * close pair.
	 */
	@Override
	public String toString()
	{
		String xml = "<a:srgbClr" + (value != null ? " val=\"" + Util.encodeEscapeCharacters(value) + "\"" : "") + ">";

		for (int i = 0; i < super.colorTransforms.size(); i++)
		{
			xml += super.colorTransforms.get(i).toString();
		}

		xml += "</a:srgbClr>";

		return xml;
	}

	/**
	 * Returns null when val was absent and setValue has not supplied one.
	 */
	public String getValue()
	{
		return value;
	}

	/**
	 * Accepts null, which removes the val attribute from toString output; the text is not checked
	 * here.
	 */
	public void setValue(String value)
	{
		this.value = value;
	}
}
