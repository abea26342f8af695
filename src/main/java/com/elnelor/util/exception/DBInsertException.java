package com.elnelor.util.exception;

/**
 * DBInsertException
 * 
 */
public class DBInsertException extends DBException {
		/** Erro ocorrido quando da inserção no banco de dados */
	public static final int errNo = 103;

	/**
	 * DBInsertException constructor
	 */
	public DBInsertException(int _errNo)
 {
		super(_errNo);
	}
	
	/**
	 * DBInsertException constructor
	 */
	public DBInsertException(int _errNo, String str) {
		super(_errNo,str);
	}

	/**
	 * DBInsertException default class constructor.
	 */
	public DBInsertException() {
		// Code 103, shared with DAODBInsertException. The int constructors let a caller pass any
		// other code.
		super(errNo);
	}
	
	/**
	 * DBInsertException default class constructor.
	 */

	public DBInsertException(String str) {
		super(errNo,str);
	}
}
