package com.elnelor.util.exception;

/**
 * DBFinderException
 * 
 */
public class DBFinderException extends DBException {
		/** Finder process database exception */
	public static final int errNo = 101;

	/**
	 * DBFinderException constructor
	 */
	public DBFinderException(int _errNo)
 {
		super(_errNo);
	}

	/**
	 * DBFinderException constructor
	 */
	public DBFinderException(int _errNo, String str)
 {
		super(_errNo,str);
	}

	/**
	 * DBFinderException default class constructor.
	 */
	public DBFinderException() {
		// Code 101, which DAODBFinderException reuses. The int constructors replace it.
		super(errNo);
	}

	/**
	 * DBFinderException default class constructor.
	 */
	public DBFinderException(String str) {
		super(errNo,str);
	}
}
