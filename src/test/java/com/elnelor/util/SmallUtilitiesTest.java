/*
 * Checks UtilFunction paging, UtilReg.RegReplace, and starting and stopping external commands with
 * UtilProcess.
 */
package com.elnelor.util;

import static org.junit.Assert.*;

import com.elnelor.util.cmd.UtilProcess;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/** Paging, regex replace, external commands. */
public class SmallUtilitiesTest {

  @Test
  public void paging() {
    // getPage(page size, rows, page) gives page count and rows on that page: 25 rows in tens make
    // 3 pages, page 3 holding 5; zero rows still make one empty page.
    assertArrayEquals(new int[] {3, 10}, UtilFunction.getPage(10, 25, 1));
    assertArrayEquals(new int[] {3, 5}, UtilFunction.getPage(10, 25, 3));
    assertArrayEquals(new int[] {2, 10}, UtilFunction.getPage(10, 20, 2));
    assertArrayEquals(new int[] {1, 0}, UtilFunction.getPage(10, 0, 1));
    assertEquals(3, UtilFunction.getPageMax(10, 25));
    assertEquals(2, UtilFunction.getPageMax(10, 20));
    assertEquals(1, UtilFunction.getPageMax(10, 0));
  }

  @Test
  public void regReplace() throws Exception {
    // Matching ignores case, so "ABBb" matches and keeps its case in $1; by default only the first
    // match is replaced, while the count 2 below replaces two.
    assertEquals("x[BBb]yab", UtilReg.RegReplace("a(b+)", "xABBbyab", "[$1]"));
    assertEquals("x[BBb]y[b]zab", UtilReg.RegReplace("a(b+)", "xABBbyabzab", "[$1]", 2));
    try {
      UtilReg.RegReplace("a(", "a", "b");
      fail();
    } catch (Exception expected) {
      assertTrue(expected.getMessage().startsWith("循环方式的匹配发生错误"));
    }
  }

  @Test(timeout = 30000)
  public void startWaitsForTheCommandAndStopEndsAProcess() throws Exception {
    File made = new File(Files.createTempDirectory("proc").toFile(), "made");
    // start returns after the command ends, so the file exists at once.
    UtilProcess.start("touch " + made.getPath());
    assertTrue(made.exists());
    UtilProcess.start("head -c 1000000 /dev/zero");

    Process sleeper = Runtime.getRuntime().exec("sleep 30");
    // stop ends a running process within 5 seconds, and stop(null) must not throw.
    UtilProcess.stop(sleeper);
    assertTrue(sleeper.waitFor(5, TimeUnit.SECONDS));
    UtilProcess.stop(null);
  }
}
