package com.elnelor.util.exception;

/**
 * HttpClientException
 * 
 */
public class HttpClientException extends GeneralException {
	/** Nested exception * */
	Throwable nested = null;

	/**
	 * HttpClientException constructor
	 */
	public HttpClientException(String str, Throwable t) {
		// Every constructor passes code 6. The cause, when given, is kept as Exception's own
		// cause.
		super(6, str, t);
	}

	/**
	 * HttpClientException constructor
	 */
	public HttpClientException(String str) {
		super(6, str);
	}

	/**
	 * HttpClientException default class constructor.
	 */
	public HttpClientException() {
		super(6);
	}
}
