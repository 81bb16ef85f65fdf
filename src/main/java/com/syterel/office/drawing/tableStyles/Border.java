/*
 * Abstract base for table-cell borders. It holds an optional outline and line reference that
 * subclasses parse, copy through their clone, and serialize.
 */
package com.syterel.office.drawing.tableStyles;

import com.syterel.office.drawing.LineReference;
import com.syterel.office.drawing.Outline;

public abstract class Border {

	protected Outline outline;
	protected LineReference lineReference;
	
	@Override
	public abstract Border clone();
	
	public Outline getOutline() {
		return outline;
	}

	public void setOutline(Outline value) {
		outline = value;
	}
	
	public LineReference getLineReference() {
		return lineReference;
	}

	public void setLineReference(LineReference value) {
		lineReference = value;
	}
}
