/*
 * Thrown when the XML stream cannot be read, or is read past its end.
 */
package com.syterel.xml.stream;

public class XMLStreamException extends Exception
{
	public XMLStreamException(String message)
	{
		super(message);
	}

	public XMLStreamException(Throwable cause)
	{
		super(cause);
	}
}
