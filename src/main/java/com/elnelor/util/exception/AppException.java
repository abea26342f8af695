package com.elnelor.util.exception;

/**
 * Application's Exception
 * 
 */
public class AppException extends GeneralException {
        /** Application's exception error number */
	public static final int errNo = 50;

    /**
     * Leaves errNo at 0 instead of 50. The message is the cause's toString, not a UtilErr text.
     */
    public AppException(Throwable t) {
        super(t);
    }
    
	/**
	 * AppException constructor explaining the error message.
	 * 
	 * @param sMsg
	 *            explaning the error.
	 * @param t
	 *            base exception.
	 */
	public AppException(String sMsg, Throwable t) {
		// The message is looked up under code 0, not 50, and errNo stays 0.
		super(sMsg, t);
	}

	/**
	 * AppException constructor given an exception and explaining the error
	 * message.
	 * 
	 * @param _errNo
	 *            number of the exeption.
	 * @param _sMsg
	 *            explaning the error.
	 * @param t
	 *            base exception.
	 */
	public AppException(int _errNo, String _sMsg, Throwable t)
  {
		super(_errNo, _sMsg, t);
	}

	/**
	 * AppException default class constructor.
	 */
	public AppException() {
		// Uses the class code 50 for both errNo and the UtilErr message lookup.
		super(errNo);
	}

	/**
	 * AppException constructor explaining the error message.
	 * 
	 * @param str
	 *            explaning the error.
	 */
	public AppException(String str) {
		super(errNo, str);
	}

	/**
	 * AppException constructor given the error number.
	 * 
	 * @param _errNo
	 *            number of the exeption.
	 */
	public AppException(int _errNo) {
		super(_errNo);
	}

	/**
	 * AppException constructor given the error number and explaining the error
	 * message.
	 * 
	 * @param _errNo
	 *            number of the exeption.
	 * @param str
	 *            explaning the error.
	 */
	public AppException(int _errNo, String str) {
		super(_errNo, str);
	}

}
