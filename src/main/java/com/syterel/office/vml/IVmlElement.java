/*
 * VML content element whose clone returns the same interface type.
 */
package com.syterel.office.vml;

import com.syterel.office.IContentElement;

public interface IVmlElement extends IContentElement
{
	public IVmlElement clone();
}
