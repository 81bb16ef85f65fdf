/*
 * The DrawingML style element of a shape: its line, fill, effect and font taken from the theme by
 * reference. The effect reference, which has no class of its own, is held as its index and
 * colour.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class ShapeStyle
{
	private LineReference lineReference = new LineReference();
	private FillReference fillReference = new FillReference();
	private int effectReferenceIndex;
	private ColorChoice effectReferenceColor;
	private FontReference fontReference = new FontReference();

	public ShapeStyle()
	{

	}

	/**
	 * Expects the reader on the style start tag, a:style or a chart drawing's cdr:style, and leaves
	 * it on the matching end tag.
	 */
	public ShapeStyle(InternalXMLStreamReader reader) throws XMLStreamException
	{
		String namespace = reader.get().getNamespaceURI();

		while (!(reader.get().isEndElement() && "style".equals(reader.get().getLocalName()) && namespace.equals(reader.get().getNamespaceURI())))
		{
			if (XmlFragments.isStart(reader, "lnRef"))
			{
				lineReference = new LineReference(reader);
			}
			else if (XmlFragments.isStart(reader, "fillRef"))
			{
				fillReference = new FillReference(reader);
			}
			else if (XmlFragments.isStart(reader, "effectRef"))
			{
				effectReferenceIndex = XmlFragments.intAttribute(reader, "idx", 0);
				effectReferenceColor = ColorChoice.readIn(reader);
			}
			else if (XmlFragments.isStart(reader, "fontRef"))
			{
				fontReference = new FontReference(reader);
			}

			reader.get().next();
		}
	}

	@Override
	public ShapeStyle clone()
	{
		ShapeStyle copy = new ShapeStyle();
		copyTo(copy);

		return copy;
	}

	protected void copyTo(ShapeStyle copy)
	{
		copy.lineReference = lineReference.clone();
		copy.fillReference = fillReference.clone();
		copy.effectReferenceIndex = effectReferenceIndex;
		copy.effectReferenceColor = effectReferenceColor != null ? effectReferenceColor.clone() : null;
		copy.fontReference = fontReference.clone();
	}

	@Override
	public String toString()
	{
		return toXml("a:style");
	}

	protected String toXml(String qualifiedName)
	{
		return "<" + qualifiedName + ">" + lineReference + fillReference + "<a:effectRef idx=\"" + effectReferenceIndex + "\">" + XmlFragments.join(effectReferenceColor)
				+ "</a:effectRef>" + fontReference + "</" + qualifiedName + ">";
	}

	public LineReference getLineReference()
	{
		return lineReference;
	}

	public void setLineReference(LineReference value)
	{
		lineReference = value;
	}

	public FillReference getFillReference()
	{
		return fillReference;
	}

	public void setFillReference(FillReference value)
	{
		fillReference = value;
	}

	public FontReference getFontReference()
	{
		return fontReference;
	}

	public void setFontReference(FontReference value)
	{
		fontReference = value;
	}
}
