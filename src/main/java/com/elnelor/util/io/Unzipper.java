package com.elnelor.util.io;

import com.elnelor.util.exception.BaseIOException;
import com.elnelor.util.exception.GeneralException;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Retrieves and unzips files from a compressed archive (zip file format).
 */

public class Unzipper
{
	/**
	 * baseDir is joined by plain concatenation, so it needs a trailing separator. "out/" with
	 * entry "a/b.txt" gives "out/a/b.txt", but "out" gives "outa/b.txt".
	 */
	String baseDir = "";
	ZipEntry current;
	String fileName = "";
	Enumeration entries;
	ZipFile zfile;
	String zipName = "";
	File zipTempFile;
	String tempDir = "";
    public static String RCS_REVISION = "$Revision: 1.10 $";
		
	static final String tempFile = "temp";

	public Unzipper(InputStream inputStream, String tempDirectory,
			String filename) throws GeneralException {
		this(inputStream, tempDirectory);
		this.fileName = filename;
	}

	public Unzipper(InputStream inputStream, String tempDirectory, File file)
			throws GeneralException {
		this(inputStream, tempDirectory);
		this.fileName = file.getName();
	}

	/**
     * Given a temp directory this constructor copies the stream into a new temp file named temp&lt;number&gt;.zip.
     */
	public Unzipper(InputStream in, String tempDirectory) throws GeneralException 
	{
		// baseDir is still empty here, so an empty tempDirectory puts the temp zip in the current
		// directory.
		setTempDir(tempDirectory);
		BufferedOutputStream out = null;
		try {
			zipTempFile = createTempZipFile();
			out = new BufferedOutputStream(
					new FileOutputStream(zipTempFile.getPath(),false));
			StreamBridge bridge = new StreamBridge(in, out);
			bridge.pipe();
			out.close();
			zipName = zipTempFile.getPath();
			openZip(zipName);
		} 
		catch (Exception ioex ) {
			// On any failure the partial temp zip is deleted before rethrowing.
			try { if (out != null) out.close(); } catch (IOException ignored) {}
			if (zipTempFile != null) zipTempFile.delete();
			throw new BaseIOException("",ioex);
		} 
	}

	/**
     * Remember to delete the zip file after you are finished.
     */
	public Unzipper(String argZipName, String argFileName) throws IOException 
	{
		zipName = argZipName;
		fileName = argFileName;
		openZip(zipName);
	} 
	
	public Unzipper(String argZipName, File file) throws IOException {
		this(argZipName, file.getName());
	}

	public Unzipper(String argZipName) throws IOException {
		this(argZipName, "");
	}

	 /**
      * Unzips the archive to the directory set by setBaseDir().
     */
	public void UnzipAll() throws GeneralException 
	{
		// set up zip file streams
		ZipInputStream zs = null;
		BufferedOutputStream b = null;
		try {
			FileInputStream fs = new FileInputStream(zipName);
			zs = new ZipInputStream(fs);

			String fileName = "";
			String dir = "";
			File tempFile = null;
			ZipEntry zipEnt = zs.getNextEntry();

			// unzip loop
			while (zipEnt != null) {
				if (zipEnt.isDirectory()) {	
					// create directory
					fileName = zipEnt.getName();
					tempFile = new File(baseDir + fileName);
					// Each entry path is checked against baseDir before anything is created for
					// it.
					UtilZip.checkInsideRoot(new File(baseDir), tempFile, fileName);
					tempFile.mkdir();
					zipEnt = zs.getNextEntry();
				} 
				else {
					// unzip & write file
					fileName = zipEnt.getName();
					tempFile = new File(baseDir + fileName);
					UtilZip.checkInsideRoot(new File(baseDir), tempFile, fileName);
					// Parents are created because a file entry may come before its directory
					// entry, or have none.
					tempFile.getAbsoluteFile().getParentFile().mkdirs();
					b = new BufferedOutputStream(
							new FileOutputStream(tempFile, false));
					// Copying stops at the end of the current entry and leaves zs open for
					// getNextEntry.
					StreamBridge bridge = new StreamBridge(zs,b);
					bridge.pipe();
					b.close();
					zipEnt = zs.getNextEntry();
				}
			}
			zs.close();
		} 
		catch (Exception ne) { throw new BaseIOException("",ne); }
		finally {
			try { if (b != null) b.close(); } catch (IOException ignored) {}
			try { if (zs != null) zs.close(); } catch (IOException ignored) {}
		}
	}

	/**
     * Unzip the file specified in the constructor.
     */
	public File UnzipFile() throws GeneralException 
	{
		// The entry name also serves as the output path, relative to the working directory.
		// Returns null if there is no such entry.
		return getFile(fileName, fileName);
	}
	
	public InputStream UnzipStream() throws IOException 
	{
		// Returns null once no file entries remain.
		nextFile();
		return getCurrentFileInputStream();
	}
	
	private void closeAndDelete() 
	{
		try { zfile.close(); } 
		catch (IOException ignored) {}
		// Cleared after deleting, so a later zipTidy, done or finalize does not delete again.
		if (zipTempFile != null) {
			zipTempFile.delete();
			zipTempFile = null;
		}
	}
	
