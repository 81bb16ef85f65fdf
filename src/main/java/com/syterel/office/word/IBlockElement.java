/*
 * Block-level content: what a body, a header, a footer and a text box hold.
 */
package com.syterel.office.word;

import com.syterel.office.IContentElement;

public interface IBlockElement extends IContentElement
{
	public IBlockElement clone();
}
