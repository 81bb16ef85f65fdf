/*
 * The base of a package document: the table of the package's parts by name, as read from an input
 * file, and the folder that holds the main document part ("word" for a Word document).
 */
package com.syterel.office;

import java.util.HashMap;

public abstract class OfficeDocument
{
	protected HashMap<String, byte[]> inputFileTable = new HashMap<String, byte[]>();
	protected String mainDocumentFolderName;

	protected OfficeDocument(String mainDocumentFolderName)
	{
		this.mainDocumentFolderName = mainDocumentFolderName;
	}

	public HashMap<String, byte[]> getInputFileTable()
	{
		return inputFileTable;
	}

	public String getMainDocumentFolderName()
	{
		return mainDocumentFolderName;
	}
}
