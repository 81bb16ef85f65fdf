/*
 * Models a 3D shape properties element: depth, extrusion height, contour width and preset material
 * attributes, with optional top and bottom bevels and extrusion and contour colours as children.
 * parse reads the attributes from the current start element, then walks the stream, handing each
 * known child to its own constructor until the closing sp3d tag. toString rebuilds an a:sp3d
 * element from whichever parts are set, and clone deep-copies them.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Unit;
import com.syterel.xml.stream.XMLStreamException;

public class Shape3D
{
	private BottomBevel bottomBevel;
	private TopBevel topBevel;
	private ContourColor contourColor;
	private ExtrusionColor extrusionColor;
	private Unit contourWidth;
	private Unit extrusionHeight;
	private Unit depth;
	/**
	 * NONE means no preset material and suppresses prstMaterial; every other field is null when
	 * absent and is then left out of output.
	 */
	private PresetMaterialType materialType;

	public Shape3D()
	{
		materialType = PresetMaterialType.NONE;
	}

	/**
	 * Expects the reader on the opening sp3d tag and leaves it on the matching closing tag.
	 */
	public Shape3D(InternalXMLStreamReader reader) throws XMLStreamException
	{
		materialType = PresetMaterialType.NONE;
		
		parse(reader);
	}

	private void parse(InternalXMLStreamReader reader) throws XMLStreamException
	{
		// All four attributes are fetched before the loop because they belong to the current start
		// event and cannot be reached once the reader moves.
		String contourWValue = reader.get().getAttributeValue(null, "contourW");
		String extrusionHValue = reader.get().getAttributeValue(null, "extrusionH");
		String prstMaterialValue = reader.get().getAttributeValue(null, "prstMaterial");
		String zValue = reader.get().getAttributeValue(null, "z");

		if (contourWValue != null && contourWValue.length() > 0)
		{
			// Kept as a Unit; toString writes it back through toEnglishMetricUnit.
			contourWidth = new Unit(contourWValue);
		}

		if (extrusionHValue != null && extrusionHValue.length() > 0)
		{
			extrusionHeight = new Unit(extrusionHValue);
		}

		if (prstMaterialValue != null && prstMaterialValue.length() > 0)
		{
			// DrawingEnumUtil maps the text to an enum, and toString reverses this with its
			// overload of the same name.
			materialType = DrawingEnumUtil.parsePresetMaterialType(prstMaterialValue);
		}

		if (zValue != null && zValue.length() > 0)
		{
			depth = new Unit(zValue);
		}

		// Each child constructor consumes its own element; extLst content is skipped unparsed and
		// dropped, and any other event is stepped over by next().
		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("bevelB") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				bottomBevel = new BottomBevel(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("bevelT") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				topBevel = new TopBevel(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("contourClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				contourColor = new ContourColor(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extrusionClr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				extrusionColor = new ExtrusionColor(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				while (!(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")))
				{
					reader.get().next();
				}
			}

			// Only the closing sp3d tag in the DrawingML main namespace ends parsing; a repeated
			// child replaces the earlier one.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sp3d") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				break;
			}

			reader.get().next();
		}
	}

	/**
	 * Each Unit and child is cloned only when present, so absent parts stay null in the copy;
	 * materialType is an enum constant and is shared.
	 */
	@Override
	public Shape3D clone()
	{
		Shape3D copy = new Shape3D();

		if (bottomBevel != null)
		{
			copy.bottomBevel = bottomBevel.clone();
		}
		
		if (topBevel != null)
		{
			copy.topBevel = topBevel.clone();
		}
		
		if (contourColor != null)
		{
			copy.contourColor = contourColor.clone();
		}
		
		if (extrusionColor != null)
		{
			copy.extrusionColor = extrusionColor.clone();
		}
		
		if (contourWidth != null)
		{
			copy.contourWidth = contourWidth.clone();
		}
		
		if (extrusionHeight != null)
		{
			copy.extrusionHeight = extrusionHeight.clone();
		}

		copy.materialType = materialType;

		if (depth != null)
		{
			copy.depth = depth.clone();
		}

		return copy;
	}

	/**
	 * Attributes are collected first and the opening tag is prefixed afterwards, giving z,
	 * extrusionH, contourW, then prstMaterial. With only depth set and materialType NONE, the
	 * result is an empty sp3d element whose only attribute is z, holding
	 * depth.toEnglishMetricUnit().
	 */
	@Override
	public String toString()
	{
		String str = "";

		if (depth != null)
		{
			// Assigns rather than appends because str is still empty here.
			str = " z=\"" + depth.toEnglishMetricUnit() + "\"";
		}

		if (extrusionHeight != null)
		{
			str = str + " extrusionH=\"" + extrusionHeight.toEnglishMetricUnit() + "\"";
		}

		if (contourWidth != null)
		{
			str = str + " contourW=\"" + contourWidth.toEnglishMetricUnit() + "\"";
		}

		str = "<a:sp3d" + str;

		if (materialType != PresetMaterialType.NONE)
		{
			str = str + " prstMaterial=\"" + DrawingEnumUtil.parsePresetMaterialType(materialType) + "\"";
		}

		str = str + ">";

		// Children go out as top bevel, bottom bevel, extrusion colour, contour colour, whatever
		// order they were parsed in.
		if (topBevel != null)
		{
			str = str + topBevel.toString();
		}
		if (bottomBevel != null)
		{
			str = str + bottomBevel.toString();
		}

		if (extrusionColor != null)
		{
			str = str + extrusionColor.toString();
		}

		if (contourColor != null)
		{
			str = str + contourColor.toString();
		}

		str = str + "</a:sp3d>";

		return str;
	}

	public BottomBevel getBottomBevel()
	{
		return bottomBevel;
	}

	/**
	 * null removes the bottom bevel from toString output and from clones.
	 */
	public void setBottomBevel(BottomBevel value)
	{
		bottomBevel = value;
	}

	public TopBevel getTopBevel()
	{
		return topBevel;
	}

	public void setTopBevel(TopBevel value)
	{
		topBevel = value;
	}

	public ContourColor getContourColor()
	{
		return contourColor;
	}
	
	public void setContourColor(ContourColor value)
	{
		contourColor = value;
	}

	public ExtrusionColor getExtrusionColor()
	{
		return extrusionColor;
	}

	public void setExtrusionColor(ExtrusionColor value)
	{
		extrusionColor = value;
	}

	public Unit getContourWidth()
	{
		return contourWidth;
	}

	public void setContourWidth(Unit value)
	{
		contourWidth = value;
	}

	public Unit getExtrusionHeight()
	{
		return extrusionHeight;
	}

	public void setExtrusionHeight(Unit value)
	{
		extrusionHeight = value;
	}

	public PresetMaterialType getMaterialType()
	{
		return materialType;
	}

	/**
	 * Passing NONE removes prstMaterial from the output.
	 */
	public void setMaterialType(PresetMaterialType value)
	{
		materialType = value;
	}

	public Unit getDepth()
	{
		return depth;
	}

	public void setDepth(Unit value)
	{
		depth = value;
	}
}
