/*
 * The tblBg part of a table style: the fill behind the whole table, given (fill) or taken from
 * the theme (fillRef), and its effect. A fill element holds its fill as a fill effect's does, so
 * FillEffect reads and writes it. A theme effect reference is passed over.
 */
package com.syterel.office.drawing.tableStyles;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.drawing.FillEffect;
import com.syterel.office.drawing.FillReference;
import com.syterel.xml.stream.XMLStreamException;

public class TableBackground
{
	private FillEffect fill;
	private FillReference fillReference;
	private Effect effect;

	public TableBackground()
	{

	}

	/**
	 * Expects the reader on the tblBg start tag and leaves it on the end tag.
	 */
	TableBackground(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (!(reader.get().isEndElement() && "tblBg".equals(reader.get().getLocalName()) && TableCellStyle.A.equals(reader.get().getNamespaceURI())))
		{
			String name = reader.get().isStartElement() && TableCellStyle.A.equals(reader.get().getNamespaceURI()) ? reader.get().getLocalName() : "";

			if (name.equals("fill"))
			{
				fill = new FillEffect(reader);
			}
			else if (name.equals("fillRef"))
			{
				fillReference = new FillReference(reader);
			}
			else if (name.equals("effect"))
			{
				effect = new Effect(reader);
			}

			reader.get().next();
		}
	}

	@Override
	public TableBackground clone()
	{
		TableBackground copy = new TableBackground();
		copy.fill = fill != null ? fill.clone() : null;
		copy.fillReference = fillReference != null ? fillReference.clone() : null;
		copy.effect = effect != null ? effect.clone() : null;

		return copy;
	}

	@Override
	public String toString()
	{
		return "<a:tblBg>" + (fill != null ? fill.toString() : "") + (fillReference != null ? fillReference.toString() : "") + (effect != null ? effect.toString() : "")
				+ "</a:tblBg>";
	}

	public FillEffect getFill()
	{
		return fill;
	}

	public void setFill(FillEffect value)
	{
		fill = value;
	}

	public FillReference getFillReference()
	{
		return fillReference;
	}

	public void setFillReference(FillReference value)
	{
		fillReference = value;
	}

	public Effect getEffect()
	{
		return effect;
	}

	public void setEffect(Effect value)
	{
		effect = value;
	}
}
