/*
 * Holds one optional string that toString writes as the v:ext attribute of an o:complex element.
 */
package com.syterel.office.vml;

import com.syterel.office.IContentElement;
import com.syterel.office.Util;

import java.util.ArrayList;
import java.util.List;

public class Complex implements IVmlElement {

	private String value;

	public Complex() {

	}

	@Override
	public List<IContentElement> getContentElements() {
		return new ArrayList<IContentElement>();
	}
	
	@Override
	public Complex clone() {
		Complex copy = new Complex();
		copy.value = value;
		
		return copy;
	}

	@Override
	public String toString() {
		// A null value omits the attribute and gives <o:complex/>; otherwise the text is escaped
		// before it is quoted.
		String val = (value != null) ? " v:ext=\"" + Util.encodeEscapeCharacters(value) + "\"" : "";
		return "<o:complex" + val + "/>";
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

}
