/*
 * Finder exception whose no-argument and message-only constructors use error number 101, passed
 * through DBFinderException up to GeneralException, which builds the message from it.
 */
package com.elnelor.util.exception;

/**
 * DAODBFinderException
 * 
 */
public class DAODBFinderException extends DBFinderException
{
 /** DAODBFinderException's exception error number */
  public static final int errNo = 101;

	/**
	 * DAODBFinderException constructor
	 */
	public DAODBFinderException(int _errNo)
 {
		super(_errNo);
	}

	/**
	 * DAODBFinderException constructor 
	 */
	public DAODBFinderException(int _errNo, String str) {
		super(_errNo,str);
	}

	/**
	 * DAODBFinderException default class constructor.
	 */
	public DAODBFinderException() {
		super(errNo);
	}

	/**
	 * DAODBFinderException default class constructor.
	 */
	public DAODBFinderException(String str) {
		super(errNo,str);
	}
	
	public static void main(String[] args) {
		DAODBFinderException ex = new DAODBFinderException();
		GeneralException general = ex;
		System.out.println(ex.getMessage() + ex.getErrNo() + ex.getHlpNo());
		// Prints the same as the line above: the calls bind to the object, not to the declared
		// GeneralException type.
		System.out.println(general.getMessage() + general.getErrNo() + general.getHlpNo());
	}
}
