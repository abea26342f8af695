package com.elnelor.util.io;

import com.elnelor.util.exception.BaseIOException;
import com.elnelor.util.exception.GeneralException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** 
 * Basic chain an inputStreams and an outputStream.
 */
public class StreamBridge
{
	public static String RCS_REVISION = "$Revision: 1.8 $";

	private InputStream inputStream=null;
	private OutputStream outputStream=null;

	/**
	 * Construct an unopened connection between an InputStream and an OutputStream.
	 */
	public StreamBridge () {}

	public StreamBridge(InputStream is, OutputStream os)
	{
		setInputStream(is);
		setOutputStream(os);
	}

	public StreamBridge(InputStream is)
	{
		setInputStream(is);
	}

	public StreamBridge(OutputStream os)
	{
		setOutputStream(os);
	}

	public OutputStream getOutputStream()
	{
		return outputStream;
	}

	/**
	 * Copies to end of stream in 1024-byte chunks, then flushes. Neither stream is closed, so
	 * callers such as Unzipper close their own.
	 */
	public void pipe() throws GeneralException
	{
		// shuffle buffers from InputStream to OutputStream
		int numread;
		byte [] buffer = new byte[1024];

		if (inputStream==null) throw new BaseIOException("null InputStream");
		if (outputStream==null) throw new BaseIOException("null OutputStream");

		try
		{
			// read, for write, until end of stream reached
			while ((numread = inputStream.read(buffer)) != -1)
				outputStream.write(buffer, 0, numread);

			// flush output
			outputStream.flush();
		} catch (IOException ioex) {throw new BaseIOException("",ioex);}

		// Reached only on success. A second pipe() then throws "null InputStream" until
		// setInputStream is called; the output stream stays set.
		inputStream = null;
	}

	public void setInputStream(InputStream is)
	{
		inputStream = is;
	}

	public void setOutputStream(OutputStream os)
	{
		outputStream = os;
	}
	
}
