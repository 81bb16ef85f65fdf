/*
 * The bullet of a paragraph: a character (buChar), an automatic number (buAutoNum, its scheme
 * such as "arabicPeriod" and the number it starts at), a picture (buBlip), or no bullet (buNone)
 * when none of these is set.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class TextBullet
{
	private String character;
	private String autoNumberScheme;
	private int startAt = Integer.MIN_VALUE;
	private Blip picture;

	public TextBullet()
	{

	}

	/**
	 * Expects the reader on the buNone, buAutoNum, buChar or buBlip start tag and leaves it on
	 * the end tag.
	 */
	TextBullet(InternalXMLStreamReader reader) throws XMLStreamException
	{
		String elementName = reader.get().getLocalName();
		character = reader.get().getAttributeValue(null, "char");
		autoNumberScheme = reader.get().getAttributeValue(null, "type");
		startAt = XmlFragments.intAttribute(reader, "startAt", Integer.MIN_VALUE);

		while (!XmlFragments.isEnd(reader, elementName))
		{
			if (XmlFragments.isStart(reader, "blip"))
			{
				picture = new Blip(reader);
			}

			reader.get().next();
		}
	}

	@Override
	public TextBullet clone()
	{
		TextBullet copy = new TextBullet();
		copy.character = character;
		copy.autoNumberScheme = autoNumberScheme;
		copy.startAt = startAt;
		copy.picture = picture != null ? picture.clone() : null;

		return copy;
	}

	@Override
	public String toString()
	{
		if (character != null)
		{
			return "<a:buChar" + XmlFragments.attribute("char", character) + "/>";
		}
		else if (autoNumberScheme != null)
		{
			return "<a:buAutoNum" + XmlFragments.attribute("type", autoNumberScheme) + XmlFragments.attribute("startAt", startAt) + "/>";
		}
		else if (picture != null)
		{
			return "<a:buBlip>" + picture + "</a:buBlip>";
		}

		return "<a:buNone/>";
	}

	public String getCharacter()
	{
		return character;
	}

	public void setCharacter(String value)
	{
		character = value;
	}

	public String getAutoNumberScheme()
	{
		return autoNumberScheme;
	}

	public void setAutoNumberScheme(String value)
	{
		autoNumberScheme = value;
	}

	public int getStartAt()
	{
		return startAt;
	}

	public void setStartAt(int value)
	{
		startAt = value;
	}

	public Blip getPicture()
	{
		return picture;
	}

	public void setPicture(Blip value)
	{
		picture = value;
	}
}
