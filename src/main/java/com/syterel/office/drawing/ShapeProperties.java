/*
 * The DrawingML spPr element: how a shape looks, its position and size, preset geometry, fill,
 * outline, effects and 3-D properties, and its black-and-white mode. A custom geometry, the 3-D
 * scene and the extension list are passed over.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

/**
 * Each child field stays null until its element is read or set, and a null child is left out by
 * the join in toXml.
 */
public class ShapeProperties
{
	private String blackWhiteMode;
	private Transform2D transform2D;
	private PresetGeometry presetGeometry;
	/**
	 * Holds whichever fill XmlFragments.readFill recognises; if several fills appear, the last one
	 * read replaces the earlier ones.
	 */
	private IFill fill;
	private Outline outline;
	private EffectList effectList;
	private EffectDag effectDag;
	private Shape3D shape3D;

	public ShapeProperties()
	{

	}

	/**
	 * Expects the reader on the start tag, a:spPr or a chart drawing's cdr:spPr or cdr:grpSpPr,
	 * and leaves it on the matching end tag.
	 */
	public ShapeProperties(InternalXMLStreamReader reader) throws XMLStreamException
	{
		// The start tag's local name and namespace are kept so that the loop ends only at this
		// element's own end tag, which lets the same code read a:spPr, cdr:spPr and cdr:grpSpPr.
		String localName = reader.get().getLocalName();
		String namespace = reader.get().getNamespaceURI();
		blackWhiteMode = reader.get().getAttributeValue(null, "bwMode");

		while (!(reader.get().isEndElement() && localName.equals(reader.get().getLocalName()) && namespace.equals(reader.get().getNamespaceURI())))
		{
			// The fill check runs first, and the other names are tested only when readFill returns
			// null.
			IFill item = XmlFragments.readFill(reader);

			if (item != null)
			{
				fill = item;
			}
			else if (XmlFragments.isStart(reader, "xfrm"))
			{
				transform2D = new Transform2D(reader);
			}
			else if (XmlFragments.isStart(reader, "prstGeom"))
			{
				presetGeometry = new PresetGeometry(reader);
			}
			else if (XmlFragments.isStart(reader, "ln"))
			{
				outline = new Outline(reader);
			}
			else if (XmlFragments.isStart(reader, "effectLst"))
			{
				effectList = new EffectList(reader);
			}
			else if (XmlFragments.isStart(reader, "effectDag"))
			{
				effectDag = new EffectDag(reader);
			}
			else if (XmlFragments.isStart(reader, "sp3d"))
			{
				shape3D = new Shape3D(reader);
			}
			else if (XmlFragments.isStart(reader, "custGeom") || XmlFragments.isStart(reader, "scene3d") || XmlFragments.isStart(reader, "extLst"))
			{
				// Moving to the skipped element's end tag keeps its nested elements from being
				// read as children of this element.
				XmlFragments.skipTo(reader, reader.get().getLocalName());
			}

			// Each branch leaves the reader on an end tag, and this step moves past it. An element
			// that no branch matches is stepped into one event at a time, so its descendants are
			// tested too.
			reader.get().next();
		}
	}

	/**
	 * True for the element written with nothing set.
	 */
	public static boolean isEmpty(String value)
	{
		return XmlFragments.isEmpty(value);
	}

	@Override
	public ShapeProperties clone()
	{
		ShapeProperties copy = new ShapeProperties();
		// copyTo does the field-by-field copy so that a subclass can copy these fields into an
		// instance of its own type.
		copyTo(copy);

		return copy;
	}

	protected void copyTo(ShapeProperties copy)
	{
		copy.blackWhiteMode = blackWhiteMode;
		// Each child is cloned rather than shared, and a null child stays null in the copy.
		copy.transform2D = transform2D != null ? transform2D.clone() : null;
		copy.presetGeometry = presetGeometry != null ? presetGeometry.clone() : null;
		copy.fill = fill != null ? fill.clone() : null;
		copy.outline = outline != null ? outline.clone() : null;
		copy.effectList = effectList != null ? effectList.clone() : null;
		copy.effectDag = effectDag != null ? effectDag.clone() : null;
		copy.shape3D = shape3D != null ? shape3D.clone() : null;
	}

	@Override
	public String toString()
	{
		return toXml("a:spPr");
	}

	protected String toXml(String qualifiedName)
	{
		// Children are always written in this fixed order, whatever order they were read in.
		return XmlFragments.element(qualifiedName, XmlFragments.attribute("bwMode", blackWhiteMode),
				XmlFragments.join(transform2D, presetGeometry, fill, outline, effectList, effectDag, shape3D));
	}

	public Transform2D getTransform2D()
	{
		return transform2D;
	}

	public void setTransform2D(Transform2D value)
	{
		transform2D = value;
	}

	public PresetGeometry getPresetGeometry()
	{
		return presetGeometry;
	}

	public void setPresetGeometry(PresetGeometry value)
	{
		presetGeometry = value;
	}

	public IFill getFill()
	{
		return fill;
	}

	public void setFill(IFill value)
	{
		fill = value;
	}

	public Outline getOutline()
	{
		return outline;
	}

	public void setOutline(Outline value)
	{
		outline = value;
	}

	public Shape3D getShape3D()
	{
		return shape3D;
	}

	public void setShape3D(Shape3D value)
	{
		shape3D = value;
	}
}
