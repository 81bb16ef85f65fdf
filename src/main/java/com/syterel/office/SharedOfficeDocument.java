/*
 * Holds one OfficeDocument reference in a lazily created instance. The reference stays null until
 * set, and nothing in this class replaces the instance once it exists.
 */
package com.syterel.office;

public class SharedOfficeDocument 
{
	private static SharedOfficeDocument instance;
	
	private OfficeDocument officeDocument;
	
	private SharedOfficeDocument()
	{
		
	}
	
	public static SharedOfficeDocument getInstance() 
	{
		if (instance == null) 
		{
			instance = new SharedOfficeDocument();
		}

		return instance;
	}
	
	public OfficeDocument getOfficeDocument() 
	{
		return officeDocument;
	}
	
	public void setOfficeDocument(OfficeDocument officeDocument) 
	{
		this.officeDocument = officeDocument;
	}
	
	
}
