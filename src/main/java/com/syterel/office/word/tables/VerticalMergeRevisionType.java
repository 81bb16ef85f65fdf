/*
 * The vertical merge settings of a revised table cell (w:vMerge, w:vMergeOrig); NONE writes nothing.
 */
package com.syterel.office.word.tables;

public enum VerticalMergeRevisionType
{
	CONTINUE, RESTART, NONE
}
