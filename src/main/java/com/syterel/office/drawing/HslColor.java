/*
 * Represents a DrawingML hslClr colour: hue, saturation and luminance attributes plus an ordered
 * list of colour transforms. The reading constructor takes the three attributes from the start
 * tag, then walks the child events until the closing hslClr tag. Each recognised transform tag
 * becomes a ColorTransform subclass, appended to the colorTransforms list inherited from
 * ColorChoice. toString writes the attributes that are set and then each transform in list order,
 * and clone deep-copies both. HighlightColor builds this class when it meets an hslClr child.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class HslColor extends ColorChoice
{	
	/**
	 * -1 marks an attribute as absent. It is the value kept when the attribute is missing or
	 * empty, and toString writes a value only when it is zero or more, so setting any negative
	 * number also drops the attribute.
	 */
	private int hueValue = -1;
	private int luminanceValue = -1;
	private int saturationValue = -1;

	public HslColor()
	{
        
	}
	
	/**
	 * The reader must be on the hslClr start tag, because the attributes are read before any event
	 * is advanced; on return it sits on the matching end tag.
	 */
	public HslColor(InternalXMLStreamReader reader) throws XMLStreamException
	{
		String hue = reader.get().getAttributeValue(null, "hue");
		String luminance = reader.get().getAttributeValue(null, "lum");
		String saturation = reader.get().getAttributeValue(null, "sat");

		if (hue != null && hue.length() > 0)
		{
			// Integer.parseInt throws NumberFormatException for a value that is not a plain
			// decimal integer, so a malformed attribute aborts the whole read.
			hueValue = Integer.parseInt(hue);
		}
		if (luminance != null && luminance.length() > 0)
		{
			luminanceValue = Integer.parseInt(luminance);
		}
		if (saturation != null && saturation.length() > 0)
		{
			saturationValue = Integer.parseInt(saturation);
		}
		
		while (true)
		{
			// Reset on every pass, so a transform is added only on an event where one of the
			// recognised start tags was seen; unknown children are passed over by the next() at
			// the bottom.
			ColorTransform colorTransform = null;

			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("alpha") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				// Each transform that takes the reader is handed it while the reader is on that
				// transform's start tag.
				colorTransform = new Alpha(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("alphaMod") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				colorTransform = new AlphaModulation(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("alphaOff") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				colorTransform = new AlphaOffset(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("blue") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				colorTransform = new Blue(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("blueMod") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				colorTransform = new BlueModulation(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("blueOff") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				colorTransform = new BlueOffset(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("comp") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				// Complement, Gamma, Gray, Inverse and InverseGamma are created without the
				// reader, so nothing is read from their tags; the loop's own next() steps past
				// their events.
				colorTransform = new Complement();
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("gamma") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				colorTransform = new Gamma();
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("gray") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				colorTransform = new Gray();
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("green") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				colorTransform = new Green(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("greenMod") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				colorTransform = new GreenModulation(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("greenOff") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				colorTransform = new GreenOffset(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("hue") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				// The hue child tag becomes a Hue transform; it is separate from the hue attribute
				// parsed into hueValue above, and the same holds for the lum and sat children
				// below.
				colorTransform = new Hue(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("hueMod") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				colorTransform = new HueModulation(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("hueOff") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				colorTransform = new HueOffset(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("inv") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				colorTransform = new Inverse();
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("invGamma") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				colorTransform = new InverseGamma();
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("lum") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				colorTransform = new Luminance(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("lumMod") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				colorTransform = new LuminanceModulation(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("lumOff") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				colorTransform = new LuminanceOffset(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("red") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				colorTransform = new Red(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("redMod") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				colorTransform = new RedModulation(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("redOff") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				colorTransform = new RedOffset(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sat") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				colorTransform = new Saturation(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("satMod") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				colorTransform = new SaturationModulation(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("satOff") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				colorTransform = new SaturationOffset(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("shade") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				colorTransform = new Shade(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tint") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				colorTransform = new Tint(reader);
			}
			
			if (colorTransform != null)
			{
				// The list follows document order, which toString keeps when writing the
				// transforms back.
				colorTransforms.add(colorTransform);
			}

			// Only an end tag named hslClr in the DrawingML namespace ends the loop, so the end
			// tags of nested transforms do not stop it early.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("hslClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				break;
			}

			// Advancing here also moves off the tag just handled, so no single event can produce
			// the same transform twice.
			reader.get().next();
		}
	}


	@Override
	public HslColor clone()
	{
		HslColor copy = new HslColor();

		// Each transform is cloned rather than shared, so the copy's entries are separate objects
		// from this colour's entries.
		for (ColorTransform colorTransform : colorTransforms)
		{
			copy.colorTransforms.add(colorTransform.clone());
		}
		// The attributes are plain ints, so copying them is enough; a -1 stays -1, and the copy
		// also omits that attribute when written.
		copy.hueValue = hueValue;
		copy.luminanceValue = luminanceValue;
		copy.saturationValue = saturationValue;

		return copy;
	}


	@Override
	public String toString()
	{
		String attributes = "";

		// Attributes come out in the order hue, sat, lum. For example, hueValue 0, saturationValue
		// -1 and luminanceValue 50000 give <a:hslClr hue="0" lum="50000">.
		if (hueValue >= 0)
		{
			attributes += " hue=\"" + hueValue + "\"";
		}

		if (saturationValue >= 0)
		{
			attributes += " sat=\"" + saturationValue + "\"";
		}
		
		if (luminanceValue >= 0)
		{
			attributes += " lum=\"" + luminanceValue + "\"";
		}

		String transforms = "";

		// With no transforms the element is still written with separate open and close tags, for
		// example <a:hslClr hue="0"></a:hslClr>.
		for (int i = 0; i < colorTransforms.size(); i++)
		{
			transforms += colorTransforms.get(i).toString();
		}

		// The opening tag is written even when attributes is empty, giving a bare <a:hslClr>.
		return "<a:hslClr" + attributes + ">" + transforms + "</a:hslClr>";
	}
	
	//-------------------------------------- PUBLIC PROPERTIES ------------------------------

	public int getHueValue()
	{
		return hueValue;
	}

	/**
	 * No range check is made; a negative value makes toString omit the hue attribute.
	 */
	public void setHueValue(int value)
	{
		hueValue = value;
	}

	public int getLuminanceValue()
	{
		// Returns -1 when the lum attribute was absent and no value was set.
		return luminanceValue;
	}

	/**
	 * No range check is made; a negative value makes toString omit the lum attribute.
	 */
	public void setLuminanceValue(int value)
	{
		luminanceValue = value;
	}

	public int getSaturationValue()
	{
		// Returns -1 when the sat attribute was absent and no value was set.
		return saturationValue;
	}

	/**
	 * No range check is made; a negative value makes toString omit the sat attribute.
	 */
	public void setSaturationValue(int value)
	{
		saturationValue = value;
	}
}
