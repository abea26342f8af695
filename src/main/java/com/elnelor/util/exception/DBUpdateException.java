package com.elnelor.util.exception;

/**
 * DBUpdateException
 * 
 */
public class DBUpdateException extends DBException {
		/**
		 * Erro ocorrido quando da atualização no banco de dados
		 */
	public static final int errNo = 104;

	/**
	 * DBUpdateException constructor
	 */
	public DBUpdateException(int _errNo) {
		super(_errNo);
	}

	/**
	 * DBUpdateException constructor
	 */
	public DBUpdateException(int _errNo, String str) {
		super(_errNo,str);
	}

	/**
	 * DBUpdateException default class constructor.
	 */
	public DBUpdateException() {
		// Code 104, shared with DAODBUpdateException. The int constructors let a caller pass any
		// other code.
		super(errNo);
	}

	/**
	 * DBUpdateException default class constructor.
	 */
	public DBUpdateException(String str) {
		super(errNo,str);
	}
}