	public void done()
	{
		try { zipTidy(); } catch (IOException ignored) {}
	}
	
	protected void finalize()
	{  
		closeAndDelete();
	}  

	public String getBaseDir() 
	{
		return baseDir;
	}

	public InputStream getCurrentFileInputStream() throws IOException 
	{
		InputStream source = null;
		if (current != null) {
			source = new UtilInputStream(zfile.getInputStream(current),
										 (int)current.getSize());
		}
		return source;
	}

	/**
     * Returns the length of the current file (size of the uncompressed file) or 0.
     */
	public long getCurrentFileSize() 
	{
		long size = 0;
		if (current != null) {
			size = current.getSize();
		}
		return size;
	}

	/**
     * Returns the name of the current file or null.
     */
	public String getCurrentFilename() 
	{
		String name = null;
		if (current != null) {
			name = current.getName();
		}
		return name;
	}

	public File getFile(String argZipName, String argPathName)
		throws GeneralException
	{
		ZipEntry zentry = zfile.getEntry(argZipName);
		return extractEntry(zentry, argPathName);
	}

	public String getTempDir() {
		return tempDir;
	}

	private File createTempZipFile() throws IOException
	{ // create a temporary zip file
		File tzipTempFile = null;
		// This rewrites tempDir, so getTempDir reports the directory used. null means the current
		// directory.
		if ( tempDir.equals("") && !baseDir.equals("") ) {
			tempDir = baseDir;
		} 
		else if (tempDir.equals("") ) {
			// if tempDir is still empty, zipTempFile will be created in the current directory
			tempDir = null;
		}
		// The lock is the interned "temp" literal, shared by every Unzipper. An interrupt during
		// the pause is re-asserted.
		synchronized(tempFile) {
			try { 
				Thread.currentThread().sleep(5);
			}
			catch (InterruptedException ignoredE)
			{
				Thread.currentThread().interrupt();
			}
			
			tzipTempFile = File.createTempFile(tempFile, ".zip",
									new File(tempDir == null ? "." : tempDir));
		}
		return tzipTempFile;
	}
	
	/**
     * Moves on to the next file. Returns true if there are more files, otherwise false.
     */
	public synchronized boolean nextFile() 
	{
		ZipEntry tmpe=null;
		// Directory entries are skipped. If only directories remain, current stays null and false
		// is returned.
		current = null;
		if (entries.hasMoreElements()) {
			do {
				tmpe = (ZipEntry)entries.nextElement();
			} while (tmpe.isDirectory() && entries.hasMoreElements());
			if (!tmpe.isDirectory()) current = tmpe;
		}
		return (current != null);
	}
	
	public void setBaseDir(String argBaseDir) 
	{
		baseDir = argBaseDir;
	}

	public void setTempDir(String tempDirectory) 
	{
		tempDir = tempDirectory;
	}
	
	private void openZip(String argZipName) throws IOException
	{
		zfile = new ZipFile(zipName);
		entries = zfile.entries();
	}

	/**
     * Unzip the current file (the one last accessed) into the default directory. 
     * @see #unzipCurrentFile(String)
     */
	public File unzipCurrentFile() throws GeneralException 
	{
		File outputFile = null;
		if (current != null) {
			// The output path is the entry name, relative to the working directory. Missing parent
			// directories are not created.
			try { UtilZip.checkInsideRoot(new File(""), new File(current.getName()), current.getName()); }
			catch (IOException ioex) { throw new BaseIOException("",ioex); }
			outputFile = extractEntry(current,current.getName());
		}
		return outputFile;
	}
	
	/**
     * Unzip the current file (the one last accessed) to the given path. 
     * @param pathName The name of the file to output the file contents to.
     */
	public File unzipCurrentFile(String pathName) throws GeneralException 
	{
		return extractEntry(current, pathName);
	}

	/**
	 * A null entry returns null and writes nothing. An existing output file is overwritten.
	 */
	private File extractEntry(ZipEntry zentry, String argPathName)
		throws GeneralException
	{ 
		File outputFile = null;
		if (zentry != null) {
			InputStream zipStream = null;
			BufferedOutputStream b = null;
			try {
				zipStream = zfile.getInputStream(zentry);
				b = new BufferedOutputStream(
						new FileOutputStream(argPathName, false));
				StreamBridge bridge = new StreamBridge(zipStream,b);
				bridge.pipe();
				b.close();
				zipStream.close();
				outputFile = new File(argPathName);
			} 
			catch (Exception ne) { throw new BaseIOException("",ne); }
			finally {
				try { if (b != null) b.close(); } catch (IOException ignored) {}
				try { if (zipStream != null) zipStream.close(); } catch (IOException ignored) {}
			}
		}
		return outputFile;
	}
	
	/**
     * Clean up: closes the archive and deletes any temporary zip file.
     * It should be called from inside a finally block.
     */
	public void zipTidy() throws IOException 
	{
		closeAndDelete();
	}
}
