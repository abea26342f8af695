package com.elnelor.util.exception;

/**
 * BaseIOException
 * 
 */
public class BaseIOException extends GeneralException {
	/** The CVS' revision number * */
	public static String RCS_REVISION = "$Revision: 1.12 $";

	/**
	 * BaseIOException default class constructor.
	 */
	public BaseIOException(String sMsg, Throwable t) {
		// Every constructor passes code 5, which also selects the UtilErr message text.
		super(5, sMsg, t);
	}

	/**
	 * BaseIOException default class constructor.
	 */
	public BaseIOException(String str) {
		super(5, str);
	}

	/**
	 * BaseIOException default class constructor.
	 */
	public BaseIOException() {
		super(5);
	}

}
