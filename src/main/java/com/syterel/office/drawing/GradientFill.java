/*
 * The DrawingML gradFill element: a gradient through its stops, either linear (lin, at an angle
 * in 60000ths of a degree) or along a path (path, towards its fillToRect), with the flip and the
 * tile rectangle that repeat it.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a gradient fill from the gradFill element's attributes and then from each child the
 * reader passes over: stops, the lin angle and scaled flag, the path type, fillToRect and
 * tileRect. clone copies every stop and rectangle, so the copy shares no mutable parts. toString
 * writes the same parts back in schema order and uses the sentinels angle -1 and path NONE to
 * leave out the lin and path elements that were never read or set.
 */
public class GradientFill implements IFill
{
	/**
	 * NONE writes no flip attribute.
	 */
	private TileFlipMode flip = TileFlipMode.NONE;
	private boolean rotateWithShape;
	private List<GradientStop> stops = new ArrayList<GradientStop>();

	/**
	 * -1 writes no lin element.
	 */
	private int angle = -1;
	/**
	 * Written only together with lin, so it is dropped while angle is negative.
	 */
	private boolean scaled;

	/**
	 * NONE and no fillToRectangle write no path element.
	 */
	private PathShadeType path = PathShadeType.NONE;
	private FillToRectangle fillToRectangle;
	private TileRectangle tileRectangle;

	public GradientFill()
	{

	}

	public GradientFill(InternalXMLStreamReader reader) throws XMLStreamException
	{
		String flipAttribute = reader.get().getAttributeValue(null, "flip");
		String rotWithShape = reader.get().getAttributeValue(null, "rotWithShape");

		// A missing or empty attribute keeps the NONE default.
		if (flipAttribute != null && flipAttribute.length() > 0)
		{
			flip = DrawingEnumUtil.t(flipAttribute);
		}

		if (rotWithShape != null && rotWithShape.length() > 0)
		{
			rotateWithShape = DrawingEnumUtil.parseBoolean(rotWithShape);
		}

		// Tests come before the reader moves, so the first pass looks at the gradFill start tag
		// itself, which matches no child name; the loop ends once the reader sits on the gradFill
		// end tag.
		while (true)
		{
			if (XmlFragments.isStart(reader, "gs"))
			{
				stops.add(new GradientStop(reader));
			}
			else if (XmlFragments.isStart(reader, "lin"))
			{
				String scaledAttribute = reader.get().getAttributeValue(null, "scaled");

				// A lin without ang reads as 0, so it is still written back: lin scaled="1" gives
				// angle 0 and scaled true, and toString writes ang="0" scaled="1".
				angle = XmlFragments.intAttribute(reader, "ang", 0);
				// Stays false unless the attribute is present and parses as true.
				scaled = scaledAttribute != null && DrawingEnumUtil.parseBoolean(scaledAttribute);
			}
			else if (XmlFragments.isStart(reader, "path"))
			{
				String pathAttribute = reader.get().getAttributeValue(null, "path");

				// A path element without a path attribute leaves path NONE, but the path element
				// is still written if a fillToRect was read.
				if (pathAttribute != null && pathAttribute.length() > 0)
				{
					path = DrawingEnumUtil.parsePathShadeType(pathAttribute);
				}
			}
			else if (XmlFragments.isStart(reader, "fillToRect"))
			{
				fillToRectangle = new FillToRectangle(reader);
			}
			else if (XmlFragments.isStart(reader, "tileRect"))
			{
				tileRectangle = new TileRectangle(reader);
			}

			if (XmlFragments.isEnd(reader, "gradFill"))
			{
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public GradientFill clone()
	{
		GradientFill copy = new GradientFill();
		copy.flip = flip;
		copy.rotateWithShape = rotateWithShape;

		// Each stop is cloned, so changing the copy's stops leaves this gradient's list untouched.
		for (GradientStop stop : stops)
		{
			copy.stops.add(stop.clone());
		}

		copy.angle = angle;
		copy.scaled = scaled;
		copy.path = path;
		copy.fillToRectangle = fillToRectangle != null ? fillToRectangle.clone() : null;
		copy.tileRectangle = tileRectangle != null ? tileRectangle.clone() : null;

		return copy;
	}

	@Override
	public String toString()
	{
		String str = "<a:gradFill";

		if (flip != TileFlipMode.NONE)
		{
			str += " flip=\"" + DrawingEnumUtil.a(flip) + "\"";
		}

		if (rotateWithShape)
		{
			// False is not written at all.
			str += " rotWithShape=\"1\"";
		}

		str += ">";

		// An empty stop list writes no gsLst element.
		if (stops.size() > 0)
		{
			str += "<a:gsLst>" + XmlFragments.join(stops.toArray()) + "</a:gsLst>";
		}

		// Any negative angle, not just the default -1, leaves out lin, so setAngle(-5) writes no
		// lin.
		if (angle >= 0)
		{
			str += "<a:lin ang=\"" + angle + "\"" + (scaled ? " scaled=\"1\"" : "") + "/>";
		}

		if (path != PathShadeType.NONE || fillToRectangle != null)
		{
			// The path attribute is left out when path is NONE, and the element then holds only
			// the fillToRect.
			str += "<a:path" + (path != PathShadeType.NONE ? " path=\"" + DrawingEnumUtil.formatPathShadeType(path) + "\"" : "") + ">" + XmlFragments.join(fillToRectangle) + "</a:path>";
		}

		return str + XmlFragments.join(tileRectangle) + "</a:gradFill>";
	}

	public TileFlipMode getFlip()
	{
		return flip;
	}

	public void setFlip(TileFlipMode value)
	{
		flip = value;
	}

	public boolean isRotateWithShape()
	{
		return rotateWithShape;
	}

	public void setRotateWithShape(boolean value)
	{
		rotateWithShape = value;
	}

	/**
	 * The live list of the gradient's stops.
	 */
	public List<GradientStop> getStops()
	{
		return stops;
	}

	public int getAngle()
	{
		return angle;
	}

	public void setAngle(int value)
	{
		angle = value;
	}

	public boolean isScaled()
	{
		return scaled;
	}

	public void setScaled(boolean value)
	{
		scaled = value;
	}

	public PathShadeType getPath()
	{
		return path;
	}

	public void setPath(PathShadeType value)
	{
		path = value;
	}

	public FillToRectangle getFillToRectangle()
	{
		return fillToRectangle;
	}

	public void setFillToRectangle(FillToRectangle value)
	{
		fillToRectangle = value;
	}

	public TileRectangle getTileRectangle()
	{
		return tileRectangle;
	}

	public void setTileRectangle(TileRectangle value)
	{
		tileRectangle = value;
	}
}
