/*
 * A diagram (SmartArt) shown in a graphic frame: its four parts, the data model, the layout, the
 * quick style and the colour transform, each held as the part's XML. The frame registers the
 * diagram in SharedObjects and writes a dgm:relIds reference to the four parts.
 */
package com.syterel.office.diagrams;

import com.syterel.office.drawing.GraphicObject;

public class Diagram extends GraphicObject
{
	private String dataModel;
	private String layout;
	private String style;
	private String colorTransform;

	public Diagram(String dataModel, String layout, String style, String colorTransform)
	{
		this.dataModel = dataModel;
		this.layout = layout;
		this.style = style;
		this.colorTransform = colorTransform;
	}

	@Override
	public Diagram clone()
	{
		return new Diagram(dataModel, layout, style, colorTransform);
	}

	public String getDataModel()
	{
		return dataModel;
	}

	public String getLayout()
	{
		return layout;
	}

	public String getStyle()
	{
		return style;
	}

	public String getColorTransform()
	{
		return colorTransform;
	}
}
