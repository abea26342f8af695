package com.elnelor.util.exception;

/**
 * BaseException
 * 
 */
public class BaseException extends GeneralException {
	/** The CVS' revision number * */
	public static String RCS_REVISION = "$Revision: 1.12 $";

	/**
	 * BaseException default class constructor.
	 */
	public BaseException(String sMsg, Throwable t) {
		// Every constructor passes code 3. This class declares no errNo constant of its own.
		super(3, sMsg, t);
	}

	/**
	 * BaseException default class constructor.
	 */
	public BaseException(String str) {
		super(3, str);
	}

	/**
	 * BaseException default class constructor.
	 */
	public BaseException() {
		super(3);
	}

}
