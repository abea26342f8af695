package com.elnelor.util.io;

import java.io.File;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.filechooser.FileFilter;

/**
 * The extension table is used as a set of lowercased extensions. Its values are never read.
 */
public final class MyFileFilter extends FileFilter
{
	/** The list of accepted extensions. */
	private Hashtable extensions = null;

	/** The description, or null if none was given. */
	private String description = null;

	/** The dynamically updated full description. */
	private String fullDescription = null;

	/** Flag to configure automatic description management. */
	private boolean extensionListInDescription = true;

	/**
	 * Creates a file filter. If no filters are added, then only
	 * directories are accepted.
	 *
	 * @see #addExtension
	 */
	public MyFileFilter()
	{
		extensions = new Hashtable();
	}

	/**
	 * Creates a file filter that accepts files with the given extension.
	 * Example: new MyFileFilter("jpg");
	 *
	 * @see #addExtension
	 */
	public MyFileFilter(String extension)
	{
		this(extension, null);
	}

	/**
	 * Creates a file filter that accepts files with the given extensions.
	 * The filter is configured with a description for its internal use.
	 * Example1: new MyFileFilter("jpg", "images");
	 * Example2: new MyFileFilter(new String[]{"jpg", "jpe"}, "images");
	 *
	 * @param descr the description of this filter.
	 * @see #addExtension
	 */
	public MyFileFilter(String extension, String descr)
	{
		this();
		if (extension!=null) addExtension(extension);
		if (descr!=null) setDescription(descr);
	}

	/**
	 * Creates a file filter from the given string array.
	 * Example: new MyFileFilter(new String[] {"gif", "jpg"});
	 *
	 * @see #addExtension
	 */
	public MyFileFilter(String[] filters)
	{
		this(filters, null);
	}

	/**
	 * Creates a file filter from the given string array and description.
	 * Example: new MyFileFilter(new String[] {"gif", "jpg"}, "Gif and JPG Images");
	 *
	 * @see #addExtension
	 */
	public MyFileFilter(String[] filters, String description)
	{
		this();
		for (int i = 0; i < filters.length; i++) {
			// add filters one by one
			addExtension(filters[i]);
		}
		if (description!=null) setDescription(description);
	}

	/** Returns true if this file should be shown in the file chooser, otherwise false. */
	public boolean accept(File f)
	{
		if (f != null) {
			// Directories are always accepted, even with no extensions added, so the chooser can
			// still navigate.
			if (f.isDirectory()) return true;
			String extension = getExtension(f);
			// Matching ignores case because both getExtension and addExtension lowercase.
			if (extension != null && extensions.get(getExtension(f)) != null) return true;
		}
		return false;
	}
	
	/** Adds a filetype "dot" extension to filter against. */
	public void addExtension(String extension)
	{
		if (extensions == null) {
			extensions = new Hashtable(5);
		}
		// A null extension throws NullPointerException here. The single-string constructor skips
		// null, but the array constructor does not. Clearing the cache makes getDescription
		// include this extension.
		extensions.put(extension.toLowerCase(), this);
		fullDescription = null;
	}

	/** Returns the human readable description of this filter. */
	public String getDescription()
	{
		if(fullDescription == null) {
			if (description == null || isExtensionListInDescription()) {
				fullDescription = description==null ? "(" : description + " (";
				// build the description from the extension list
				Enumeration extensionsList = extensions.keys();
				if(extensionsList.hasMoreElements()) {
					fullDescription += "." + (String) extensionsList.nextElement();
					while (extensionsList.hasMoreElements()) {
						fullDescription += ", ." + (String) extensionsList.nextElement();
					}
				}
				fullDescription += ")";
			} else {
				fullDescription = description;
			}
		}
		return fullDescription;
	}

	public String getExtension(File f)
	{
		if(f != null) {
			String filename = f.getName();
			int i = filename.lastIndexOf('.');
			// A leading dot (".profile") or a trailing dot yields null, and "a.tar.gz" yields
			// "gz".
			if(i>0 && i<filename.length()-1) {
				return filename.substring(i+1).toLowerCase();
			}
		}
		return null;
	}

	/** Determines whether the extension list (.jpg, .gif, etc) is shown in the human readable description. */
	public boolean isExtensionListInDescription()
	{
		return extensionListInDescription;
	}

	/** Sets the human readable description of this filter. eg: filter.setDescription("Gif and JPG Images"); */
	public void setDescription(String description)
	{
		this.description = description;
		fullDescription = null;
	}

	/** Determines whether the extension list (.jpg, .gif, etc) is shown in the human readable description. default is true (shown). */
	public void setExtensionListInDescription(boolean b)
	{
		extensionListInDescription = b;
		fullDescription = null;
	}
	
}
