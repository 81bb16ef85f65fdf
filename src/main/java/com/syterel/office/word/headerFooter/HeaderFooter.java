/*
 * The base of a header and a footer part: its paragraphs in order, written under the part's root
 * element. A part with no paragraph is written with an empty one, as a part must hold one.
 */
package com.syterel.office.word.headerFooter;

import com.syterel.office.word.IBlockElement;
import com.syterel.office.word.WordDocument;

import java.util.ArrayList;
import java.util.List;

public abstract class HeaderFooter
{
	private List<IBlockElement> content = new ArrayList<IBlockElement>();

	public void add(IBlockElement block)
	{
		content.add(block);
	}

	protected String toString(String rootName)
	{
		StringBuilder builder = new StringBuilder(WordDocument.XML_DECLARATION);
		builder.append("<").append(rootName).append(WordDocument.NAMESPACES).append(">");

		for (IBlockElement block : content)
		{
			builder.append(block.toString());
		}

		if (content.isEmpty())
		{
			builder.append("<w:p/>");
		}

		return builder.append("</").append(rootName).append(">").toString();
	}
}
