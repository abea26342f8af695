package com.elnelor.util.exception;

/**
 * GenericTransactionException
 * 
 */
public class GenericTransactionException extends GenericEntityException {
	/**
	 * GenericTransactionException default class constructor.
	 */
	public GenericTransactionException(String str, Throwable t) {
		// Passes straight through GenericEntityException, so it also uses code 0 for the message
		// lookup.
		super(str, t);
	}

	/**
	 * GenericTransactionException default class constructor.
	 */
	public GenericTransactionException(String str) {
		super(str);
	}

	/**
	 * GenericTransactionException default class constructor.
	 */
	public GenericTransactionException() {
	}
}
