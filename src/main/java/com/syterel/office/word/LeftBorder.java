/*
 * Reads and writes the left edge of a border as a w:left element. The reader constructor copies
 * each attribute of the current start tag into the fields inherited from Border, clone copies
 * those fields, and toString rebuilds the self-closing tag from the fields that are set. The
 * reader must be on the w:left start tag when construction begins, and it is left on the matching
 * end tag so the caller's parse can go on past it.
 */
package com.syterel.office.word;

import com.syterel.office.EnumUtil;
import com.syterel.office.ExtendedBoolean;
import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

public class LeftBorder extends Border
{    
	public LeftBorder()
	{

	}

	public LeftBorder(StandardBorderStyle style)
	{
		this.style = style;
	}

	/**
	 * A missing attribute leaves its inherited field unchanged. The sz and space values go through
	 * Integer.parseInt, so non-numeric text throws NumberFormatException.
	 */
	public LeftBorder(InternalXMLStreamReader reader) throws XMLStreamException
	{	
		String borderValue = reader.get().getAttributeValue(Util.W, "val");
		String sizeValue = reader.get().getAttributeValue(Util.W, "sz");
		String spaceValue = reader.get().getAttributeValue(Util.W, "space");
		String colorValue = reader.get().getAttributeValue(Util.W, "color");
		String themeColorValue = reader.get().getAttributeValue(Util.W, "themeColor");	
		String themeShadeValue = reader.get().getAttributeValue(Util.W, "themeShade");
		String themeTintValue = reader.get().getAttributeValue(Util.W, "themeTint"); 
		String frameValue = reader.get().getAttributeValue(Util.W, "frame");
		String shadowValue = reader.get().getAttributeValue(Util.W, "shadow"); 

		if (borderValue != null)
		{
			style = WordEnumUtil.parseStandardBorderStyle(borderValue);		
		}

		if (sizeValue != null && sizeValue.length() > 0)
		{
			width = Integer.parseInt(sizeValue);
		}

		if (spaceValue != null && spaceValue.length() > 0)
		{
			this.space = Integer.parseInt(spaceValue);
		}

		if (colorValue != null && colorValue.length() > 0)
		{
			color = new Color(colorValue);
		}

		if (themeColorValue != null && themeColorValue.length() > 0)
		{
			themeColor = WordEnumUtil.parseThemeColor(themeColorValue);
		}

		// Only a two-character value is read, as hexadecimal: "BF" becomes 191, while "B" or "0BF"
		// is ignored.
		if (themeShadeValue != null && themeShadeValue.length() == 2)
		{
			themeShade = Integer.parseInt(themeShadeValue, 16);
		}

		if (themeTintValue != null && themeTintValue.length() == 2)
		{
			themeTint = Integer.parseInt(themeTintValue, 16);
		}

		if (frameValue != null)
		{
			// A value that parses as off is stored as OFF, not FALSE, so toString writes it back
			// as "0" instead of dropping it.
			frameEffect = EnumUtil.parseOnOff(frameValue) ? ExtendedBoolean.TRUE : ExtendedBoolean.OFF;
		}

		if (shadowValue != null)
		{
			shadow = EnumUtil.parseOnOff(shadowValue) ? ExtendedBoolean.TRUE : ExtendedBoolean.OFF;
		}
		
		// Skips any child content and stops on the w:left end tag, matched by both local name and
		// namespace.
		while (!(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("left") && reader.get().getNamespaceURI().equals(Util.W)))
		{
			reader.get().next();
		}
	}

	public LeftBorder clone()
	{
		LeftBorder copy = new LeftBorder();
		
		// Color gets its own clone, so the copy does not share that object with this border; every
		// other field is copied by assignment.
		if (this.color != null)
		{
			copy.color = this.color.clone();
		}

		copy.shadow = this.shadow;
		copy.space = this.space;
		copy.style = this.style;
		copy.themeColor = this.themeColor;
		copy.themeShade = this.themeShade;
		copy.themeTint = this.themeTint;
		copy.width = this.width;
		copy.frameEffect = this.frameEffect;
		return copy;
	}
	
	public String toString()
	{		
		String attributes = "";

		// w:val is written on every call; each later attribute is added only when its field holds
		// a usable value.
		attributes += " w:val=\"" + WordEnumUtil.parseStandardBorderStyle(this.style) + "\"";

		if (this.width >= 0)
		{
			attributes += " w:sz=\"" + this.width + "\"";
		}

		if (this.space >= 0)
		{
			attributes += " w:space=\"" + this.space + "\"";
		}

		if (this.color != null)
		{
			attributes += " w:color=\"" + this.color.toString() + "\"";
		}

		if (this.themeColor != ThemeColor.NONE)
		{
			attributes += " w:themeColor=\"" + WordEnumUtil.parseThemeColor(this.themeColor) + "\"";
		}

		// Shade and tint are written only in the range 0 to 255, as two uppercase hex digits, so
		// 191 is written as "BF".
		if (themeShade >= 0 && themeShade < 256)
		{
			attributes += " w:themeShade=\"" + String.format("%02X", themeShade) + "\"";
		}

		if (themeTint >= 0 && themeTint < 256)
		{
			attributes += " w:themeTint=\"" + String.format("%02X", themeTint) + "\"";
		}

		// FALSE leaves out the attribute, TRUE writes "1", and any other value, such as the OFF
		// set during parsing, writes "0".
		if (this.frameEffect != ExtendedBoolean.FALSE)
		{
			if (this.frameEffect == ExtendedBoolean.TRUE)
			{
				attributes += " w:frame=\"1\"";
			}
			else
			{
				attributes += " w:frame=\"0\"";
			}
		}

		if (this.shadow != ExtendedBoolean.FALSE)
		{
			if (this.shadow == ExtendedBoolean.TRUE)
			{
				attributes += " w:shadow=\"1\"";
			}
			else
			{
				attributes += " w:shadow=\"0\"";
			}
		}

		return "<w:left" + attributes + "/>";
	}
}
