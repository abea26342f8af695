package com.elnelor.util.io;

import java.io.EOFException;
import java.io.FilterReader;
import java.io.IOException;
import java.io.Reader;

/** 
 * Throws an IOException if there is no more input.  
 * <p>Specifically, after all the data 
 * has been read from the underlying reader, every subsequent call to to a read method 
 * will throw an IOException with the message: "End of stream reached".
 */
public class ThrowingReader extends FilterReader
{
	public ThrowingReader(Reader r)
	{
		super(r);
	}

	/**
	 * Never returns -1. It returns the chars read before end of input, or rethrows EOFException
	 * when none were read. A count of 0 returns 0.
	 */
	public int read(char[] buffer, int offset, int count) throws IOException
	{
		for (int i=0; i < count; i++)
			try { buffer[offset+i] = (char)read(); }
			catch (EOFException eof) { if (i == 0) throw eof; return i; }
		return count;
	}

	public int read() throws IOException
	{
		int c = super.read();
		if (c==-1)
			throw new EOFException("End of stream reached");
		return (char)c;
	}
}
