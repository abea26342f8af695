package com.elnelor.util.exception;

/**
 * DBDupKeyException
 * 
 */
public class DBDupKeyException extends DBException
{
  /** The DBDupKeyException's exception error number * */
	public static final int errNo = 102;
	
	/**
	 * DBDupKeyException constructor
	 */
	public DBDupKeyException(int parErrNo)
	{
		super(parErrNo);
	}
	
	/**
	 * DBDupKeyException constructor
	 */
	public DBDupKeyException(int parErrNo, String parMsg)
	{
		super(parErrNo, parMsg);
	}
	
	/**
	 * DBDupKeyException default class constructor.
	 */
	public DBDupKeyException()
	{
		// Code 102, which DAODBDupKeyException reuses. The parErrNo constructors let a caller set
		// any other code.
		super(errNo);
	}
	
	/**
	 * DBDupKeyException default class constructor.
	 */
	public DBDupKeyException(String parMsg)
	{
		super(errNo, parMsg);
	}
}
