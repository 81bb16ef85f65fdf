/*
 * A DrawingML fill: noFill, solidFill, gradFill, blipFill, pattFill or grpFill.
 */
package com.syterel.office.drawing;

public interface IFill
{
	IFill clone();
}
