/*
 * An element that a DrawingML group or locked canvas holds, such as a shape (sp) or a text shape
 * (txSp).
 */
package com.syterel.office.drawing;

public interface IGroupElement
{
	IGroupElement clone();
}
