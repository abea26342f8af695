package com.elnelor.util.io;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Augments the base InputStream class with several useful methods.
 * The new features include: byte-based pushback, lines that
 * are terminated by "\r\n" are treated as a single line, and 
 * idle timeouts (so the stream can break itself 
 * rather than depend on "mark" or "reset").
 *
 */

public class UtilInputStream extends FilterInputStream {
   public static String 
      RCS_REVISION = "$Revision: 1.12 $";

   /**
    * pushbackCount is the number of pushed-back bytes held at the tail of pushbackBuffer.
    */
   private int
      markLimit = -1,
      pushbackCount;
   private long
      idleTimeout,
      quietStart;
   private byte
      singleByte[] = new byte[1],
      pushbackBuffer[];
   /**
    * -1 means no length limit; any other value is the number of bytes still allowed from the
    * wrapped stream.
    */
   private int
      remainingBytes = -1;
   private boolean
      crlfPending = false;
   private byte
      lastChar;
   private static int
      BUFFER_SIZE = 32;

/**
 * Creates a stream limited to the given number of bytes.
 * @param in java.io.InputStream
 * @param contentLength maximum number of bytes to read (negative if unknown)
 */
public UtilInputStream(InputStream in, int contentLength) {
   super(in);

   // Initialize set-up variables
   pushbackBuffer = new byte[BUFFER_SIZE];

   // Set the maximum size
   if (contentLength < 0)
      contentLength = -1;
   // Any negative length is stored as -1, so -1 is the only "unlimited" marker the read methods
   // test for.
   remainingBytes = contentLength;
}


/**
 * Creates a stream without a length limit.
 * @param in java.io.InputStream
 */
public UtilInputStream(InputStream in) {
   super(in);

   // Initialize set-up variables
   pushbackBuffer = new byte[BUFFER_SIZE];
}


/**
 * Returns the number of remaining bytes.
 *
 * @return                      the number of remaining bytes (or -1
 *                              if the value is unknown), excluding
 *                              any data contained in the pushback stack
 * @exception java.io.IOException
 */
public int available() throws java.io.IOException {
   int size = remainingBytes;
   if (remainingBytes != -1)
      super.available();
   // The reported count covers only the length limit, not bytes sitting on the pushback stack.
   return size;
}


/**
 * Returns the current idle timeout (in milliseconds).
 */
public long getIdleTimeout() {
   return idleTimeout;
}


/**
 * Returns the number of remaining bytes (or returns -1 if the
 * value is unknown).  This value will decrement as read operations
 * are performed.
 */
public int getRemainingBytes() {
   return remainingBytes;
}


/** Marking is not supported by this class --- this method is ignored
 *
 * @param readLimit int
 */
public void mark(int readLimit) {
}


/** Marking is not supported by this class
 *
 * @return always false
 */
public boolean markSupported() {
   return (false);
}


/**
 * Puts elements back into the stream.  These pushed-back bytes
 * will be returned first as read() operations occur.  A null
 * array is ignored.
 *
 * @param bytes               byte array to push onto the pushback stack
 * @param offset              offset within the byte array
 * @param length              byte count
 * @exception java.io.IOException
 */
public void pushback(byte[] bytes, int offset, int length)
   throws IOException {
   if (bytes == null)
      return;
   // The range must lie inside the array and be non-empty; a zero length is rejected like a bad
   // offset.
   if (offset >= 0 && length > 0 && 
      length + offset <= bytes.length) {

      synchronized (this) {
         // Resize the pushback stack
         if (length + pushbackCount > pushbackBuffer.length) {
            // The buffer grows in BUFFER_SIZE steps. With 32 slots, 30 in use and 10 pushed, 40
            // are needed, so it grows to 64.
            int newLength = pushbackBuffer.length;
            while (newLength < length + pushbackCount)
               newLength += BUFFER_SIZE;
            byte tmpBuffer[] = new byte[newLength];

            // Existing bytes stay at the tail of the new buffer, so the stack top remains at
            // length - pushbackCount.
            System.arraycopy(pushbackBuffer, 
               pushbackBuffer.length - pushbackCount,
               tmpBuffer, tmpBuffer.length - pushbackCount,
               pushbackCount);
            pushbackBuffer = tmpBuffer;
         }

         // Push the new stuff onto the stack
         pushbackCount += length;

         // New bytes go in front of the older ones, so they are read first. Pushing "ab" and then
         // "cd" yields "cdab".
         System.arraycopy(bytes, offset, 
            pushbackBuffer, pushbackBuffer.length - pushbackCount,
            length);
      }

   } else
      throw new IOException("Invalid buffer to push back");
}


/**
 * Reads the stream into a byte array.  This method is guaranteed
 * to read the number of bytes specified as length, unless the end
 * of the stream is reached, the total number of remaining bytes is
 * reached, or the idle timeout is reached (if set).
 *
 * @param bytes               byte array to receive the stream
 * @param offset              offset within the array
 * @param length              number of bytes to read
 * @return                    the number of bytes read (or -1 if the end 
 *                            of the stream is reached and no bytes 
 *                            were read)
 * @exception java.io.IOException
 */
public int read(byte[] bytes, int offset, int length)
   throws IOException {

   int retVal = 0;

   if (bytes == null || offset < 0 || length < 0 || 
      offset + length > bytes.length)
      throw new IOException("Invalid destination buffer parameters");

   // quietStart holds an absolute deadline; 0 means no deadline is running.
   quietStart = 0;

   // Continue processing until we reach the desired number of
   // bytes, or finish an incomplete read
   while (length > 0) {
      int readCount = readAvailable(bytes, offset, length);

      // Shut down if we hit a read error
      if (readCount < 0) {
         // Bytes already copied take precedence over end of stream; -1 is returned only when
         // nothing was read.
         if (retVal <= 0)
            retVal = -1;
         break;
      } else if (readCount > 0) {
         offset += readCount;
         length -= readCount;
         retVal += readCount;
         quietStart = 0;
      } else {
         // A read that returns 0 bytes keeps the loop going. Only a positive idle timeout bounds
         // it: with 5000 ms, the deadline is now + 5000 and it restarts whenever data arrives.
         if (quietStart == 0 && idleTimeout > 0) {
            quietStart = System.currentTimeMillis() + idleTimeout;
         }
         if (quietStart > 0 && System.currentTimeMillis() > quietStart) {
            throw new IOException("Read timed out - quiet period too long");
         }
      }
   }

   return retVal;
}


/**
 * Reads the stream into a byte array.  This method is guaranteed
 * to completely fill the array, unless the end of the stream
 * is reached or the idle timeout is reached (if set).
 *
 * @param bytes               byte array to receive the stream
 * @return                    the number of bytes read
 * @exception java.io.IOException
 */
public int read(byte bytes[]) throws IOException {
   return read(bytes, 0, bytes.length);
}


/**
 * Returns an byte unsigned as an integer.
 *
 * @return                    the byte read (0-255), or -1 at the end
 *                            of the stream
 * @exception java.io.IOException
 */
synchronized public int read()
    throws java.io.IOException {
   int retVal = -1;
   if (read(singleByte, 0, 1) == 1) {
      retVal = singleByte[0];
      // The byte is signed, so 0xFF arrives as -1 and is shifted to 255. That keeps it apart from
      // the -1 end marker.
      if (retVal < 0)
         retVal += 256;
   }
   return retVal;
}


/**
 * Reads the bytes that are currently obtainable: pushed-back bytes
 * first, then a single read from the underlying stream, limited by
 * the number of remaining bytes.
 *
 * @param bytes               byte array to receive the stream
 * @param offset              offset within the array
 * @param length              number of bytes to read
 * @return                    the number of bytes read (or -1 if the end 
 *                            of the stream is reached and no bytes 
 *                            were read)
 * @exception java.io.IOException
 */
private int readAvailable(byte[] bytes, int offset, int length)
   throws IOException {
   int retVal = 0, pushbackBytes = 0;

   synchronized (this) {
      // Check for pushback
      if (pushbackCount > 0) {
         // Pushed-back bytes are served first and do not reduce remainingBytes; only bytes from
         // the wrapped stream count against the limit.
         pushbackBytes = (pushbackCount <= length ? 
            pushbackCount : length);
         System.arraycopy(pushbackBuffer, 
            pushbackBuffer.length - pushbackCount,
            bytes, offset, pushbackBytes);
         offset += pushbackBytes;
         pushbackCount -= pushbackBytes;
         length -= pushbackBytes;
      }
   }

   // If we still have more to read, read it now
   if (length > 0) {
      if (remainingBytes != -1 && length > remainingBytes)
         length = remainingBytes;
      // Once the limit reaches 0, the stream reports end of stream without touching the wrapped
      // stream.
      if (length > 0) {
         retVal = super.read(bytes, offset, length);
         if (retVal > 0 && remainingBytes != -1)
            remainingBytes -= retVal;
      } else
         retVal = -1;
   }

   if (pushbackBytes > 0) {
      // If the pushback stack supplied bytes, an end or empty result from the wrapped stream is
      // not passed on; the caller gets the pushback count.
      if (retVal <= 0)
         retVal = 0;
      retVal += pushbackBytes;
   }

   return retVal;
}


/**
 * Reads a line (terminated by a newline ("\n"), carriage return ("\r"),
 * or both ("\r\n")).  Returns the line as a string.
 *
 * @return                    the line read
 * @exception java.io.IOException
 */
public String readLine() throws IOException {
   byte nextByte[] = new byte[1];
   StringBuffer retVal = null;

   while (read(nextByte) != -1) {
      // lastChar persists across calls, so a '\n' that completes a "\r\n" ending the previous line
      // is skipped here rather than returned as an empty line.
      if (retVal == null) {
         // Check if we're combining "\r\n"
         if (lastChar == '\r' && nextByte[0] == '\n') {
            crlfPending = true;
            continue;
         } else 
            retVal = new StringBuffer(256);
      }
      if (nextByte[0] == '\r') {
         // After a CRLF pair has been seen, a '\r' looks ahead one byte and pushes it back unless
         // it is the matching '\n'.
         if (crlfPending && read(nextByte) != -1 && nextByte[0] != '\n')
            pushback(nextByte, 0, 1);
         lastChar = nextByte[0];
         break;
      }
      else if (nextByte[0] == '\n') {
         lastChar = nextByte[0];
         break;
      }
      else
         retVal.append(new String(nextByte, "ISO-8859-1"));
   }
   // Null is returned only when the stream ends before any byte of a new line; an empty line gives
   // "".
   if (retVal == null)
      return null;
   else
      return retVal.toString();
}


/** Marking is not supported by this class
 *
 * @exception IOException           always
 */
public void reset() throws IOException {
   throw new IOException("UtilInputStream doesn't " +
      "support marking");
}


/**
 * Sets the idle timeout (in milliseconds).
 *
 * @param millis              milliseconds allowed before a timeout
 */
public void setIdleTimeout(long millis) {
   // Zero or negative values disable the idle timeout.
   idleTimeout = (millis > 0 ? millis : 0);
}
}
