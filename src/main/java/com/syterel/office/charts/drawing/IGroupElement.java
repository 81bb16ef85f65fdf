/*
 * What a chart drawing's group (cdr:grpSp) holds: a shape, a group, a graphic frame, a connector
 * or a picture.
 */
package com.syterel.office.charts.drawing;

public interface IGroupElement
{
	IGroupElement clone();
}
