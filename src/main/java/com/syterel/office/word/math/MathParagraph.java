/*
 * A math paragraph (m:oMathPara): run-level content holding its equations (m:oMath) in order and
 * their justification (m:oMathParaPr/m:jc: left, right, center or centerGroup; null writes none).
 */
package com.syterel.office.word.math;

import com.syterel.office.IContentElement;
import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.office.word.IRunTrackChangeContent;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

public class MathParagraph implements IRunTrackChangeContent
{
	/**
	 * The m:val of the m:jc as read, not checked against the allowed values. It is null when no
	 * m:jc was met, which writes no m:oMathParaPr.
	 */
	private String justification;
	private List<OfficeMath> officeMaths = new ArrayList<OfficeMath>();

	public MathParagraph()
	{

	}

	/**
	 * The reader must be on the m:oMathPara start tag. Each OfficeMath consumes its equation
	 * through its end tag, so nothing inside an equation is taken as the paragraph's
	 * justification. A second m:jc outside the equations overwrites the first.
	 */
	public MathParagraph(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (true)
		{
			if (MathArgument.isStartElement(reader, "jc"))
			{
				justification = reader.get().getAttributeValue(MathArgument.NAMESPACE, "val");
			}
			else if (MathArgument.isStartElement(reader, "oMath"))
			{
				officeMaths.add(new OfficeMath(reader));
			}

			if (MathArgument.isEndElement(reader, "oMathPara"))
			{
				break;
			}

			reader.get().next();
		}
	}

	public void add(OfficeMath officeMath)
	{
		officeMaths.add(officeMath);
	}

	@Override
	public List<IContentElement> getContentElements()
	{
		return new ArrayList<IContentElement>();
	}

	@Override
	public MathParagraph clone()
	{
		MathParagraph copy = new MathParagraph();
		// A String can be shared as it is. Each equation is cloned, so the copy's list can be
		// changed without touching the original.
		copy.justification = justification;

		for (OfficeMath officeMath : officeMaths)
		{
			copy.officeMaths.add(officeMath.clone());
		}

		return copy;
	}

	@Override
	public String toString()
	{
		String xml = "<m:oMathPara>";

		if (justification != null)
		{
			// The value is escaped because it is written back exactly as it was read.
			xml += "<m:oMathParaPr><m:jc m:val=\"" + Util.encodeEscapeCharacters(justification) + "\"/></m:oMathParaPr>";
		}

		for (OfficeMath officeMath : officeMaths)
		{
			xml += officeMath.toString();
		}

		return xml + "</m:oMathPara>";
	}
}
