/*
 * Checks the byte and character bridges that copy a source into a sink, and ThrowingReader's
 * behaviour at the end of input. It also checks UtilInputStream's length limit, pushback, line
 * reading and idle timeout.
 */
package com.elnelor.util.io;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.io.StringWriter;

import org.junit.Test;

/** Stream and character bridges, the throwing reader, UtilInputStream. */
public class StreamsTest {

  @Test
  public void bridgesPipeEverything() throws Exception {
    // 5000 bytes with a nonzero last byte, so the comparison catches a copy that stops early.
    byte[] data = new byte[5000];
    data[4999] = 7;
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    new StreamBridge(new ByteArrayInputStream(data), out).pipe();
    assertArrayEquals(data, out.toByteArray());

    StringWriter w = new StringWriter();
    new CharIOBridge(new StringReader("文字 text"), w).pipe();
    assertEquals("文字 text", w.toString());

    try {
      // A bridge given only an output has nothing to read, and pipe raises BaseIOException.
      new StreamBridge(out).pipe();
      fail();
    } catch (com.elnelor.util.exception.BaseIOException expected) {
    }
  }

  @Test
  public void throwingReaderThrowsAtTheEnd() throws Exception {
    ThrowingReader r = new ThrowingReader(new StringReader("ab"));
    char[] buf = new char[4];
    // A bulk read returns the two chars available. Only the read after the end throws EOFException
    // instead of returning -1.
    assertEquals(2, r.read(buf, 0, 4));
    assertEquals("ab", new String(buf, 0, 2));
    try {
      r.read();
      fail();
    } catch (EOFException expected) {
    }
  }

  @Test
  public void lengthLimitPushbackAndLines() throws Exception {
    // The limit is 13 bytes. one\r\n and two\n take 9, the pushed-back X does not count, and the
    // next four bytes thre reach the limit. So the line is cut to Xthre, and the next readLine
    // gives null.
    UtilInputStream in = new UtilInputStream(new ByteArrayInputStream("one\r\ntwo\nthree\n".getBytes()), 13);
    assertEquals("one", in.readLine());
    assertEquals("two", in.readLine());
    in.pushback("X".getBytes(), 0, 1);
    assertEquals("Xthre", in.readLine());
    assertNull(in.readLine());

    in = new UtilInputStream(new ByteArrayInputStream("abc".getBytes()));
    assertEquals('a', in.read());
    // Pushed-back bytes are read before the rest of the stream, so 12 comes ahead of the remaining
    // bc.
    in.pushback("12".getBytes(), 0, 2);
    byte[] buf = new byte[4];
    assertEquals(4, in.read(buf));
    assertEquals("12bc", new String(buf));
    assertEquals(-1, in.read());
  }

  @Test(expected = IOException.class)
  public void idleTimeoutBreaksAQuietStream() throws Exception {
    // Source that always returns zero bytes, never data or end of stream. With a 50 ms idle
    // timeout the read raises IOException instead of waiting forever.
    UtilInputStream in = new UtilInputStream(new InputStream() {
      public int read() {
        return 0;
      }

      public int read(byte[] b, int off, int len) {
        return 0;
      }
    });
    in.setIdleTimeout(50);
    in.read(new byte[1]);
  }
}
