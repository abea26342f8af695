package com.elnelor.util.exception;

/**
 * NoRegisterException
 * 
 */
public class NoRegisterException extends AppException {
		/** Sem Registro, Erro quando uma operacao não retorna Registro * */
	public static final int errNo = 51;

	/**
	 * NoRegisterException default class constructor.
	 */
	public NoRegisterException() {
		// Code 51, for an operation that returns no record. The int constructors replace it with
		// the caller's number.
		super(errNo);
	}

	/**
	 * NoRegisterException default class constructor.
	 */
	public NoRegisterException(String str) {
		super(errNo, str);
	}

	/**
	 * NoRegisterException default class constructor.
	 */
	public NoRegisterException(int _errNo) {
		super(_errNo);
	}

	/**
	 * NoRegisterException default class constructor.
	 */
	public NoRegisterException(int _errNo, String str) {
		super(_errNo, str);
	}
}
