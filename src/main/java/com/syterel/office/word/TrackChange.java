/*
 * The base of every tracked change: who made it, when, and its id. An id below zero and a null
 * author or date are not written.
 */
package com.syterel.office.word;

import java.util.Date;

public abstract class TrackChange
{
	protected String author;
	protected Date date;
	protected int id = -1;

	public String getAuthor()
	{
		return author;
	}

	public void setAuthor(String author)
	{
		this.author = author;
	}

	public Date getDate()
	{
		return date;
	}

	public void setDate(Date date)
	{
		this.date = date;
	}

	public int getID()
	{
		return id;
	}

	public void setID(int id)
	{
		this.id = id;
	}
}
