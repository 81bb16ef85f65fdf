/*
 * What a chart drawing's anchor (relSizeAnchor, absSizeAnchor) holds: a shape, a group, a graphic
 * frame, a connector or a picture.
 */
package com.syterel.office.charts.drawing;

public interface IAnchorElement
{
	IAnchorElement clone();
}
