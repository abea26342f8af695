/*
 * Checks FilePath, which searches several directories for the first file, or all files, among
 * candidate names. Depth-first search takes each name through every directory before moving to the
 * next name. Breadth-first takes each directory through every name. Setup writes b into the first
 * directory and a and b into the second, and the static helpers that put a substitution into a
 * file-name pattern or recover it are checked too.
 */
package com.elnelor.util.io;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

/** Searching files along a path, file names with substitutions. */
public class FilePathTest {
  File one, two;
  FilePath path;

  @Before
  public void makeDirs() throws Exception {
    one = Files.createTempDirectory("one").toFile();
    two = Files.createTempDirectory("two").toFile();
    UtilFile.writeFile(new File(one, "b").getPath(), "");
    UtilFile.writeFile(new File(two, "a").getPath(), "");
    UtilFile.writeFile(new File(two, "b").getPath(), "");
    // The second directory string ends in a separator and the first does not, yet both resolve to
    // the same files below.
    path = new FilePath(new String[] {one.getPath(), two.getPath() + File.separator});
  }

  @Test
  public void depthAndBreadthFirstSearch() {
    String[] names = {"a", "b"};
    assertEquals(new File(two, "a"), path.getFile(names));
    assertEquals(Arrays.asList(new File(two, "a"), new File(one, "b"), new File(two, "b")),
        Arrays.asList(path.getAllFiles(names)));
    assertFalse(path.setBreadthFirst(true));
    assertEquals(new File(one, "b"), path.getFile(names));
    assertEquals(Arrays.asList(new File(one, "b"), new File(two, "a"), new File(two, "b")),
        Arrays.asList(path.getAllFiles(names)));
    assertNull(path.getFile("c"));
    // a exists only in the second directory, giving index 1; a name found nowhere gives -1.
    assertEquals(1, path.getFileIndex("a"));
    assertEquals(-1, path.getFileIndex("c"));
  }

  @Test
  public void includeNullGivesEveryCandidate() {
    // With includeNull, files that do not exist still count. c then yields its candidate in the
    // first directory, and one candidate per directory in all.
    path.setIncludeNull(true);
    assertEquals(new File(one, "c"), path.getFile("c"));
    assertEquals(2, path.getAllFiles("c").length);
  }

  @Test
  public void fileNamesAndSubstitutions() {
    // For each substitution, % becomes the prefix _ plus the value plus the empty suffix. An empty
    // value drops the prefix as well, so en gives file_en.txt and empty gives file.txt. A pattern
    // without % yields itself once.
    assertEquals(Arrays.asList("file_en.txt", "file.txt"),
        Arrays.asList(FilePath.makeFileNames("file%.txt", '%', "_", "", new String[] {"en", ""})));
    assertEquals(Arrays.asList("file.txt"), Arrays.asList(FilePath.makeFileNames("file.txt", '%', "_", "", new String[] {"en"})));
    // Substitutions c and a in the bare pattern % give the names c and a. Only a exists, in the
    // second directory.
    assertEquals(new File(two, "a"), path.getFile("%", '%', "", "", new String[] {"c", "a"}));

    // getSubstitution reverses makeFileNames. It returns the value, or empty for the bare name,
    // and null when the pattern has no % or the name does not match.
    assertEquals("en", FilePath.getSubstitution("file%.txt", '%', "_", "", "file_en.txt"));
    assertEquals("", FilePath.getSubstitution("file%.txt", '%', "_", "", "file.txt"));
    assertNull(FilePath.getSubstitution("file.txt", '%', "_", "", "file_en.txt"));
    assertNull(FilePath.getSubstitution("file%.txt", '%', "_", "", "other.txt"));
  }

  @Test
  public void mainPrintsTheSubstitutionOfTypedNames() {
    InputStream oldIn = System.in;
    PrintStream oldOut = System.out;
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    // Input feeds a pattern, a name and then an empty line. The assertion checks that the result
    // en is followed by the next prompt.
    System.setIn(new ByteArrayInputStream("file%.txt\nfile_en.txt\n\n".getBytes()));
    System.setOut(new PrintStream(out, true));
    try {
      FilePath.main(new String[0]);
    } finally {
      System.setIn(oldIn);
      System.setOut(oldOut);
    }
    assertTrue(out.toString().contains("Substitution was: en" + System.lineSeparator() + "filename to subst: "));
  }
}
