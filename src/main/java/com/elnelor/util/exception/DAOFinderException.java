package com.elnelor.util.exception;

/**
 * DAOFinderException
 * 
 */
public class DAOFinderException extends AppException {
	/** The FinderException's exception error number * */
	public static final int errNo = 91;

	/**
	 * DAOFinderException default class constructor.
	 */
	public DAOFinderException(int _errNo) {
		super(_errNo);
	}

	/**
	 * DAOFinderException default class constructor.
	 * 
	 * @param _errNo
	 *            error number reference
	 * @param str
	 *            to describe the exception
	 */
	public DAOFinderException(int _errNo, String str) {
		super(_errNo, str);
	}

	/**
	 * DAOFinderException default class constructor.
	 */
	public DAOFinderException() {
		// Code 91. This class extends AppException, not DBException, so catch blocks for
		// DBException do not see it.
		super(errNo);
	}

	/**
	 * DAOFinderException default class constructor.
	 * 
	 * @param str
	 *            to describe the exception
	 */
	public DAOFinderException(String str) {
		super(errNo, str);
	}
}
