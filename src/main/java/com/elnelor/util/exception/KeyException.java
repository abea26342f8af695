package com.elnelor.util.exception;

/**
 * KeyException
 * 
 */
public class KeyException extends AppException {
		/** The KeyException's exceptionerror number * */
	public static final int errNo = 61;

	/**
	 * KeyException default class constructor.
	 */
	public KeyException() {
		// Code 61. The int constructors replace it with the caller's number.
		super(errNo);
	}

	/**
	 * KeyException default class constructor.
	 */
	public KeyException(String str) {
		super(errNo, str);
	}

	/**
	 * KeyException default class constructor.
	 */
	public KeyException(int _errNo) {
		super(_errNo);
	}

	/**
	 * KeyException default class constructor.
	 */
	public KeyException(int _errNo, String str) {
		super(_errNo, str);
	}
}
