/*
 * Run-level content: what a paragraph and a revision of run content (w:ins, w:del, w:moveFrom,
 * w:moveTo) can hold.
 */
package com.syterel.office.word;

import com.syterel.office.IContentElement;

public interface IRunTrackChangeContent extends IContentElement
{
	public IRunTrackChangeContent clone();
}
