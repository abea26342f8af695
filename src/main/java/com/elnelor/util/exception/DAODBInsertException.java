package com.elnelor.util.exception;

/**
 * DAODBInsertException
 * 
 */
public class DAODBInsertException extends DBInsertException
{
 /** DAODBInsertException's exception error number */
  public static final int errNo = 103;
	/**
	 * DAODBInsertException constructor 
	 */
	public DAODBInsertException(int _errNo)
 {
		super(_errNo);
	}

	/**
	 * DAODBInsertException constructor 
	 */
	public DAODBInsertException(int _errNo, String str) {
		super(_errNo,str);
	}

	/**
	 * DAODBInsertException default class constructor.
	 */
	public DAODBInsertException() {
		// Uses code 103, the same as DBInsertException, so the code alone cannot tell the two
		// apart.
		super(errNo);
	}

	/**
	 * DAODBInsertException default class constructor.
	 */
	public DAODBInsertException(String str) {
		super(errNo,str);
	}
}
