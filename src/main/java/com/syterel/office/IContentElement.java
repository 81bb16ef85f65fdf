/*
 * An element of the document model; clone copies it deeply.
 */
package com.syterel.office;

import java.util.List;

public interface IContentElement
{
	public List<IContentElement> getContentElements();

	public IContentElement clone();
}
