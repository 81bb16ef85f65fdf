/*
 * Models an Office Math function, the m:func element, as an optional function name, an optional
 * base and a FunctionProperties block. The constructor that takes a reader parses the element's
 * children and delegates each known subtree to its own class. toString reassembles the parts into
 * m:func markup, and clone builds a copy by cloning each part that is set.
 */
package com.syterel.office.word.math;

import com.syterel.office.IContentElement;
import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

public class Function implements IMathMathElement {

	private Base base;
	private FunctionName functionName;
	private FunctionProperties functionProperties = new FunctionProperties();

	public Function() {

	}

	public Function(InternalXMLStreamReader reader) throws XMLStreamException {
		parseXml(reader);
	}

	private void parseXml(InternalXMLStreamReader reader) throws XMLStreamException {
		// The current event is checked first, so the reader may start on the m:func start tag.
		// Unknown children are passed over one event at a time, and the loop stops on the m:func
		// end tag without advancing past it.
		while (true) {
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("e") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				base = new Base(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("fName") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				functionName = new FunctionName(reader);
			} else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("funcPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				functionProperties = new FunctionProperties(reader);
			}

			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("func") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/officeDocument/2006/math")) {
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public List<IContentElement> getContentElements() {
		// Returns a fresh empty list on each call, so nothing a caller adds to it reaches this
		// function.
		return new ArrayList<IContentElement>();
	}

	@Override
	public Function clone() {
		Function clone = new Function();

		if (base != null) {
			clone.base = base.clone();
		}

		if (functionName != null) {
			clone.functionName = functionName.clone();
		}

		clone.functionProperties = functionProperties.clone();

		return clone;
	}

	@Override
	public String toString() {
		String str = "<m:func>";

		// Children are written as properties, then m:fName, then m:e, whatever order they were
		// read in. An empty properties block is left out, and a null name or base is skipped.
		String propertiesStr = functionProperties.toString();
		if (!FunctionProperties.isEmpty(propertiesStr)) {
			str = "<m:func>" + propertiesStr;
		}

		if (functionName != null) {
			str += functionName.toString();
		}

		if (base != null) {
			str += base.toString();
		}

		str += "</m:func>";

		return str;
	}

	public Base getBase() {
		return base;
	}

	public void setBase(Base base) {
		this.base = base;
	}

	public FunctionName getFunctionName() {
		return functionName;
	}

	public void setFunctionName(FunctionName functionName) {
		this.functionName = functionName;
	}

	public ControlProperties getControlProperties() {
		return functionProperties.getControlProperties();
	}
}
