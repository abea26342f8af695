package com.elnelor.util.io;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class UtilZip {

    public UtilZip() {}

    /**
     * Zips a test directory and unzips it into another directory.
     */
    public static void main(String[] args) {

        try {
            UtilZip zipper = new UtilZip();

            zipper.zip("c:\\test.zip", "c:\\test");       // test method that zips
            zipper.unzip("c:\\test.zip", "c:\\test2");
        } catch (Exception e) {
            e.printStackTrace(System.out);
        }
    }

    /**
     * This method extracts the current entry of a
     * ZipInputStream and writes it out to the output stream specified,
     * then closes the output stream
     * @param zipInput ZipInputStream positioned at the entry to extract
     * @param out OutputStream to write to the unzipped data
     */
    public static void unzip(ZipInputStream zipInput, OutputStream out) throws Exception {

        int c;

        try {
            // The output stream is closed here, but the zip stream is left open so the caller can
            // move to the next entry.
            while ((c = zipInput.read()) != -1) {
                out.write(c);
            }
        } finally {
            out.close();
        }
    }

    /**
     * Unzip a zip archive file represented by name to the directory
     *  specified.  Will create a directory named root relative to
     * the current dir
     * @param name - name of zip archive file
     * @param root - root directory
     */
    public static void unzip(String name, String root) throws Exception {

        ZipInputStream zipFile = new ZipInputStream(new FileInputStream(name));
        ZipEntry file;
        File rootDir = new File(root);

        // tries to create the root directory if it doesn't exist
        if (!rootDir.exists()) {
            // The mkdir() result is ignored, and only the last path element is created.
            rootDir.mkdir();
        }

        try {
            while ((file = zipFile.getNextEntry()) != null) {
                if (file.isDirectory()) {

                    //get the source path name
                    String dirName = file.getName();

                    // remove the '/' at the end of the strings
                    dirName = dirName.substring(0, dirName.length() - 1);

                    // concatenate the root to the temp inspect path
                    File destFile = new File(root + File.separator + dirName);
                    // Each destination is checked before anything is created on disk.
                    checkInsideRoot(rootDir, destFile, file.getName());

                    destFile.mkdir();
                } else {

                    // create a new file corresponding to the extracted file
                    File destFile = new File(root + File.separator + file.getName());
                    checkInsideRoot(rootDir, destFile, file.getName());

                    // create a new file on disk, with the folders above it
                    destFile.getParentFile().mkdirs();
                    destFile.createNewFile();

                    // create a new output stream to write the extracted bytes
                    FileOutputStream destOutput = new FileOutputStream(destFile);

                    // write the extracted bytes to the destination file
                    unzip(zipFile, destOutput);
                }
            }
        } finally {
            zipFile.close();
        }
    }

    /**
     * Verifies that the destination of an entry lies within the root directory
     * @param rootDir - root directory
     * @param destFile - destination of the entry
     * @param entryName - name of the entry in the archive
     */
    static void checkInsideRoot(File rootDir, File destFile, String entryName)
            throws IOException {
        // Both paths are canonical, so ".." segments and links are resolved before the comparison.
        String rootPath = rootDir.getCanonicalPath();
        String destPath = destFile.getCanonicalPath();
        // The prefix ends with a separator, so root "/a/b" does not accept "/a/bc/x" just because
        // the strings start alike.
        String prefix = rootPath.endsWith(File.separator) ? rootPath
                                                          : rootPath + File.separator;
        if (!destPath.equals(rootPath) && !destPath.startsWith(prefix)) {
            throw new IOException("Entry '" + entryName + "' is outside of the target directory");
        }
    }

    /**
     * Unzips the first entry of a zip archive held in memory
     * @param data the zip archive
     * @return the uncompressed bytes of the first entry
     */
    public static byte[] unzip(byte[] data) throws Exception {

        ByteArrayInputStream bais = new ByteArrayInputStream(data);
        ZipInputStream zis = new ZipInputStream(bais);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        // position the stream at the first entry
        zis.getNextEntry();
        unzip(zis, baos);
        zis.close();

        return baos.toByteArray();
    }

    /**
     * Zip the data in the input stream and write it to the output
     * stream using the name specified
     * @param zOutput
     * @param in
     * @param name
     * @throw java.io.IOException or java.io.FileNotFoundException
     */
    public static void zip(ZipOutputStream zOutput, InputStream in,
                           String name) throws Exception {

        ZipEntry zipFile = new ZipEntry(name);

        // write the name, get ready for the data...
        zOutput.putNextEntry(zipFile);

        int c;

        try {
            while ((c = in.read()) != -1) {
                zOutput.write(c);
            }
        } finally {
            // The input stream is always closed, but the entry and the zip stream stay open for
            // further entries.
            in.close();
        }
    }

    /**
     * Add an input file to the zip output stream
     * @param zOutput
     * @param file
     * @throw IOException or FileNotFoundException
     * @param name
     */
    public static void zip(ZipOutputStream zOutput, File file,
                           String name) throws Exception {

        if (file.isDirectory()) {
            File[] files = file.listFiles();

            // add an entry for the directory itself
            zOutput.putNextEntry(new ZipEntry(name + "/"));

            // An empty name puts the children at the archive root rather than under a "/" prefix.
            String header = (name.length() == 0) ? ""
                                                 : name + "/";

            for (int i = 0; i < files.length; i++) {
                zip(zOutput, files[i], header + files[i].getName());
            }
        } else {
            FileInputStream fi = new FileInputStream(file);

            zip(zOutput, fi, name);
        }
    }

    /**
     * Zip the file specified and place in the zip archive named name
     * @param name - the name of the zip archive
     * @param file - the file to be zipped
     */
    public static void zip(String name, File file) throws Exception {

        ZipOutputStream zOutput = new ZipOutputStream(new FileOutputStream(name));

        try {
            // The top-level entry is named after the file itself, so zipping a directory stores
            // the directory as the archive's first folder.
            zip(zOutput, file, file.getName());
        } finally {
            zOutput.close();
        }
    }

    /**
     * Zip the fileName specified and place in the zip archive named name
     * @param name - the name of the zip archive
     * @param fileName - the name of the file to be zipped
     * @throw IOException or FileNotFoundException
     */
    public static void zip(String name, String fileName) throws Exception {
        zip(name, new File(fileName));
    }
}
