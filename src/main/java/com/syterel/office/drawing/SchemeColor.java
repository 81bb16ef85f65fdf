/*
 * Represents an Office Open XML DrawingML scheme colour: a reference to one SchemeColorValue plus
 * an ordered series of colour transforms held in the inherited colorTransforms collection. The
 * reader constructor takes the val attribute from the current element. It then walks the event
 * stream, handing each recognised transform child to that transform's constructor and appending
 * the result, until it reaches the closing schemeClr element. toString writes the same structure
 * back as an a:schemeClr element with the transforms in stored order, and clone copies the value
 * and every transform.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class SchemeColor extends ColorChoice
{
	/**
	 * The referenced scheme colour; NONE means "not set" and makes toString leave out the val
	 * attribute.
	 */
	private SchemeColorValue value;
	
	/**
	 * Creates a colour with no scheme value and no transforms; clone starts from this and then
	 * fills both in.
	 */
	public SchemeColor()
	{
		value = SchemeColorValue.NONE;
	}
	
	/**
	 * Wraps the given scheme value with no transforms; the value is stored as passed.
	 */
	public SchemeColor(SchemeColorValue value)
	{
		this.value = value;
	}
	
	/**
	 * Builds the colour from a stream positioned on an opening schemeClr element. The val
	 * attribute is read from that current event, so it must be read before the loop moves the
	 * reader. On return the reader sits on the matching closing schemeClr element, and the caller
	 * continues from there.
	 */
	public SchemeColor(InternalXMLStreamReader reader) throws XMLStreamException
	{
		// Defaults to NONE, so a missing or empty val attribute leaves the colour unset rather
		// than failing.
		value = SchemeColorValue.NONE;
		
		String valValue = reader.get().getAttributeValue(null, "val");
		
		if (valValue != null && valValue.length() > 0)
		{
			// DrawingEnumUtil maps the text to an enum constant; toString uses the reverse
			// overload of the same name, so values round-trip through that pair.
			value = DrawingEnumUtil.parseSchemeColorValue(valValue);
		}
		
		// Each pass examines the current event once: a recognised start element becomes a
		// transform, then the closing schemeClr check runs, then the reader advances. The first
		// pass sees the schemeClr start element itself, which matches no branch. Unrecognised
		// elements and text are stepped over one event at a time.
		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("alpha") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				// A transform built from the reader consumes its own element, as Shade's
				// constructor does by advancing to its closing tag. The end check below then sees
				// that child's end tag rather than schemeClr, and next() steps past it. Transforms
				// are appended in document order.
				colorTransforms.add(new Alpha(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("alphaMod") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				colorTransforms.add(new AlphaModulation(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("alphaOff") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				colorTransforms.add(new AlphaOffset(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("blue") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				colorTransforms.add(new Blue(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("blueMod") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				colorTransforms.add(new BlueModulation(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("blueOff") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				colorTransforms.add(new BlueOffset(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("comp") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				// Complement, and likewise Gamma, Gray, Inverse and InverseGamma, is built without
				// the reader. The reader stays on its start tag, and the loop's own next() calls
				// walk over the element.
				colorTransforms.add(new Complement());
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("gamma") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				colorTransforms.add(new Gamma());
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("gray") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				colorTransforms.add(new Gray());
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("green") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				colorTransforms.add(new Green(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("greenMod") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				colorTransforms.add(new GreenModulation(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("greenOff") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				colorTransforms.add(new GreenOffset(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("hue") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				colorTransforms.add(new Hue(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("hueMod") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				colorTransforms.add(new HueModulation(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("hueOff") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				colorTransforms.add(new HueOffset(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("inv") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				colorTransforms.add(new Inverse());
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("invGamma") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				colorTransforms.add(new InverseGamma());
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("lum") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				colorTransforms.add(new Luminance(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("lumMod") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				colorTransforms.add(new LuminanceModulation(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("lumOff") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				colorTransforms.add(new LuminanceOffset(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("red") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				colorTransforms.add(new Red(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("redMod") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				colorTransforms.add(new RedModulation(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("redOff") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				colorTransforms.add(new RedOffset(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sat") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				colorTransforms.add(new Saturation(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("satMod") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				colorTransforms.add(new SaturationModulation(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("satOff") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				colorTransforms.add(new SaturationOffset(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("shade") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				colorTransforms.add(new Shade(reader));
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tint") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				colorTransforms.add(new Tint(reader));
			}

			// Both local name and namespace must match, so only the closing schemeClr in the
			// DrawingML main namespace ends the loop, and a child's end tag never does.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("schemeClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				break;
			}

			reader.get().next();
		}
	}

	/**
	 * Deep copy: each transform is cloned into the new object's own collection, so editing the
	 * copy's transforms leaves this one untouched. The enum value can be shared because enum
	 * constants are singletons.
	 */
	@Override
	public SchemeColor clone()
	{
		SchemeColor copy = new SchemeColor();

		for (ColorTransform item : colorTransforms)
		{
			copy.colorTransforms.add(item.clone());
		}

		copy.value = value;

		return copy;
	}

	/**
	 * Uses the a prefix throughout. With value NONE and no transforms, the result is an opening
	 * and a closing schemeClr tag with nothing between them. With a value set and one Shade of
	 * 50000, it is the opening tag carrying val from DrawingEnumUtil, then the shade element with
	 * val="50000", then the closing tag.
	 */
	@Override
	public String toString()
	{
		String str = "<a:schemeClr";

		if (value != SchemeColorValue.NONE)
		{
			str = str + " val=\"" + DrawingEnumUtil.parseSchemeColorValue(value) + "\"";
		}
		
		str = str + ">";

		// Index order is insertion order, which for parsed input is document order, so transforms
		// are written back in the order they were read.
		for (int i = 0; i < colorTransforms.size(); i++)
		{
			str = str + colorTransforms.get(i).toString();
		}

		str = str + "</a:schemeClr>";

		return str;
	}

	public SchemeColorValue getValue()
	{
		return value;
	}

	/**
	 * Passing NONE removes the val attribute from toString output.
	 */
	public void setValue(SchemeColorValue value)
	{
		this.value = value;
	}
}
