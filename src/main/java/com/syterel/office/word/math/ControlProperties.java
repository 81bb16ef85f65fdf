/*
 * The control properties of a math object or argument (m:ctrlPr). Of its content it holds the
 * deletion of the control character (w:del). Empty, it writes <m:ctrlPr></m:ctrlPr>, which
 * isEmpty and isEmptyProperties (the two names its callers use) recognise so that it is left out.
 */
package com.syterel.office.word.math;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.xml.stream.XMLStreamException;

public class ControlProperties
{
	private DeletedMathControlCharacter deletedMathControlCharacter;

	public ControlProperties()
	{

	}

	ControlProperties(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (true)
		{
			if (reader.get().isStartElement() && "del".equals(reader.get().getLocalName()) && Util.W.equals(reader.get().getNamespaceURI()))
			{
				deletedMathControlCharacter = new DeletedMathControlCharacter(reader);
			}

			if (MathArgument.isEndElement(reader, "ctrlPr"))
			{
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public ControlProperties clone()
	{
		ControlProperties copy = new ControlProperties();

		if (deletedMathControlCharacter != null)
		{
			copy.deletedMathControlCharacter = deletedMathControlCharacter.clone();
		}

		return copy;
	}

	@Override
	public String toString()
	{
		String xml = "<m:ctrlPr>";

		if (deletedMathControlCharacter != null)
		{
			xml += deletedMathControlCharacter.toString();
		}

		return xml + "</m:ctrlPr>";
	}

	static boolean isEmpty(String xml)
	{
		return xml.equals("<m:ctrlPr></m:ctrlPr>");
	}

	static boolean isEmptyProperties(String xml)
	{
		return isEmpty(xml);
	}
}
