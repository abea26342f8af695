/*
 * Checks that exceptions build their message as the error-table text for their number, two colons,
 * then the caller's text. It also checks that every number the exceptions use has text in the
 * table, and that DAODBFinderException's main prints message, number and help number.
 */
package com.elnelor.util.exception;

import static org.junit.Assert.*;

import com.elnelor.util.resources.UtilErr;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

/** Messages from the error table, numbers, help numbers. */
public class ExceptionTest {

  @Test
  public void messageStartsWithTheNumbersTextFromTheErrorTable() {
    // DAODBConnException uses number 93 and GeneralException number 0. Passing a cause does not
    // change the message of BaseIOException.
    assertEquals(UtilErr.getMessage("93") + "::no pool", new DAODBConnException("no pool").getMessage());
    assertEquals(UtilErr.getMessage("0") + "::general", new GeneralException("general").getMessage());
    assertEquals(new BaseIOException("io").getMessage(), new BaseIOException("io", new java.io.IOException()).getMessage());
  }

  @Test
  public void everyNumberUsedHasText() {
    String[] used = {"0", "3", "4", "5", "6", "50", "51", "52", "53", "60", "61", "62", "63",
        "91", "93", "100", "101", "102", "103", "104", "1021"};
    for (int i = 0; i < used.length; i++)
      assertFalse(used[i], UtilErr.getMessage(used[i]).length() == 0);
    // Unknown numbers give empty strings rather than null, for both the message and the help
    // number.
    assertEquals("", UtilErr.getMessage("999"));
    assertEquals("", UtilErr.getHlpNo("999"));
  }

  @Test
  public void mainPrintsMessageNumberAndHelpNumber() {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    PrintStream old = System.out;
    System.setOut(new PrintStream(out, true));
    try {
      // main is expected to print the line for number 101 twice. Output is captured here, and
      // System.out is restored in finally even if main fails.
      DAODBFinderException.main(new String[0]);
    } finally {
      System.setOut(old);
    }
    String line = UtilErr.getMessage("101") + "101" + UtilErr.getHlpNo("101");
    assertEquals(line + System.lineSeparator() + line + System.lineSeparator(), out.toString());
  }
}
