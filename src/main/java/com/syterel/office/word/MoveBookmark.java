/*
 * The base of the marks that start a move range (w:moveFromRangeStart, w:moveToRangeStart): a
 * bookmark with the author and date of the move.
 */
package com.syterel.office.word;

import java.util.Date;

public abstract class MoveBookmark extends MarkupRange
{
	protected String name;
	protected String author;
	protected Date date;
}
