package com.elnelor.util.exception;

/**
 * RegisterExpireException
 * 
 */
public class RegisterExpireException extends GeneralException {
		/** Parameters/s expired * */
	public static final int errNo = 52;

	/**
	 * RegisterExpireException default class constructor.
	 */
	public RegisterExpireException() {
		// Code 52. This class extends GeneralException directly, so catching AppException does not
		// catch it.
		super(errNo);
	}

	/**
	 * RegisterExpireException default class constructor.
	 */
	public RegisterExpireException(String str) {
		super(errNo, str);
	}

	/**
	 * RegisterExpireException default class constructor.
	 */
	public RegisterExpireException(int _errNo) {
		super(_errNo);
	}

	/**
	 * RegisterExpireException default class constructor.
	 */
	public RegisterExpireException(int _errNo, String str) {
		super(_errNo, str);
	}
}
