/*
 * The base of the marks that start a move range (w:moveFromRangeStart, w:moveToRangeStart): a
 * bookmark with the author and date of the move. A column below zero is not written.
 */
package com.syterel.office.word;

import java.util.Date;

public abstract class MoveBookmark extends MarkupRange
{
	protected String name;
	protected String author;
	protected Date date;
	protected int firstColumn = -1;
	protected int lastColumn = -1;
}
