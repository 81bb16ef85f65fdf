/*
 * The elements that hold an image: vml's Image and the chart drawings' Picture. Each gives its bytes
 * and file name and saves the bytes to a file or a stream.
 */
package com.syterel.office;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface IPicture
{
	public InputStream getInputStream();

	public void save(String fileName) throws IOException;

	public void save(String fileName, boolean overwrite) throws IOException;

	public void save(OutputStream outputStream) throws IOException;

	public String getFileName();

	public byte[] getBuffer();

	public void setBuffer(byte[] buffer);
}
