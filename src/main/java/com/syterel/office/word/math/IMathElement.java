/*
 * An element that a math argument (m:e, m:num, m:den, m:deg, ...) or an equation (m:oMath) holds.
 */
package com.syterel.office.word.math;

import com.syterel.office.IContentElement;

public interface IMathElement extends IContentElement
{
	public IMathElement clone();
}
