/*
 * Holds the non-visual settings of a chart drawing connector: its shape locking and the
 * connections at its start and end. read hands each known child of a cNvCxnSpPr element to the
 * class that parses it and discards extension lists. copy duplicates the parts, and toString
 * writes them back as a cdr-prefixed cNvCxnSpPr fragment.
 */
package com.syterel.office.charts.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.drawing.ConnectionEnd;
import com.syterel.office.drawing.ConnectionShapeLocking;
import com.syterel.office.drawing.ConnectionStart;
import com.syterel.xml.stream.XMLStreamException;

final class NonVisualConnectorProperties
{
	/**
	 * All three parts stay null until read or a setter supplies them, and null parts are left out
	 * of both the copy and the toString output.
	 */
	private ConnectionShapeLocking shapeLocking;
	private ConnectionStart startConnection;
	private ConnectionEnd endConnection;

	public final Object clone() throws CloneNotSupportedException
	{
		return copy();
	}
	
	NonVisualConnectorProperties()
	{

	}

	NonVisualConnectorProperties(InternalXMLStreamReader reader) throws XMLStreamException
	{
		read(reader);
	}

	/**
	 * No attributes are read here. The loop scans events until the cNvCxnSpPr end element in the
	 * chart drawing namespace and stops on it without advancing, leaving the reader there for the
	 * caller. Children are matched in the main DrawingML namespace, and a repeated child replaces
	 * the earlier one.
	 */
	private void read(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("cxnSpLocks") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				shapeLocking = new ConnectionShapeLocking(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("endCxn") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				endConnection = new ConnectionEnd(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("stCxn") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				startConnection = new ConnectionStart(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				// Advances to the end tag of the extension list so that none of its children are
				// matched above. The outer loop's next then steps past that tag, so the extension
				// content is not kept and toString never writes it back.
				while (!(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")))
				{
					reader.get().next();
				}
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("cNvCxnSpPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing"))
			{
				break;
			}

			reader.get().next();
		}
	}

	public final NonVisualConnectorProperties copy()
	{
		NonVisualConnectorProperties copy = new NonVisualConnectorProperties();

		if (shapeLocking != null)
		{
			copy.shapeLocking = shapeLocking.clone();
		}

		if (endConnection != null)
		{
			copy.endConnection = endConnection.clone();
		}

		if (startConnection != null)
		{
			copy.startConnection = startConnection.clone();
		}

		return copy;
	}

	public final String toString()
	{
		// Parts are written in a fixed order (locking, start, end), whatever order they had in the
		// input. With no parts the result is exactly <cdr:cNvCxnSpPr></cdr:cNvCxnSpPr>, and
		// NonVisualConnectorShapeProperties compares against that text to leave this element out.
		String result = "<cdr:cNvCxnSpPr>";

		if (shapeLocking != null)
		{
			result = result + shapeLocking.toString();
		}

		if (startConnection != null)
		{
			result = result + startConnection.toString();
		}

		if (endConnection != null)
		{
			result = result + endConnection.toString();
		}

		result = result + "</cdr:cNvCxnSpPr>";

		return result;
	}

	final ConnectionShapeLocking getShapeLocking()
	{
		return shapeLocking;
	}

	final void setShapeLocking(ConnectionShapeLocking shapeLocking)
	{
		this.shapeLocking = shapeLocking;
	}

	final ConnectionStart getStartConnection()
	{
		return startConnection;
	}

	final void setStartConnection(ConnectionStart startConnection)
	{
		this.startConnection = startConnection;
	}

	final ConnectionEnd getEndConnection()
	{
		return endConnection;
	}

	final void setEndConnection(ConnectionEnd endConnection)
	{
		this.endConnection = endConnection;
	}
}
