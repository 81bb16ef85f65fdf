/*
 * An equation (m:oMath): run-level content that stands in a paragraph or a revision of run
 * content. Like an argument it holds its size (m:argPr) and its math elements in order.
 */
package com.syterel.office.word.math;

import com.syterel.office.IContentElement;
import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.word.IRunTrackChangeContent;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

public class OfficeMath extends MathArgument implements IRunTrackChangeContent
{
	public OfficeMath()
	{

	}

	public OfficeMath(InternalXMLStreamReader reader) throws XMLStreamException
	{
		read(reader, "oMath");
	}

	@Override
	public List<IContentElement> getContentElements()
	{
		return new ArrayList<IContentElement>();
	}

	@Override
	public OfficeMath clone()
	{
		return copyTo(new OfficeMath());
	}

	@Override
	public String toString()
	{
		return toString("oMath");
	}
}
