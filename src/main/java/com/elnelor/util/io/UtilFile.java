package com.elnelor.util.io;

import com.elnelor.util.UtilString;
import com.elnelor.util.exception.BaseIOException;
import com.elnelor.util.exception.GeneralException;

import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Date;

/**
 * General Methods for files
 */
public abstract class UtilFile {
   /**
    * Revision tag kept as a public, mutable static string; nothing in this class reads it.
    */
   public static String 
      RCS_REVISION = "$Revision: 1.2 $";

   /**
    * Return the correct canonical path for a file.
    * If File supports getCanonicalPath, that implementation
    * is used; otherwise, or if it fails, the absolute path is
    * returned.
    *
    * @param file  file whose canonical path should be retrieved
    *
    * @return      canonical path
    */
   public static String canonicalPath(File file) {
      // Use the supplied API if it is available
      try {
         // Any IOException from resolving the canonical path falls through to the absolute path,
         // so this method never throws.
         if (File.class.getMethod("getCanonicalPath") != null) 
            return file.getCanonicalPath();
      } catch (NoSuchMethodException e) {}
      catch (IOException  e2) {}
      return file.getAbsolutePath();
   }

   /**
    * Validate that a file exists.
    *
    * @param file  file to be checked
    *
    * @throws IOException the file does not exist
    */
   public static void checkExists(File file) throws IOException {
      if (!file.exists())
         throw new IOException("'" + file.getAbsolutePath() + "' does " +
            "not exist");
   }

   /**
    * Validate that a file exists and supports directory semantics.
    *
    * @param file  file to be checked
    *
    * @throws IOException the file does not exist or is not a directory
    *
    * @see File#isDirectory()
    */
   public static void checkIsDirectory(File file) throws IOException {
      if (!file.isDirectory())
         throw new IOException("'" + file.getAbsolutePath() + "' is " +
            "not a directory");
   }

   /**
    * Validate that a file exists and supports file semantics.
    *
    * @param file  file to be checked
    *
    * @throws IOException the file does not exist or is not a file
    *
    * @see File#isFile()
    */
   public static void checkIsFile(File file) throws IOException {
      if (!file.isFile())
         throw new IOException("'" + file.getAbsolutePath() + "' is " +
            "not a file");
   }

   /**
    * Compare the relative 'logical' position of two directories.
    * If one path starts with the other, the difference of their
    * depths is returned: positive if the first path lies below the
    * second, negative if it lies above. Otherwise zero is returned.
    *
    * @param path1  first path
    * @param path2  second path
    *
    * @return       comparison value
    */
   public static int comparePath(String path1, String path2) {
      if (path1.startsWith(path2)) {
         // Both branches subtract in the same order. The result is positive when path1 is the
         // deeper path: "/a/b/c" against "/a" gives a positive depth difference, and the reverse
         // gives the negative of it.
         return UtilString.countFieldsIn(path1, File.separatorChar, true) -
            UtilString.countFieldsIn(path2, File.separatorChar, true);
      } else if (path2.startsWith(path1)) {
         return UtilString.countFieldsIn(path1, File.separatorChar, true) -
            UtilString.countFieldsIn(path2, File.separatorChar, true);
      } else 
         return 0;
   }

   /**
    * Compare the relative 'logical' position of two directories,
    * using their canonical paths.
    *
    * @param dir1  first path
    * @param dir2  second path
    *
    * @return      comparison value
    *
    * @see #comparePath(String, String)
    */
   public static int comparePath(File dir1, File dir2) {
      // Both paths are made canonical first so that "." or ".." segments do not spoil the prefix
      // test.
      return comparePath(UtilFile.canonicalPath(dir1), 
         UtilFile.canonicalPath(dir2));
   }

   /**
    * Copies files from one location to another.
    *
    * @param in        file or directory to copy (only copies a single
    *                  file if the file is not a directory)
    * @param out       destination to write to
    * @param overwrite true if the file should be overwritten
    * @param recurse   true if the copy should descend directories
    *
    * @return          the number of files copied
    */
   public static int copy(File in, File out, boolean overwrite,
      boolean recurse) throws GeneralException {
      // A copy is a transfer with move set to false; nothing at the source is deleted.
      return transferFiles(false, in, null, null, overwrite, recurse, out);
   }

   /**
    * Delete a file that is specified by filename.  Does not
    * throw any exception nor generate a message if there is
    * a problem.
    *
    * @param fn  filename to delete
    */
   public static void delFile(String fn) {
      File f = new File(fn);
      // The result of delete() is ignored; a file that cannot be removed is left in place
      // silently.
      if (f.exists())
         f.delete();
   }

