/*
 * Copies every character from a Reader to a Writer in 256-char chunks; both ends are set through
 * the constructors or setters and must be non-null before pipe() runs.
 */
package com.elnelor.util.io;

import com.elnelor.util.exception.BaseIOException;
import com.elnelor.util.exception.GeneralException;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;

public class CharIOBridge
{
	public static String RCS_REVISION = "$Revision: 1.4 $";

	private Reader reader=null;
	private Writer writer=null;

	public CharIOBridge(Reader r, Writer w)
	{
		setReader(r);
		setWriter(w);
	}

	public CharIOBridge(Reader r)
	{
		setReader(r);
	}

	public CharIOBridge(Writer w)
	{
		setWriter(w);
	}

	public Writer getWriter()
	{
		return writer;
	}

	public void pipe() throws GeneralException
	{
		// shuffle buffers from Reader to Writer
		int numread;
		char [] buffer = new char[256];

		if (reader==null) throw new BaseIOException("null Reader");
		if (writer==null) throw new BaseIOException("null Writer");

		try
		{
			// read returns -1 only at end of stream, so a zero-length read just loops again.
			while ( (numread = reader.read(buffer)) != -1)
				writer.write(buffer,0,numread);
			writer.flush();
		} catch (IOException ioex) {throw new BaseIOException("",ioex);}

		// Dropping the reader makes a second pipe() throw "null Reader" until setReader is called
		// again; the writer is kept.
		reader = null;
	}

	public void setReader(Reader r)
	{
		reader = r;
	}

	public void setWriter(Writer w)
	{
		writer = w;
	}
}
