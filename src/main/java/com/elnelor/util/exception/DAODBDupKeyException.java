package com.elnelor.util.exception;

/**
 * DAODBDupKeyException
 * 
 */
public class DAODBDupKeyException extends DBDupKeyException {
		/** DAODBDupKeyException's exception error number */
	  public static final int errNo = 102;
		/**
		 * DAODBDupKeyException constructor
		 */
		public DAODBDupKeyException(int _errNo)
	  {
			super(_errNo);
		}

		/**
		 * DAODBDupKeyException constructor
		 */
		public DAODBDupKeyException(int _errNo, String str) {
			super(_errNo, str);
		}

		/**
		 * DAODBDupKeyException default class constructor.
		 */
		public DAODBDupKeyException() {
			// Uses code 102, the same as DBDupKeyException, so getErrNo cannot tell the two apart.
			super(errNo);
		}

		/**
		 * DAODBDupKeyException default class constructor.
		 */
		public DAODBDupKeyException(String str) {
			super(errNo, str);
		}
}
