/*
 * A math object (m:f, m:rad, m:nary, m:r, ...): it stands in a math argument, and as run-level
 * content in a revision of run content (w:ins, w:moveFrom, w:moveTo).
 */
package com.syterel.office.word.math;

import com.syterel.office.word.IRunTrackChangeContent;

public interface IMathMathElement extends IMathElement, IRunTrackChangeContent
{
	public IMathMathElement clone();
}
