package com.elnelor.util.exception;

/**
 * DAODBConnException
 * 
 */
public class DAODBConnException extends DBException
{
 /** DAODBConnException's exception error number */
  public static final int errNo = 93;

	/**
	 * DAODBConnException constructor
	 */
	public DAODBConnException(int _errNo)
 {
		super(_errNo);
	}

	/**
	 * DAODBConnException constructor
	 */
	public DAODBConnException(int _errNo, String str) {
		super(_errNo, str);
	}

	/**
	 * DAODBConnException default class constructor.
	 */
	public DAODBConnException() {
		// Uses code 93, not DBException's 100, although it is still caught as a DBException.
		super(errNo);
	}

	/**
	 * DAODBConnException default class constructor.
	 */
	public DAODBConnException(String str) {
		super(errNo, str);
	}
}
