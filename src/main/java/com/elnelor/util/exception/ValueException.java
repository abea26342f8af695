package com.elnelor.util.exception;

import java.rmi.RemoteException;

/**
 * ValueException
 * 
 */
public class ValueException extends RemoteException
{
	/**
	 * ValueException default class constructor.
	 */
	public ValueException(String str)
	{
		// A RemoteException, so it carries no error number and skips the UtilErr lookup.
		super(str);
	}
	
	/**
	 * ValueException default class constructor.
	 */
	public ValueException()
	{
		super();
	}
}
