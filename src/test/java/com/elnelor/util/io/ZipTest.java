/*
 * Checks UtilZip and Unzipper against an archive made in setup from folder, which holds a.txt and
 * sub/b.txt. Tests cover folders with no entries of their own, refusing an entry that climbs out
 * of the target, zipping a stream and unzipping bytes, stepping through entries with Unzipper, and
 * running UtilZip's main in its own process.
 */
package com.elnelor.util.io;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Before;
import org.junit.Test;

/** UtilZip and Unzipper. */
public class ZipTest {
  File dir, zip;

  @Before
  public void makeZip() throws Exception {
    dir = Files.createTempDirectory("zip").toFile();
    File folder = new File(dir, "folder");
    new File(folder, "sub").mkdirs();
    UtilFile.writeFile(new File(folder, "a.txt").getPath(), "AAA");
    UtilFile.writeFile(new File(folder, "sub/b.txt").getPath(), "BB");
    zip = new File(dir, "folder.zip");
    // Zipping the folder path puts folder itself at the top of every entry name, so unzipping into
    // out gives out/folder/....
    UtilZip.zip(zip.getPath(), folder.getPath());
  }

  String read(File f) throws Exception {
    return new String(UtilFile.readFile(f));
  }

  @Test
  public void zipAFolderAndUnzipItElsewhere() throws Exception {
    File out = new File(dir, "out");
    UtilZip.unzip(zip.getPath(), out.getPath());
    assertEquals("AAA", read(new File(out, "folder/a.txt")));
    assertEquals("BB", read(new File(out, "folder/sub/b.txt")));
  }

  @Test
  public void unzipMakesTheFoldersOfEntriesWithoutFolderEntries() throws Exception {
    File flat = new File(dir, "flat.zip");
    ZipOutputStream z = new ZipOutputStream(new FileOutputStream(flat));
    // Only a file entry is written, with no entries for sub or deep, so unzip must create the
    // parent folders itself.
    z.putNextEntry(new ZipEntry("sub/deep/a.txt"));
    z.write('A');
    z.close();
    UtilZip.unzip(flat.getPath(), new File(dir, "out").getPath());
    assertEquals("A", read(new File(dir, "out/sub/deep/a.txt")));
    Unzipper u = new Unzipper(flat.getPath());
    // The base dir is given with a trailing separator; extracted files land under it by their
    // entry names.
    u.setBaseDir(dir.getPath() + File.separator + "all" + File.separator);
    u.UnzipAll();
    assertEquals("A", read(new File(dir, "all/sub/deep/a.txt")));
  }

  @Test
  public void unzipRefusesEntriesOutsideTheFolder() throws Exception {
    File evil = new File(dir, "evil.zip");
    ZipOutputStream z = new ZipOutputStream(new FileOutputStream(evil));
    // The entry name climbs one level up. unzip must throw IOException and write nothing beside
    // out.
    z.putNextEntry(new ZipEntry("../escaped.txt"));
    z.write(1);
    z.close();
    try {
      UtilZip.unzip(evil.getPath(), new File(dir, "out").getPath());
      fail();
    } catch (IOException expected) {
    }
    assertFalse(new File(dir, "escaped.txt").exists());
  }

  @Test
  public void unzipBytes() throws Exception {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    ZipOutputStream z = new ZipOutputStream(bytes);
    // The stream becomes entry h.txt, and unzipping the archive bytes returns that entry's
    // content.
    UtilZip.zip(z, new java.io.ByteArrayInputStream("hello".getBytes()), "h.txt");
    z.close();
    assertEquals("hello", new String(UtilZip.unzip(bytes.toByteArray())));
  }

  @Test
  public void unzipperWalksTheFiles() throws Exception {
    Unzipper u = new Unzipper(zip.getPath(), "folder/a.txt");
    // After nextFile the current entry is one of the .txt files. Its reported size sizes the
    // buffer, and one read fills it.
    assertTrue(u.nextFile());
    String first = u.getCurrentFilename();
    assertTrue(first.endsWith(".txt"));
    InputStream in = u.getCurrentFileInputStream();
    byte[] buf = new byte[(int) u.getCurrentFileSize()];
    assertEquals(buf.length, in.read(buf));
    // Extracting the current entry into one must give the same bytes as reading it through the
    // stream.
    File one = u.unzipCurrentFile(new File(dir, "one").getPath());
    assertArrayEquals(buf, UtilFile.readFile(one));
    assertTrue(u.nextFile());
    // After both files, nextFile returns false and the current name becomes null. getFile still
    // extracts a named entry afterwards.
    assertFalse(u.nextFile());
    assertNull(u.getCurrentFilename());
    assertEquals("AAA", read(u.getFile("folder/a.txt", new File(dir, "named").getPath())));
    u.zipTidy();

    File all = new File(dir, "all");
    all.mkdir();
    // Built from a stream and a work directory, this Unzipper leaves one file named temp... in dir
    // until done removes it.
    u = new Unzipper(new FileInputStream(zip), dir.getPath(), "folder/sub/b.txt");
    u.setBaseDir(all.getPath() + File.separator);
    u.UnzipAll();
    assertEquals("BB", read(new File(all, "folder/sub/b.txt")));
    assertEquals(1, dir.list((d, n) -> n.startsWith("temp")).length);
    u.done();
    assertEquals(0, dir.list((d, n) -> n.startsWith("temp")).length);
  }

  @Test
  public void mainZipsCTestAndUnzipsItToCTest2() throws Exception {
    File work = Files.createTempDirectory("main").toFile();
    // main uses the relative names c:\test, c:\test.zip and c:\test2, so the test creates the
    // source folder inside main's working directory.
    File test = new File(work, "c:\\test");
    test.mkdir();
    UtilFile.writeFile(new File(test, "one.txt").getPath(), "1");
    UtilFile.writeFile(new File(test, "two.txt").getPath(), "2");
    // main runs in a fresh JVM with the test's class path and work as its current directory, and
    // must exit with 0.
    Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
        System.getProperty("java.class.path"), UtilZip.class.getName()).directory(work).start();
    assertEquals(0, p.waitFor());
    assertTrue(new File(work, "c:\\test.zip").isFile());
    // The unzip keeps the zipped folder's name, so the files end up under c:\test2/c:\test.
    assertEquals("1", read(new File(work, "c:\\test2/c:\\test/one.txt")));
    assertEquals("2", read(new File(work, "c:\\test2/c:\\test/two.txt")));
  }
}
