/*
 * The DrawingML gd element: a named guide of a shape's geometry and its formula, such as
 * adj = "val 50000", which sets an adjust value of a preset shape.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class ShapeGuide
{
	private String name;
	private String formula;

	public ShapeGuide(String name, String formula)
	{
		this.name = name;
		this.formula = formula;
	}

	/**
	 * Expects the reader on the gd start tag and leaves it on the end tag.
	 */
	ShapeGuide(InternalXMLStreamReader reader) throws XMLStreamException
	{
		this(reader.get().getAttributeValue(null, "name"), reader.get().getAttributeValue(null, "fmla"));
		XmlFragments.skipTo(reader, "gd");
	}

	@Override
	public ShapeGuide clone()
	{
		return new ShapeGuide(name, formula);
	}

	@Override
	public String toString()
	{
		return "<a:gd" + XmlFragments.attribute("name", name) + XmlFragments.attribute("fmla", formula) + "/>";
	}
}
