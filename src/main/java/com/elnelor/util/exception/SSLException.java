package com.elnelor.util.exception;

/**
 * Tratamento de Exceção SSL.
 * 
 */

public class SSLException extends AppException
{
	/**
	 * Número de erro da SSLException.
	 */
	public static final int errNo = 1021;
	
	/**
	 * Construtor, passa o número de erro para a classe superior.
	 */
	
	public SSLException()
	{
		// Both constructors use code 1021. Shares its simple name with javax.net.ssl.SSLException,
		// so imports must pick one.
		super(errNo);
	}
	
	public SSLException(String status)
	{
		super(errNo, status);
	}
}
