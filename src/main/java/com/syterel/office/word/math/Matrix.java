/*
 * A matrix (m:m): its properties (m:mPr: the base justification m:baseJc, the on/off m:plcHide,
 * the row spacing rule m:rSpRule and column gap rule m:cGpRule, the row spacing m:rSp, column
 * spacing m:cSp and column gap m:cGp, -1 when unset, the column groups of m:mcs, each kept as the
 * markup of its m:count and m:mcJc, and the control properties) and its rows (m:mr), each a list
 * of bases (m:e). The properties are written only when they hold something.
 */
package com.syterel.office.word.math;

import com.syterel.office.ExtendedBoolean;
import com.syterel.office.IContentElement;
import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.office.word.WordEnumUtil;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

public class Matrix implements IMathMathElement
{
	private VerticalJustification baseJustification = VerticalJustification.NONE;
	private ExtendedBoolean hidePlaceholder = ExtendedBoolean.FALSE;
	private SpacingRule rowSpacingRule = SpacingRule.NONE;
	private SpacingRule columnGapRule = SpacingRule.NONE;
	/**
	 * -1 marks these three spacings as unset. toString writes only values of 0 or more, so a
	 * negative m:val that was read is not written back.
	 */
	private int rowSpacing = -1;
	private int columnSpacing = -1;
	private int columnGap = -1;
	/**
	 * Holds one string per m:mc: the escaped m:count and m:mcJc markup in the order read. An m:mc
	 * with neither gives an empty string, which writes an empty m:mcPr.
	 */
	private List<String> columns = new ArrayList<String>();
	private ControlProperties controlProperties = new ControlProperties();
	/**
	 * Rows in order, each a list of bases in column order. Nothing requires the rows to have equal
	 * lengths.
	 */
	private List<List<Base>> rows = new ArrayList<List<Base>>();

	public Matrix()
	{

	}

