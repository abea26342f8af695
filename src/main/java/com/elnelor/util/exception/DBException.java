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
  public DBException(Throwable t)
  {
    // Leaves errNo at 0 instead of 100. The message comes from the cause, not from UtilErr.
    super(t);
  }
  
  /**
   * DBException constructor
   */
  public DBException(String sMsg, Throwable t)
  {
    // The message is looked up under code 0, and errNo stays 0.
    super(sMsg, t);
  }
  
  /**
   * DBException constructor
   */
  public DBException(int _errNo, String _sMsg, Throwable t)
  {
    super(_errNo, _sMsg, t);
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
