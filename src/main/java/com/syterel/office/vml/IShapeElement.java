/*
 * Shape child element, also a group element; clone returns IShapeElement.
 */
package com.syterel.office.vml;

import com.syterel.office.IContentElement;

public interface IShapeElement extends IContentElement, IGroupElement
{
	public IShapeElement clone();
}