	/**
	 * The reader must be on the m:m start tag. Parts nested in a base are read by Base through its
	 * own end tag, so only this element's end stops the loop.
	 */
	public Matrix(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (true)
		{
			// m:val is looked up only on a start tag; every other event gives null. A branch below
			// that needs the value is skipped when it is missing.
			String value = reader.get().isStartElement() ? reader.get().getAttributeValue(MathArgument.NAMESPACE, "val") : null;

			if (MathArgument.isStartElement(reader, "baseJc") && value != null)
			{
				baseJustification = WordEnumUtil.parseVerticalJustification(value);
			}
			else if (MathArgument.isStartElement(reader, "plcHide"))
			{
				hidePlaceholder = MathArgument.readOnOff(reader);
			}
			else if (MathArgument.isStartElement(reader, "rSpRule") && value != null)
			{
				rowSpacingRule = WordEnumUtil.parseSpacingRule(value);
			}
			else if (MathArgument.isStartElement(reader, "cGpRule") && value != null)
			{
				columnGapRule = WordEnumUtil.parseSpacingRule(value);
			}
			else if (MathArgument.isStartElement(reader, "rSp") && value != null)
			{
				// Integer.parseInt throws NumberFormatException for an m:val that is not an
				// integer, which aborts the whole read.
				rowSpacing = Integer.parseInt(value);
			}
			else if (MathArgument.isStartElement(reader, "cSp") && value != null)
			{
				columnSpacing = Integer.parseInt(value);
			}
			else if (MathArgument.isStartElement(reader, "cGp") && value != null)
			{
				columnGap = Integer.parseInt(value);
			}
			else if (MathArgument.isStartElement(reader, "mc"))
			{
				// Opens a column group; the m:count and m:mcJc that follow are appended to this
				// last entry. Example: <m:mc><m:mcPr><m:count m:val="2"/><m:mcJc
				// m:val="center"/></m:mcPr></m:mc> leaves the entry <m:count m:val="2"/><m:mcJc
				// m:val="center"/>.
				columns.add("");
			}
			else if ((MathArgument.isStartElement(reader, "count") || MathArgument.isStartElement(reader, "mcJc")) && value != null && columns.size() > 0)
			{
				// The value is escaped again because the reader returns it unescaped. A value met
				// before any m:mc is dropped by the size check above.
				columns.set(columns.size() - 1, columns.get(columns.size() - 1) + "<m:" + reader.get().getLocalName() + " m:val=\"" + Util.encodeEscapeCharacters(value) + "\"/>");
			}
			else if (MathArgument.isStartElement(reader, "ctrlPr"))
			{
				controlProperties = new ControlProperties(reader);
			}
			else if (MathArgument.isStartElement(reader, "mr"))
			{
				// A base is added only after an m:mr has opened a row. Base reads through its own
				// end tag, so bases inside nested objects are taken there and never land in these
				// rows.
				rows.add(new ArrayList<Base>());
			}
			else if (MathArgument.isStartElement(reader, "e") && rows.size() > 0)
			{
				rows.get(rows.size() - 1).add(new Base(reader));
			}

			if (MathArgument.isEndElement(reader, "m"))
			{
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public List<IContentElement> getContentElements()
	{
		return new ArrayList<IContentElement>();
	}

	@Override
	public Matrix clone()
	{
		Matrix copy = new Matrix();
		copy.baseJustification = baseJustification;
		copy.hidePlaceholder = hidePlaceholder;
		copy.rowSpacingRule = rowSpacingRule;
		copy.columnGapRule = columnGapRule;
		copy.rowSpacing = rowSpacing;
		copy.columnSpacing = columnSpacing;
		copy.columnGap = columnGap;
		// The column strings cannot change and can be shared. The bases are cloned row by row, so
		// editing a row of the copy leaves the original's rows as they were.
		copy.columns.addAll(columns);
		copy.controlProperties = controlProperties.clone();

		for (List<Base> row : rows)
		{
			List<Base> rowCopy = new ArrayList<Base>();

			for (Base base : row)
			{
				rowCopy.add(base.clone());
			}

			copy.rows.add(rowCopy);
		}

		return copy;
	}

	@Override
	public String toString()
	{
		String xml = "<m:m>";
		// Properties are gathered first and compared at the end with the bare opening tag. They
		// are written in a fixed order: baseJc, plcHide, the two rules, the three spacings, mcs,
		// then the control properties.
		String propertiesXml = "<m:mPr>";

		if (baseJustification != VerticalJustification.NONE)
		{
			propertiesXml += "<m:baseJc m:val=\"" + WordEnumUtil.parseVerticalJustification(baseJustification) + "\"/>";
		}

		// writeOnOff returns an empty string for FALSE, so an unset m:plcHide adds nothing.
		propertiesXml += MathArgument.writeOnOff("plcHide", hidePlaceholder);

		if (rowSpacingRule != SpacingRule.NONE)
		{
			propertiesXml += "<m:rSpRule m:val=\"" + WordEnumUtil.parseSpacingRule(rowSpacingRule) + "\"/>";
		}

		if (columnGapRule != SpacingRule.NONE)
		{
			propertiesXml += "<m:cGpRule m:val=\"" + WordEnumUtil.parseSpacingRule(columnGapRule) + "\"/>";
		}

		if (rowSpacing >= 0)
		{
			propertiesXml += "<m:rSp m:val=\"" + rowSpacing + "\"/>";
		}

		if (columnSpacing >= 0)
		{
			propertiesXml += "<m:cSp m:val=\"" + columnSpacing + "\"/>";
		}

		if (columnGap >= 0)
		{
			propertiesXml += "<m:cGp m:val=\"" + columnGap + "\"/>";
		}

		if (columns.size() > 0)
		{
			propertiesXml += "<m:mcs>";

			for (String column : columns)
			{
				propertiesXml += "<m:mc><m:mcPr>" + column + "</m:mcPr></m:mc>";
			}

			propertiesXml += "</m:mcs>";
		}

		String controlPropertiesXml = controlProperties.toString();

		if (!ControlProperties.isEmpty(controlPropertiesXml))
		{
			propertiesXml += controlPropertiesXml;
		}

		// Example: with only rowSpacing 0 set, this writes <m:mPr><m:rSp m:val="0"/></m:mPr>. With
		// nothing set, the string is still exactly <m:mPr> and no properties are written.
		if (!propertiesXml.equals("<m:mPr>"))
		{
			xml += propertiesXml + "</m:mPr>";
		}

		// A row with no bases still writes <m:mr></m:mr>.
		for (List<Base> row : rows)
		{
			xml += "<m:mr>";

			for (Base base : row)
			{
				xml += base.toString();
			}

			xml += "</m:mr>";
		}

		return xml + "</m:m>";
	}

	/**
	 * Returns the live list, so callers add or edit rows in place.
	 */
	public List<List<Base>> getRows()
	{
		return rows;
	}
}
