package com.elnelor.util.exception;

/**
 * DBException or is a General Database Exception<br>
 * 100 - DBExcption, is the base multi tier
 * 
 */
public class DBException extends AppException {
        /** Esta é a exceção que dá raiz a todas as outras de processos de banco
         *  de dados padrão.
         */
	public static final int errNo = 100;
	
	/**
	 * DBException constructor
	 */
	public DBException(int _errNo) {
		super(_errNo);
	}

  /**
   * DBException constructor
   */
  public DBException(java.lang.Throwable t)
  {
    super(t);
  }
  
  /**
   * DBException constructor
   */
  public DBException(java.lang.String arg0, java.lang.Throwable arg1)
  {
    super(arg0, arg1);
  }
  
  /**
   * DBException constructor
   */
  public DBException(int arg0, java.lang.String arg1, java.lang.Throwable arg2)
  {
    super(arg0, arg1, arg2);
  }
  
	/**
	 * DBException constructor
	 */
	public DBException(int _errNo, String str) {
		super(_errNo,str);
	}

	/**
	 * DBException default class constructor.
	 */
	public DBException() {
		super(errNo);
	}

	/**
	 * DBException default class constructor.
	 */
	public DBException(String str) {
		super(errNo, str);
	}
}
