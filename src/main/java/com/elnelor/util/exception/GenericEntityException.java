package com.elnelor.util.exception;

/**
 * GenericEntityException
 * 
 */
public class GenericEntityException extends GeneralException {
	/**
	 * GenericEntityException default class constructor.
	 */
	public GenericEntityException(String str, Throwable t) {
		// The message is prefixed with the UtilErr text for code 0, and errNo stays 0.
		super(str, t);
	}

	/**
	 * GenericEntityException default class constructor.
	 */
	public GenericEntityException(String str) {
		super(str);
	}

	/**
	 * GenericEntityException default class constructor.
	 */
	public GenericEntityException() {
	}
}
