package com.elnelor.util.io;

import com.elnelor.util.UtilString;
import com.elnelor.util.log4j.Debug;

import java.io.File;
import java.util.Vector;

/**
 * Ordered list of directories searched for files. Lookups throw NullPointerException on a null
 * path; only length() treats null as empty.
 */
public class FilePath
{
	private String[] moPath = null;
	private boolean mbIncludeNull = false;
	private boolean mbBreadthFirst = false;

	public FilePath (String[] saPath)
	{
		super();
		setPath(saPath);
	}
    
    /** 
     * Returns an array of all files specified, following the rules for breadth vs. depth 
     * traversal.  Returned array can be zero-length, but not null.
     */
    public File[] getAllFiles (String[] saFilenames)
	{
		// Example with path {A, B} and names {x, y}: breadth-first gives A/x, A/y, B/x, B/y, and
		// depth-first gives A/x, B/x, A/y, B/y. With include-null set, every combination is
		// returned, so the result has paths times names entries.
		Vector vReturn = new Vector(moPath.length);
		
		if (mbBreadthFirst) {
            // Outer loop by path, then filename
            for (int i=0; i<moPath.length; i++) {
                for (int j=0; j<saFilenames.length; j++) {
                    File oFile = fileAt(i, saFilenames[j]);
                    if (oFile != null) vReturn.addElement(oFile);
                }
            }
        }
        else {
            // Outer loop by filename, then path
            for (int j=0; j<saFilenames.length; j++) {
                for (int i=0; i<moPath.length; i++) {
                    File oFile = fileAt(i, saFilenames[j]);
                    if (oFile != null) vReturn.addElement(oFile);
                }
            }
        }

		// Zero-length when nothing matched, never null.
		File[] oReturn = new File[vReturn.size()];
		vReturn.copyInto(oReturn);
		return oReturn;
	}

	/**
     * Convenience method.
     * Constructs a list of file names, by substituting the first occurrence of subChar with each element of the substArray.  
     * If the substArray is null then the file name is returned.  
     * Substitutions are prefixed with pre and suffixed with post.
     * The results are searched, in order, using the file path.
     */
	public File[] getAllFiles(String fileName, char subChar, String pre, String post, String[] substArray) 
	{
		return getAllFiles(makeFileNames(fileName,subChar,pre,post,substArray));
	}





	public File[] getAllFiles(String fileName)
	{
		String[] names = new String[1];
		names[0] = fileName;
		return getAllFiles(names);
	}

    /** 
     * Retrieves the fully qualified directory name with separator suffix 
     * (eg. "c:\Foo\Bar\"). 
     * If given index is invalid, null is returned.
     */
    public String getDirectory (int index)
    {
        String sReturn = null;

        if (index >= 0 && index < moPath.length) {
            sReturn = moPath[index];
            // The separator is added only when missing, so "c:\Foo" and "c:\Foo\" both give
            // "c:\Foo\".
            if (!sReturn.endsWith(File.separator)) 
                sReturn = sReturn+File.separator;            
        }
                
        return sReturn;
    }
     
    /** 
     * Retrieves the path element, or null if index is invalid.
     */
    public File getDirectoryAsFile (int index)
    {
        File oReturn = null;

        if (index >= 0 && index < moPath.length) {
            oReturn = new File(moPath[index]);
        }
                
        return oReturn;
    }
     
	/** 
     * Returns the first existing file matching any of the given filenames, in any of the path 
     * directories. Resolution is either breadth-first (path outer loop, filename inner loop), or 
     * depth-first (filename outer loop, path inner loop).
     */
    public File getFile (String[] saFilenames)
	{
		// With include-null set, the first combination is returned whether or not it exists. The
		// result is then null only when the path or the name list is empty.
		if (mbBreadthFirst) {
            // Outer loop by path, then filename
            for (int i=0; i<moPath.length; i++) {
                for (int j=0; j<saFilenames.length; j++) {
                    File oFile = fileAt(i, saFilenames[j]);
                    if (oFile != null) return oFile;
                }
            }
        }
        else {
            // Outer loop by filename, then path
            for (int j=0; j<saFilenames.length; j++) {
                for (int i=0; i<moPath.length; i++) {
                    File oFile = fileAt(i, saFilenames[j]);
                    if (oFile != null) return oFile;
                }
            }
        }
			
		return null;
	}

