package com.elnelor.util.exception;

/**
 * ValidateException - Foi definida uma forma padronizada de tratar outras
 * exceções relacionadas a validação e informação de negócio. Para que corra a
 * consistência é necessário trabalhar o número de erro como uma constante.
 * 
 */
public class ValidateException extends GeneralException {
		/** ValidateException's error number */
	public static final int errNo = 53;

	/**
	 * ValidateException constructor
	 */
	public ValidateException(String str, Exception e) {
		// Takes an Exception, not any Throwable, as its cause. Every constructor uses code 53.
		super(errNo, str, e);
	}

	/**
	 * ValidateException default class constructor.
	 */
	public ValidateException(String str) {
		super(errNo, str);
	}

	/**
	 * ValidateException default class constructor.
	 */
	public ValidateException() {
		super(errNo);
	}
}
