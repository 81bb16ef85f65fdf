/*
 * What a graphic frame shows in its a:graphicData: a chart, a diagram, a locked canvas or a
 * picture, each of which writes its own markup.
 */
package com.syterel.office.drawing;

public abstract class GraphicObject
{
	@Override
	public abstract GraphicObject clone();
}
