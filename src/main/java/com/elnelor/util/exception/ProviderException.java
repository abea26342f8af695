package com.elnelor.util.exception;

/**
 * ProviderException
 * 
 */
public class ProviderException extends AppException {
		/** The ProviderException's exception error number * */
	public static final int errNo = 60;

	/**
	 * ProviderException default class constructor.
	 */
	public ProviderException() {
		// Code 60. The int constructors replace it with the caller's number.
		super(errNo);
	}

	/**
	 * ProviderException default class constructor.
	 */
	public ProviderException(String str) {
		super(errNo, str);
	}

	/**
	 * ProviderException default class constructor.
	 */
	public ProviderException(int _errNo) {
		super(_errNo);
	}

	/**
	 * ProviderException default class constructor.
	 */
	public ProviderException(int _errNo, String str) {
		super(_errNo, str);
	}
}
