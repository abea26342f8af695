package com.elnelor.util.exception;

/**
 * DAODBUpdateException
 * 
 */
public class DAODBUpdateException extends DBUpdateException {
		/** DAODBUpdateException's exception error number */
  public static final int errNo = 104;
	/**
	 * DAODBUpdateException constructor
	 */
	public DAODBUpdateException(int _errNo) {
		super(_errNo);
	}

	/**
	 * DAODBUpdateException constructor
	 */
	public DAODBUpdateException(int _errNo, String str) {
		super(_errNo,str);
	}

	/**
	 * DAODBUpdateException default class constructor.
	 */
	public DAODBUpdateException() {
		// Uses code 104, the same as DBUpdateException, so the code alone cannot tell the two
		// apart.
		super(errNo);
	}

	/**
	 * DAODBUpdateException default class constructor.
	 */
	public DAODBUpdateException(String str) {
		super(errNo,str);
	}
}
