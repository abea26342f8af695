package com.elnelor.util.exception;

/**
 * PackageStringTooLongException
 * 
 */
public class PackageStringTooLongException extends Exception {
	/**
	 * PackageStringTooLongException default class constructor.
	 */
	public PackageStringTooLongException(String str) {
		// Extends Exception directly, so it carries no error number and skips the UtilErr lookup.
		super(str);
	}

	/**
	 * PackageStringTooLongException default class constructor.
	 */
	public PackageStringTooLongException() {
		super();
	}
}
