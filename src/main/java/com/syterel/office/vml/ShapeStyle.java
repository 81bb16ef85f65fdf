/*
 * The style attribute of a VML element such as v:textbox: CSS-like "name:value" declarations
 * separated by ';' (layout-flow:vertical;mso-fit-shape-to-text:t). They are kept in their order and
 * written back the same way, escaped for the attribute; a declaration without a name is dropped.
 */
package com.syterel.office.vml;

import com.syterel.office.Util;

import java.util.LinkedHashMap;
import java.util.Map;

public class ShapeStyle
{
	private LinkedHashMap<String, String> properties = new LinkedHashMap<String, String>();

	public ShapeStyle(String style)
	{
		for (String declaration : style.split(";"))
		{
			int index = declaration.indexOf(':');

			if (index > 0 && declaration.substring(0, index).trim().length() > 0)
			{
				properties.put(declaration.substring(0, index).trim(), declaration.substring(index + 1).trim());
			}
		}
	}

	@Override
	public ShapeStyle clone()
	{
		ShapeStyle copy = new ShapeStyle("");
		copy.properties.putAll(properties);
		return copy;
	}

	@Override
	public String toString()
	{
		String str = "";

		for (Map.Entry<String, String> property : properties.entrySet())
		{
			str += (str.length() > 0 ? ";" : "") + property.getKey() + ":" + property.getValue();
		}

		return Util.encodeEscapeCharacters(str);
	}
}
