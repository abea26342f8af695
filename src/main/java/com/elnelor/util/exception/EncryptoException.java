package com.elnelor.util.exception;

/**
 * EncryptoException
 * 
 */
public class EncryptoException extends AppException {
		/** The EncryptoException's exception error number * */
	public static final int errNo = 62;

	/**
	 * EncryptoException default class constructor.
	 */
	public EncryptoException() {
		// Code 62. The int constructors replace it, so getErrNo returns whatever number the caller
		// passed.
		super(errNo);
	}

	/**
	 * EncryptoException default class constructor.
	 */
	public EncryptoException(String str) {
		super(errNo, str);
	}

	/**
	 * EncryptoException default class constructor.
	 */
	public EncryptoException(int _errNo) {
		super(_errNo);
	}

	/**
	 * EncryptoException default class constructor.
	 */
	public EncryptoException(int _errNo, String str) {
		super(_errNo, str);
	}
}