	/** 
     * Returns an existing file matching the substituted file-names, in any of the path directories.
     * Resolution is either breadth-first (path outer loop, filename inner loop), or depth-first 
     * (filename outer loop, path inner loop).
     */
	public File getFile(String fileName, char subChar, String pre, String post, String[] substArray) 
	{
		return getFile(makeFileNames(fileName,subChar,pre,post,substArray));
	}

	
	public File getFile(String fileName)
	{
		int i;
		File f = null;
	
		// With a single name both resolution orders give the same sequence, so mbBreadthFirst is
		// not consulted. Include-null still applies through fileAt.
		for (i=0; i < moPath.length; i++)
			{
				
				f = fileAt(i, fileName);
				if (f != null) break;
			}

		return f;
	}

	/**
     * Retrieves the index of the file in its path, or -1 if the file does not exist.
     */
	public int getFileIndex(String fileName)
	{
		int i;
		String p;

		File f = null;
	
		// Tests readability directly, so unlike fileAt it ignores the include-null setting.
		for (i=0; i < moPath.length; i++)
			{
				p = moPath[i];
				f = new File(UtilString.filePathConcat(p, fileName));
				if (f.canRead())
					return i;
			}

		return -1;
	}

	/**
	 * A file that exists but cannot be read counts as not found.
	 */
	private File fileAt(int i, String fileName)
	{
		String p = moPath[i];
		File f = new File(UtilString.filePathConcat(p, fileName));
		if (mbIncludeNull)
			return f;
		else if (f.canRead())
			return f;
		return null;
	}


	/**
     * Given a filename (the actual file), try and determine the substitution applied to the wildcard-filename (the pre-matched file). 
     * The position of substChar is used to determine the prefix and suffix substring in the wildcard-filename. 
     * The substitution is found by matching the wildcard-filename pre- and post- substrings to the actual filename.
     * The empty string is returned if the actual filename equals the wildcard-filename without substChar.
     * Null is returned if substChar is not found in the wildcard-filename or substitution was not possible.
     */
	public static String getSubstitution(String wildcardFilename, char substChar, String substPrefix, String substPostfix, String actualFilename)
	{
		String res = null;

		// Inverse of makeFileNames. Example: wildcard "msg%.txt", substChar '%', prefix "_",
		// postfix "", actual "msg_en.txt". Then pre is "msg_" and post is ".txt", giving "en".
		int ix1 = wildcardFilename.indexOf(substChar);
		System.out.println("Index: "+ix1);
		if (ix1 < 0) 
			{
				res = null;
			}
		else
			{
				// if no substitution, return a "" string
				String pre = wildcardFilename.substring(0, ix1);
				String post = wildcardFilename.substring(ix1+1);
				// This test must come first because makeFileNames adds no prefix or postfix for an
				// empty substitution.
				if (actualFilename.equals(pre+post))
					{
						res = "";
					}
				else
					{
						pre = pre + substPrefix;
						post = substPostfix + post;
						System.out.println("preStr: "+pre);
						System.out.println("postStr: "+post);
						// The length check stops pre and post from overlapping. Example: wildcard
						// "a%a" with empty prefix and postfix against "a". Without the check, the
						// substring end would be -1 and throw.
						if (actualFilename.startsWith(pre) && actualFilename.endsWith(post)
							&& actualFilename.length() >= pre.length() + post.length())
							{
								res = actualFilename.substring(pre.length());
								System.out.println("res 1: "+res);
								ix1 = res.length() - post.length();
								res = res.substring(0, ix1);
								System.out.println("res 2: "+res);
							}
					}
			}
	
		return res;
	}

	public int length()
	{
		if (moPath == null) return 0;
		return moPath.length;
	}

