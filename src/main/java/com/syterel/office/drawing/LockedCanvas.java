/*
 * The lockedCanvas graphic object: a group of DrawingML shapes that is edited as one whole. It
 * writes the group's required non-visual and visual properties, left empty, and then its shapes.
 */
package com.syterel.office.drawing;

import java.util.ArrayList;
import java.util.List;

public class LockedCanvas extends GraphicObject
{
	private List<IGroupElement> content = new ArrayList<IGroupElement>();

	@Override
	public LockedCanvas clone()
	{
		LockedCanvas copy = new LockedCanvas();

		for (IGroupElement element : content)
		{
			copy.content.add(element.clone());
		}

		return copy;
	}

	@Override
	public String toString()
	{
		return "<lc:lockedCanvas xmlns:lc=\"http://schemas.openxmlformats.org/drawingml/2006/lockedCanvas\">"
				+ "<a:nvGrpSpPr><a:cNvPr id=\"0\" name=\"\"/><a:cNvGrpSpPr/></a:nvGrpSpPr><a:grpSpPr/>"
				+ XmlFragments.join(content.toArray()) + "</lc:lockedCanvas>";
	}

	/**
	 * The live list of the canvas's shapes.
	 */
	public List<IGroupElement> getContent()
	{
		return content;
	}
}
