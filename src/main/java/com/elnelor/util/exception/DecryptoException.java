package com.elnelor.util.exception;

/**
 * DecryptoException
 * 
 */
public class DecryptoException extends AppException {
		/** The DecryptoException's exception error number * */
	public static final int errNo = 63;

	/**
	 * DecryptoException default class constructor.
	 */
	public DecryptoException() {
		// Code 63. The int constructors replace it, so getErrNo returns whatever number the caller
		// passed.
		super(errNo);
	}

	/**
	 * DecryptoException default class constructor.
	 */
	public DecryptoException(String str) {
		super(errNo, str);
	}

	/**
	 * DecryptoException default class constructor.
	 */
	public DecryptoException(int _errNo) {
		super(_errNo);
	}

	/**
	 * DecryptoException default class constructor.
	 */
	public DecryptoException(int _errNo, String str) {
		super(_errNo, str);
	}
}