	public static void main(String[] args)
	{
		// Interactive check of getSubstitution on standard input. Errors are printed, not
		// propagated.
		UtilInputStream uis = new UtilInputStream(System.in);

		try
			{
				runSubstitution(uis);
			}
		catch (Error e)
			{
				System.out.println("Caught Error: ");
				System.out.println("  string is: "+e.toString());
				e.printStackTrace();
			}
		catch (Exception e)
			{
				System.out.println("Caught Exception: ");
				System.out.println("  string is: "+e.toString());
				e.printStackTrace();
			}
	}


	/**
     * Makes a list of file names, by substituting the first occurrence of subChar with each element of the substArray.  
     * If the substArray is null then the file name is returned.  
     * Substitutions are prefixed with pre and suffixed with post.
     */
	public static String[] makeFileNames(String fileName, char subChar, String pre, String post, String[] substArray) 
	{
		String[] res;
		// Only the first subChar is replaced; later ones stay in every name. A zero-length
		// substArray gives a zero-length result, so lookups find nothing.
		int ix = fileName.indexOf(subChar);
		
		if (ix < 0 || substArray == null)
			{
				res = new String[1];
				res[0] = fileName;
			}
		else
			{
				res = new String[substArray.length];
				String prefix = fileName.substring(0, ix);
				String postfix = fileName.substring(ix+1, fileName.length());
				for (int i=0; i < substArray.length; i++)
					{
						// Example: "msg%.txt" with '%', pre "_", post "" and {"en", ""} gives
						// {"msg_en.txt", "msg.txt"}.
						boolean bp = !UtilString.isEmpty(substArray[i]);  // only use prefix/postfix if there is a substitution
						res[i] = prefix + (bp?pre:"") + substArray[i] + (bp?post:"") + postfix; 
					}
			}
                
		if (Debug.isOn(3))
			{
				Debug.logError("FilePath.makeFileNames: fileName="+fileName);
				Debug.logError("FilePath.makeFileNames: subst char="+subChar);
				Debug.logError("FilePath.makeFileNames: substArray={"+UtilString.arrayToString(substArray,", ")+"}");
				Debug.logError("FilePath.makeFileNames: result={"+UtilString.arrayToString(res,", ")+"}");
			}
		
		return res;
	}

	private static void runFileLookup(UtilInputStream uis) throws Exception, Error
	{
		String s;

		System.out.print("number of dirs: ");
		s = uis.readLine();
		int numDirs = Integer.parseInt(s);

		String[] dirs = new String[numDirs];
		for (int i=0; i < numDirs; i++)
			{
				System.out.print("dir: ");
				s = uis.readLine();
				dirs[i] = s;
			}
		FilePath fp = new FilePath(dirs);

		boolean bIncNulls = false;
		System.out.print("include null? [n]: ");
		s = uis.readLine();
		// Only an answer starting with lowercase 'y' enables the option. An empty line keeps the
		// default.
		if (s.length() > 0 && s.charAt(0) == 'y')
			bIncNulls = true;

		boolean bBreadFirst = false;
		System.out.print("breadth first? [n]: ");
		s = uis.readLine();
		if (s.length() > 0 && s.charAt(0) == 'y')
			bBreadFirst = true;

		System.out.print("number of file names: ");
		s = uis.readLine();
		int numFiles = Integer.parseInt(s);

		// Each lookup runs first with default settings, then again after the chosen settings are
		// applied. A count of 1 or less reads one name and uses the single-name overloads.
		if (numFiles > 1)
			{
				String[] fNames = new String[numFiles];
				for (int i=0; i < numFiles; i++)
					{
						System.out.print("name: ");
						s = uis.readLine();
						fNames[i] = s;
					}
				
				System.out.println("");
				System.out.println("==== getFile with default settings:");
				printFile(fp.getFile(fNames));

				System.out.println("==== getAllFiles with default settings:");
				printFiles(fp.getAllFiles(fNames));

                fp.setIncludeNull(bIncNulls);
                fp.setBreadthFirst(bBreadFirst);

				System.out.println("");
				System.out.println("==== getFile with given settings:");
				printFile(fp.getFile(fNames));

				System.out.println("==== getAllFiles with given settings:");
				printFiles(fp.getAllFiles(fNames));
			}
		else
			{
				System.out.print("name: ");
				s = uis.readLine();
				System.out.println("");
				System.out.println("==== getFile with default settings:");
				printFile(fp.getFile(s));
				System.out.println("==== getAllFiles with default settings:");
				printFiles(fp.getAllFiles(s));

				System.out.println("");
				System.out.println("==== getFile with given settings:");
                fp.setIncludeNull(bIncNulls);
                fp.setBreadthFirst(bBreadFirst);
				printFile(fp.getFile(s));
				System.out.println("==== getAllFiles with given settings:");
				printFiles(fp.getAllFiles(s));
			}
	}

