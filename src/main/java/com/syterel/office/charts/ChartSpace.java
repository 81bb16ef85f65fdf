/*
 * A chart (c:chartSpace) shown in a graphic frame. The frame writes only a c:chart reference to it
 * and registers the chart in SharedObjects, where the chart part is kept.
 */
package com.syterel.office.charts;

import com.syterel.office.drawing.GraphicObject;

public class ChartSpace extends GraphicObject
{
	@Override
	public ChartSpace clone()
	{
		return new ChartSpace();
	}
}
