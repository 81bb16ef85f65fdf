/*
 * The horizontal alignments of a paragraph (w:jc); NONE writes nothing.
 */
package com.syterel.office.word;

public enum HorizontalAlignmentType
{
	LEFT, CENTER, RIGHT, BOTH, DISTRIBUTE, START, END, MEDIUM_KASHIDA, HIGH_KASHIDA, LOW_KASHIDA, THAI_DISTRIBUTE, NUM_TAB, NONE
}