   /**
    * Deletes files from a location.
    *
    * @param in        file or directory to erase (only erases a single
    *                  file if the file is not a directory)
    * @param filter    filter used to determine what files to delete;
    *                  set to NULL if all files should be deleted
    * @param recurse   true if the deletion should descend directories
    *
    * @return          the number of files deleted
    */
   public static int deleteFiles(File in, FilenameFilter filter, 
      boolean recurse) throws GeneralException {
      // A null destination with move set to true turns a transfer into a plain delete. Overwrite
      // is true so a missing source counts as zero instead of failing.
      return transferFiles(true, in, null, filter, true, recurse, null);
   }

   /**
    * Deletes files from a location.
    *
    * @param in        file or directory to erase (only erases a single
    *                  file if the file is not a directory)
    * @param filters   names of the files to delete;
    *                  set to NULL if all files should be deleted
    * @param overwrite true if a missing file should be ignored
    * @param recurse   true if the deletion should descend directories
    *
    * @return          the number of files deleted
    */
   public static int deleteFiles(File in, String[] filters, 
      boolean overwrite, boolean recurse) throws GeneralException {
      // Here overwrite only means "ignore missing files": with no destination, nothing is ever
      // overwritten.
      return transferFiles(true, in, filters, null, overwrite, recurse, null);
   }

   /**
    * Checks to ensure that the file has been modified between the
    * specified timestamps.  Either timestamp can be NULL if it
    * does not need to be verified.
    *
    * @param file      file to check
    * @param timeStart if specified, the earliest modification time
    * @param timeEnd   if specified, the latest modification time
    *
    * @return          true if the file has been modified between
    *                  the specified timeframe
    */
   public static boolean fileModifiedBetween(File file, Date timeStart,
      Date timeEnd) {
      long lastMod = file.lastModified();
      // Both bounds are inclusive: a file stamped exactly at timeStart or timeEnd passes.
      if (timeStart != null && lastMod < timeStart.getTime())
         return false;
      else if (timeEnd != null && lastMod > timeEnd.getTime())
         return false;
      else
         return true;
   }

   /**
    * Move files from one location to another.
    *
    * @param in        file or directory to move (only moves a single
    *                  file if the file is not a directory)
    * @param out       destination to write to
    * @param overwrite true if the file should be overwritten
    * @param recurse   true if the move should descend directories
    *
    * @return          the number of files moved
    */
   public static int move(File in, File out, boolean overwrite,
      boolean recurse) throws GeneralException {
      // A move is a copy followed by deleting the source file once its streams are closed.
      return transferFiles(true, in, null, null, overwrite, recurse, out);
   }

   public static byte[] readFile(File file) throws GeneralException {
      FileInputStream fis = null;
      try {
         fis = new FileInputStream(file);
         // The buffer size is taken from available() before the read starts.
         int size = fis.available();
         byte[] returnValue = new byte[size];
         new DataInputStream(fis).readFully(returnValue);
         fis.close();
         return returnValue;
      } catch (Exception e) {
         throw new BaseIOException("", e);
      } finally {
         // Closing a second time after the explicit close is harmless; this only matters when an
         // earlier step threw.
         try { if (fis != null) fis.close(); } catch (IOException ignored) {}
      }
   }

    public static Object readObject(String fileName)
                throws IOException, ClassNotFoundException {
        // The file stream is opened outside the try so the finally block always has a stream to
        // close, even if ObjectInputStream's constructor throws.
        FileInputStream fileIn = new FileInputStream(fileName);
        try {
            ObjectInputStream in = new ObjectInputStream(fileIn);
            Object object = in.readObject();
            in.close();
            return object;
        } finally {
            fileIn.close();
        }
    }

