/*
 * Runs UtilFile over a temporary tree src holding a.txt, b.log and sub/c.txt. copy and move return
 * how many files they handled, flags decide whether sub is entered, and deleteFiles takes either a
 * filename filter or a name list. Further tests cover appending writes, serialized object round
 * trips, path depth comparison, modification time ranges, the check methods that throw
 * IOException, and MyFileFilter.
 */
package com.elnelor.util.io;

import static org.junit.Assert.*;

import com.elnelor.util.exception.GeneralException;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Date;
import java.util.Vector;

import org.junit.Before;
import org.junit.Test;

/** Copying, moving and deleting files, reading and writing them, paths and checks. */
public class UtilFileTest {
  File dir;

  @Before
  public void makeTree() throws Exception {
    dir = Files.createTempDirectory("utilfile").toFile();
    new File(dir, "src/sub").mkdirs();
    UtilFile.writeFile(new File(dir, "src/a.txt").getPath(), "A");
    UtilFile.writeFile(new File(dir, "src/b.log").getPath(), "B");
    UtilFile.writeFile(new File(dir, "src/sub/c.txt").getPath(), "C");
  }

  String read(String name) throws Exception {
    return new String(UtilFile.readFile(new File(dir, name)));
  }

  @Test
  public void copyMoveAndDeleteWithRecursion() throws Exception {
    File src = new File(dir, "src"), copy = new File(dir, "copy"), moved = new File(dir, "moved");
    copy.mkdir();
    moved.mkdir();
    // With both flags false only the two top files are copied and sub is not made. With both true
    // all three are counted, even though a.txt and b.log already exist in copy.
    assertEquals(2, UtilFile.copy(src, copy, false, false));
    assertFalse(new File(copy, "sub").exists());
    assertEquals(3, UtilFile.copy(src, copy, true, true));
    assertEquals("C", read("copy/sub/c.txt"));
    try {
      // A plain file as source with these flags is rejected with GeneralException.
      UtilFile.copy(new File(src, "a.txt"), copy, false, false);
      fail();
    } catch (GeneralException expected) {
    }

    // Moving copy counts its three files and leaves no sub behind in copy.
    assertEquals(3, UtilFile.move(copy, moved, false, true));
    assertFalse(new File(copy, "sub").exists());
    assertEquals("A", read("moved/a.txt"));

    FilenameFilter logs = new FilenameFilter() {
      public boolean accept(File d, String name) {
        return name.endsWith(".log");
      }
    };
    // The filter matches only b.log.
    assertEquals(1, UtilFile.deleteFiles(moved, logs, false));
    assertEquals(1, UtilFile.deleteFiles(moved, new String[] {"a.txt"}, false, false));
    // Repeating the name list with the third flag true returns 0, as a.txt is already gone.
    assertEquals(0, UtilFile.deleteFiles(moved, new String[] {"a.txt"}, true, false));
    // A null filter with recursion removes the one remaining file, sub/c.txt. Only that file is
    // counted, yet sub is gone too, leaving moved empty.
    assertEquals(1, UtilFile.deleteFiles(moved, null, true));
    assertEquals(0, moved.list().length);
  }

  @Test
  public void readAndWriteBytesTextAndObjects() throws Exception {
    File f = new File(dir, "t.txt");
    UtilFile.writeFile(f, "ab".getBytes(), false);
    // The second write passes true and appends, giving abcd.
    UtilFile.writeFile(f.getPath(), "cd", true);
    assertEquals("abcd", read("t.txt"));
    UtilFile.delFile(f.getPath());
    assertFalse(f.exists());

    Vector v = new Vector();
    v.add("x");
    UtilFile.writeObject(new File(dir, "o.ser").getPath(), v);
    assertEquals(v, UtilFile.readObject(new File(dir, "o.ser").getPath()));
  }

  @Test
  public void pathsTimesAndChecks() throws Exception {
    String s = File.separator;
    // comparePath returns how many more components the first path has than the second when one
    // contains the other, negative the other way round, and 0 for unrelated paths.
    assertEquals(2, UtilFile.comparePath(s + "a" + s + "b" + s + "c", s + "a"));
    assertEquals(-2, UtilFile.comparePath(s + "a", s + "a" + s + "b" + s + "c"));
    assertEquals(0, UtilFile.comparePath(s + "a", s + "b"));

    File a = new File(dir, "src/a.txt");
    long mod = a.lastModified();
    // Either bound may be null. The file matches only if its time is after the from date and
    // before the to date, so a from date one second later or a to date one second earlier fails.
    assertTrue(UtilFile.fileModifiedBetween(a, new Date(mod - 1000), null));
    assertFalse(UtilFile.fileModifiedBetween(a, new Date(mod + 1000), null));
    assertFalse(UtilFile.fileModifiedBetween(a, null, new Date(mod - 1000)));

    UtilFile.checkIsFile(a);
    UtilFile.checkIsDirectory(dir);
    try {
      UtilFile.checkExists(new File(dir, "none"));
      fail();
    } catch (IOException expected) {
    }
    try {
      UtilFile.checkIsDirectory(a);
      fail();
    } catch (IOException expected) {
    }

    // Extensions match regardless of case, since LOG accepts b.log, and a directory is accepted
    // too. The description begins with the given text and an opening parenthesis.
    MyFileFilter filter = new MyFileFilter(new String[] {"txt", "LOG"}, "Texts");
    assertTrue(filter.accept(a));
    assertTrue(filter.accept(new File(dir, "src/b.log")));
    assertTrue(filter.accept(dir));
    assertFalse(filter.accept(new File("x.gif")));
    assertTrue(filter.getDescription().startsWith("Texts ("));
  }
}
