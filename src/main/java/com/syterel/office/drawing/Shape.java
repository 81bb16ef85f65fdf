/*
 * Models one shape: non-visual and visual shape properties plus an optional text shape and style.
 * It is parsed from a stream inside an sp element and serialised back as an a:sp element. Parsing
 * hands each known child element to its own constructor, skips extension lists and stops at the
 * closing sp tag. Most accessors reach through nonVisualProperties into its nested shape or
 * drawing properties, so they edit the same objects toString writes out.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class Shape implements IGroupElement
{
	/**
	 * Both constructors set this and the next field, and parse only replaces them with new
	 * instances, so neither is null; textShape and style stay null when absent.
	 */
	private ShapeProperties shapeProperties;
	private NonVisualShapeDrawingProperties nonVisualProperties;
	private TextShape textShape;
	private ShapeStyle style;

	public Shape()
	{
		shapeProperties = new ShapeProperties();
		nonVisualProperties = new NonVisualShapeDrawingProperties();
	}

	/**
	 * Defaults are created first so a stream lacking spPr or nvSpPr still yields both parts.
	 */
	Shape(InternalXMLStreamReader reader) throws XMLStreamException
	{
		shapeProperties = new ShapeProperties();
		nonVisualProperties = new NonVisualShapeDrawingProperties();

		parse(reader);
	}

	private void parse(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (true)
		{
			// Each part's constructor takes over the reader at the part's start tag; a repeated
			// child replaces the earlier one, so the last occurrence wins.
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("spPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				shapeProperties = new ShapeProperties(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("nvSpPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				nonVisualProperties = new NonVisualShapeDrawingProperties(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("txSp") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				textShape = new TextShape(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("style") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				style = new ShapeStyle(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				// Extension lists are not modelled: the reader is advanced to the closing extLst
				// tag, and that content is absent from toString output.
				while (!(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")))
				{
					reader.get().next();
				}
			}

			// Only the closing sp tag in the DrawingML main namespace ends parsing, and the reader
			// is left on it for the caller.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("sp") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				break;
			}

			reader.get().next(); // move to the next element
		}
	}

	/**
	 * new Shape() builds defaults that are then replaced by copies of this shape's parts; optional
	 * parts are copied only when present.
	 */
	@Override
	public Shape clone()
	{
		Shape copy = new Shape();

		copy.shapeProperties = shapeProperties.clone();
		copy.nonVisualProperties = nonVisualProperties.copy();

		if (textShape != null)
		{
			copy.textShape = textShape.clone();
		}

		if (style != null)
		{
			copy.style = style.clone();
		}

		return copy;
	}

	/**
	 * Parts go out in the fixed order non-visual, shape properties, text shape, style, whatever
	 * order they were read in. The non-visual part is omitted when its text equals an empty nvSpPr
	 * element, and shape properties when ShapeProperties.isEmpty says so.
	 */
	@Override
	public String toString()
	{
		String str = "<a:sp>";

		String nonVisual = nonVisualProperties.toString();

		if (!nonVisual.equals("<a:nvSpPr></a:nvSpPr>"))
		{
			// Same result as appending to the initial opening tag.
			str = "<a:sp>" + nonVisual;
		}

		String shapePr = shapeProperties.toString();

		if (!ShapeProperties.isEmpty(shapePr))
		{
			str = str + shapePr;
		}

		if (textShape != null)
		{
			str = str + textShape.toString();
		}

		if (style != null)
		{
			str = str + style.toString();
		}

		str = str + "</a:sp>";

		return str;
	}

	/**
	 * Returns the live object, so changes made through it appear in the next toString.
	 */
	public ShapeProperties getShapeProperties()
	{
		return shapeProperties;
	}

	public TextShape getTextShape()
	{
		return textShape;
	}

	public void setTextShape(TextShape value)
	{
		textShape = value;
	}

	public ShapeStyle getStyle()
	{
		return style;
	}

	public void setStyle(ShapeStyle value)
	{
		style = value;
	}

	/**
	 * Reads from the shape properties nested in nonVisualProperties; setLocking writes to that
	 * same nested object.
	 */
	public ShapeLocking getLocking()
	{
		return nonVisualProperties.getShapeProperties().getShapeLocking();
	}

	public void setLocking(ShapeLocking value)
	{
		nonVisualProperties.getShapeProperties().setShapeLocking(value);
	}

	public boolean isTextBox()
	{
		return nonVisualProperties.getShapeProperties().isTextBox();
	}

	public void setTextBox(boolean value)
	{
		nonVisualProperties.getShapeProperties().setTextBox(value);
	}

	public String getID()
	{
		return nonVisualProperties.getDrawingProperties().getID();
	}

	public void setID(String value)
	{
		nonVisualProperties.getDrawingProperties().setID(value);
	}

	public String getName()
	{
		return nonVisualProperties.getDrawingProperties().getName();
	}

	public void setName(String value)
	{
		nonVisualProperties.getDrawingProperties().setName(value);
	}

	public String getDescription()
	{
		return nonVisualProperties.getDrawingProperties().getDescription();
	}

	public void setDescription(String value)
	{
		nonVisualProperties.getDrawingProperties().setDescription(value);
	}

	public boolean isHidden()
	{
		return nonVisualProperties.getDrawingProperties().isHidden();
	}

	public void setHidden(boolean value)
	{
		nonVisualProperties.getDrawingProperties().setHidden(value);
	}
}
