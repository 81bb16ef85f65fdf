/*
 * The list level of a paragraph (lvl, 0 to 8: LEVEL_1 is 0, as in lvl1pPr); NONE writes no
 * lvl.
 */
package com.syterel.office.drawing;

public enum TextIndentLevelType
{
	LEVEL_1,
	LEVEL_2,
	LEVEL_3,
	LEVEL_4,
	LEVEL_5,
	LEVEL_6,
	LEVEL_7,
	LEVEL_8,
	LEVEL_9,
	NONE
}
