/*
 * The body of a document (w:body): its blocks in order, then the section properties (w:sectPr)
 * with the references to the header and footer parts, an A4 page and one-inch margins.
 */
package com.syterel.office.word;

import com.syterel.office.word.headerFooter.Footer;
import com.syterel.office.word.headerFooter.Header;

import java.util.ArrayList;
import java.util.List;

public class Body
{
	private List<IBlockElement> content = new ArrayList<IBlockElement>();
	private Header header;
	private Footer footer;

	public void add(IBlockElement block)
	{
		content.add(block);
	}

	Header getHeader()
	{
		return header;
	}

	public void setHeader(Header header)
	{
		this.header = header;
	}

	Footer getFooter()
	{
		return footer;
	}

	public void setFooter(Footer footer)
	{
		this.footer = footer;
	}

	/**
	 * Writes the body; a null id leaves its reference out.
	 */
	String toString(String headerId, String footerId)
	{
		StringBuilder builder = new StringBuilder("<w:body>");

		for (IBlockElement block : content)
		{
			builder.append(block.toString());
		}

		builder.append("<w:sectPr>");

		if (headerId != null)
		{
			builder.append("<w:headerReference w:type=\"default\" r:id=\"").append(headerId).append("\"/>");
		}

		if (footerId != null)
		{
			builder.append("<w:footerReference w:type=\"default\" r:id=\"").append(footerId).append("\"/>");
		}

		builder.append("<w:pgSz w:w=\"11906\" w:h=\"16838\"/>");
		builder.append("<w:pgMar w:top=\"1440\" w:right=\"1440\" w:bottom=\"1440\" w:left=\"1440\" w:header=\"708\" w:footer=\"708\" w:gutter=\"0\"/>");
		builder.append("</w:sectPr>");

		return builder.append("</w:body>").toString();
	}
}