   /**
    * Transfers files from one location to another.
    *
    * @param move      if true, then the file is moved instead of copied
    * @param in        file or directory to move (only moves a single
    *                  file if the file is not a directory)
    * @param names     An array of file names to process (leave NULL
    *                  if you want to use the filter)
    * @param filter    an optional file filter -- only applies when
    *                  'in' is a directory
    * @param overwrite true if the file should be overwritten
    * @param recurse   true if the copy should descend directories
    * @param out       destination to write to (do not copy anywhere
    *                  if NULL)
    *
    * @return          the number of files transferred
    */
   public static int transferFiles(boolean move, File in, String names[],
      FilenameFilter filter, boolean overwrite, boolean recurse, File out)
      throws GeneralException {
      try {
         // The result counts regular files only; directories created or removed along the way are
         // not counted.
         if (in.isDirectory()) { // Source directory
            // When a destination is given for a directory source, it must already exist as a
            // directory. Only subdirectories below it are created.
            if (out != null)
               checkIsDirectory(out);

            int count = 0;
            // Explicit names and the filter apply only at this top level; recursive calls pass
            // null for both and so process every entry.
            if (names == null) {
               if (filter == null)
                  names = in.list();
               else
                  names = in.list(filter);
            }
            for (int i = 0; i < names.length; i++) {
               File inNext = new File(in, names[i]);
               if (inNext.isDirectory()) {
                  if (recurse) {
                     if (out == null)
                        count += transferFiles(move, inNext, null, null,
                           overwrite, recurse, null);
                     else {
                        File outNext = new File(out, names[i]);
                        // The mkdir() result is ignored, so a subdirectory that already exists is
                        // reused.
                        outNext.mkdir();
                        count += transferFiles(move, inNext, null, null,
                           overwrite, recurse, outNext);
                     }
                     // Clean up if required
                     if (move)
                        inNext.delete();
                  }
               } else
                  count += transferFiles(move, inNext, null, null, overwrite,
                     recurse, out);
            }
            return count;

         } else { // File
            if (!in.exists()) {
               // For a single file, overwrite also means "a missing source is not an error": it
               // returns 0 instead of throwing.
               if (overwrite)
                  return 0;
               checkExists(in);
            }
            checkIsFile(in);
            
            if (out != null) {
               // A directory destination receives the file under the source's own name.
               if (out.isDirectory())
                  out = new File(out, in.getName());
               if (!overwrite && out.exists())
                  throw new IOException("'" + out.getAbsolutePath() + "' already " +
                     "exists");
               FileInputStream inStream = new FileInputStream(in);
               FileOutputStream outStream = null;
               try {
                  outStream = new FileOutputStream(out);
                  StreamBridge bridge = new StreamBridge(inStream, outStream);
                  bridge.pipe();
               } finally {
                  // Both streams are closed before the move branch deletes the source, so the
                  // source is never deleted while it is still open.
                  inStream.close();
                  if (outStream != null)
                     outStream.close();
               }
            }

            // With out null and move true, this is the only effect, and the file is simply
            // deleted.
            if (move)
               in.delete();
               
            return 1;
         }
      } catch (Exception e) {
         // Every failure, including the IOExceptions raised above, reaches the caller wrapped in a
         // BaseIOException.
         throw new BaseIOException("", e);
      }
   }

   /**
    * Write a file.
    *
    * @param file    file to write
    * @param content file content
    * @param append  true if content should be appended to file
    *
    */
   public static boolean writeFile(File file, byte[] content, boolean append)
      throws IOException {
      boolean result = false;
      DataOutputStream out = null;
      try {
         out = new DataOutputStream(
            new BufferedOutputStream(
            new FileOutputStream(file, append)));
         out.write(content);
         out.close();
         result = true;
      } catch (Exception e) {
         // Any failure is rethrown as an IOException carrying only the original message, so the
         // method returns true or throws.
         throw new IOException("" + e.getMessage());
      } finally {
         try { if (out != null) out.close(); } catch (IOException ignored) {}
      }
      return result;
   }

   /** 
    * Writes a file, replacing any previous content.
    *
    * @param fn      filename to write
    * @param content bytes to write
    */
   public static boolean writeFile(String fn, byte[] content)
      throws IOException {
      return writeFile(new File(fn), content, false);
   }


   /** 
    * Writes a file, replacing any previous content.
    *
    * @param fn  filename to write
    * @param txt text to write
    */
   public static boolean writeFile(String fn, String txt)
      throws IOException { 
      return writeFile(fn, txt, false);
   }

   /** 
    * Writes a file.
    *
    * @param fn     filename to write
    * @param txt    text to write
    * @param append true if text should be appended to file
    */
   public static boolean writeFile(String fn, String txt, boolean append)
      throws IOException {
      // getBytes() uses the platform default charset, so the bytes written depend on the running
      // JVM.
      return writeFile(new File(fn), txt.getBytes(), append);
   }

    public static void writeObject(String fileName, Object object)
                throws IOException {
        // As in readObject, the raw stream is closed in finally even if the ObjectOutputStream
        // cannot be created.
        FileOutputStream fileOut = new FileOutputStream(fileName);
        try {
            ObjectOutputStream objectOut = new ObjectOutputStream(fileOut);
            objectOut.writeObject(object);
            objectOut.close();
        } finally {
            fileOut.close();
        }
    }

}
