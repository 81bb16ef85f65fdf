/*
 * Parses a DrawingML scrgbClr element from a streaming XML reader into three integer channel
 * values and an ordered list of colour transforms, and writes the same structure back out as XML
 * text. The reading constructor must be called while the reader sits on the element's start tag,
 * because it reads the r, g and b attributes from the current event before walking forward to the
 * matching end tag. Parsing, clone and toString all use the transform list held in ColorChoice,
 * and each keeps its order. A channel value of -1 means the attribute was absent, and such a
 * channel is left out on output.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class RgbColor extends ColorChoice
{
	/**
	 * Each channel starts at -1 as an unset marker, and toString writes a channel only when it is
	 * zero or more, so a parsed element that lacks an attribute is written back without it.
	 */
	private int blueValue = -1;
	private int greenValue = -1;
	private int redValue = -1;

	/**
	 * Builds an empty colour with all three channels unset and no transforms read; clone relies on
	 * it before copying state across.
	 */
	public RgbColor()
	{

	}

	/**
	 * Reads attributes from the current event, then loops over events, sending each recognised
	 * start element in the DrawingML main namespace to a transform, and stops on the scrgbClr end
	 * tag, which leaves the reader on that end tag for the caller.
	 */
	public RgbColor(InternalXMLStreamReader reader) throws XMLStreamException
	{
		String bVal = reader.get().getAttributeValue(null, "b");
		String gVal = reader.get().getAttributeValue(null, "g");
		String rVal = reader.get().getAttributeValue(null, "r");

		// A missing or zero-length attribute leaves the channel at -1, while a non-numeric one
		// makes Integer.parseInt throw NumberFormatException, which aborts the constructor; for
		// example b="50000" sets blueValue to 50000.
		if (bVal != null && bVal.length() > 0)
		{
			blueValue = Integer.parseInt(bVal);
		}

		if (gVal != null && gVal.length() > 0)
		{
			greenValue = Integer.parseInt(gVal);
		}

		if (rVal != null && rVal.length() > 0)
		{
			redValue = Integer.parseInt(rVal);
		}

		// The first pass examines the start tag the reader was positioned on, which matches none
		// of the branches; each later pass inspects the current event before next is called at the
		// bottom, so no event goes unchecked.
		while (true)
		{
			// Every branch checks for a null local name and namespace before calling equals, since
			// events such as character data carry no name; start elements outside this list fall
			// through and are ignored.
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("alpha") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				// Transforms that carry attributes receive the reader so they can read from the
				// current start tag, and each new object is appended, keeping document order for
				// toString.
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
				// comp, gamma, gray, inv and invGamma are built without the reader, so nothing
				// from their start tags is read.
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

			// This check runs after the dispatch on every pass, so the loop ends on the first
			// scrgbClr end tag in the main namespace; end tags with any other name never end it.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("scrgbClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				break;
			}

			// Advancing last is what moves the loop forward; without it the same event would be
			// examined forever.
			reader.get().next();
		}
	}

	/**
	 * Copies each channel and fills the new instance's list with each transform's own clone, in
	 * the same order as this one.
	 */
	@Override
	public RgbColor clone()
	{
		RgbColor color = new RgbColor();

		for (ColorTransform transform : super.colorTransforms)
		{
			color.colorTransforms.add(transform.clone());
		}

		color.blueValue = blueValue;
		color.greenValue = greenValue;
		color.redValue = redValue;

		return color;
	}

	/**
	 * Writes the opening scrgbClr tag with attributes in r, g, b order, each only if non-negative,
	 * then each transform's own text in list order, then the closing tag. With red 100000, green
	 * -1 and blue 0, the opening tag carries r="100000" and b="0" only. The values are ints, so no
	 * escaping is applied.
	 */
	@Override
	public String toString()
	{
		String stringValue = "";
		
		if(redValue >= 0)
		{
			stringValue += " r=\"" + redValue + "\"";
		}
		
		if(greenValue >= 0)
		{
			stringValue += " g=\"" + greenValue + "\"";
		}
		
		if(blueValue >= 0)
		{
			stringValue += " b=\"" + blueValue + "\"";
		}
		
		String str = "<a:scrgbClr" + stringValue + ">";

		for (int i = 0; i < super.colorTransforms.size(); i++)
		{
			str += super.colorTransforms.get(i).toString();
		}

		str += "</a:scrgbClr>";

		return str;
	}

	/**
	 * Returns -1 when the b attribute was absent or empty and no setter has changed it.
	 */
	public int getBlueValue()
	{
		return blueValue;
	}

	/**
	 * Accepts any int; passing a negative value such as -1 makes toString leave the b attribute
	 * out.
	 */
	public void setBlueValue(int blueValue)
	{
		this.blueValue = blueValue;
	}

	public int getGreenValue()
	{
		return greenValue;
	}

	public void setGreenValue(int greenValue)
	{
		this.greenValue = greenValue;
	}

	public int getRedValue()
	{
		return redValue;
	}

	public void setRedValue(int redValue)
	{
		this.redValue = redValue;
	}
}
