/*
 * Content element usable inside a VML group; clone keeps the type.
 */
package com.syterel.office.vml;

import com.syterel.office.IContentElement;

public interface IGroupElement extends IContentElement
{
	public IGroupElement clone();
}