	private static void printFile (File f) 
	{
		System.out.println(f!=null?f.toString():"null");
	}
	private static void printFiles (File[] files) 
	{
		for (int i=0; i<files.length; i++)
			System.out.println(files[i]!=null?files[i].toString():"null");
	}

    /** 
     * Sets resolution style to breadth-, or depth-initial resolution and returns previous setting.
     * <ul>
     * <li>breadth-first: outer loop by path, inner loop by filename (ie: for all paths:filenames)
     * <li>depth-first: outer loop by filename, inner loop by path (ie: for all filenames:paths)
     * </ul>
     * Default is depth-first (false). 
     */
	public boolean setBreadthFirst (boolean b)
	{
		// Returns the previous value so a caller can restore it afterwards.
		boolean previous = mbBreadthFirst;
		mbBreadthFirst = b;
		return previous;
	}
      
    /** 
     * Sets the boolean behaviour in file-searches when named files are not found. 
     * If not set (the default), then only existing files are returned.
     * If set, then all calculated path is returned even if file doesn't exist.
     * Returns previous value.
     */
	public boolean setIncludeNull (boolean b)
	{
		boolean previous = mbIncludeNull;
		mbIncludeNull = b;
		return previous;
	}

	public void setPath(String[] saFilePath)
	{
		// Keeps the caller's array itself, so later changes to its elements change the search.
		moPath = saFilePath;
	}

	private static void runMakeFileNames(UtilInputStream uis) throws Exception, Error
	{
		String s;
		System.out.print("char to subst: ");
		s = uis.readLine();
		char substChar = s.charAt(0);

		System.out.print("filename to subst: ");
		String fileName = uis.readLine();

		System.out.print("number of subst: ");
		s = uis.readLine();
		int numSubst = Integer.parseInt(s);

		String[] substArray = new String[numSubst];
		for (int i=0; i < numSubst; i++)
			{
				System.out.print("subst: ");
				substArray[i] = uis.readLine();
			}

		System.out.println("Substituting '"+substChar+"' in "+fileName+" with {"+UtilString.arrayToString(substArray, ", ")+"}");
		String[] res = makeFileNames(fileName, substChar, "PRE", "POST", substArray);
		System.out.println("Result is {"+UtilString.arrayToString(res, ", ")+"}");
	}
	
	public String toString()
	{
		StringBuffer sb = new StringBuffer();
		
		sb.append("FilePath {");
		String sep="";
		for (int i=0; i < moPath.length; i++)
			{
				sb.append(sep+moPath[i]);
				sep = ", ";
			}
		sb.append("}");

		return sb.toString();
	}

	private static void runSubstitution(UtilInputStream uis) throws Exception, Error
	{
		String s;

		System.out.println("subst char: %, pre: \"_\", post: \"\"");

		System.out.print("filename to subst: ");
		s = uis.readLine();

		// An empty filename line ends the loop.
		while (s.length() > 0)
			{
				String filename = s;
				System.out.print("result file to unsubst: ");
				s = uis.readLine();
				String res = FilePath.getSubstitution(filename, '%', "_", "", s);
				System.out.println("Substitution was: "+res);

				System.out.print("filename to subst: ");
				s = uis.readLine();

			}
	}

}
