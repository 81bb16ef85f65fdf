/*
 * An element of the document model: it gives the elements it holds and clones itself deeply.
 */
package com.syterel.office;

import java.util.List;

public interface IContentElement
{
	public List<IContentElement> getContentElements();

	public IContentElement clone();
}
