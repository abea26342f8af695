package com.elnelor.util.exception;

/**
 * ErrObject
 * 
 */
public class ErrObject {
	/**
	 * All three values are strings, unlike GeneralException, whose errNo is an int.
	 */
	private String errNo;

	private String hlpNo;

	private String message;

	/**
	 * Constructor
	 * 
	 * @param err
	 *            error number
	 * @param msg
	 *            error Message
	 */
	public ErrObject(String err, String msg) {
		this.errNo = err;
		// Without an explicit help number, hlpNo is the string "0", not null.
		this.hlpNo = "0";
		this.message = msg;
	}

	/**
	 * Constructor
	 * 
	 * @param err
	 *            error number
	 * @param msg
	 *            error Message
	 * @param hlp
	 *            help number
	 */
	public ErrObject(String err, String msg, String hlp) {
		this.errNo = err;
		this.hlpNo = hlp;
		this.message = msg;
	}

	/** Gets ErrNo * */
	public String getErrNo() {
		return this.errNo;
	}

	/** Gets HlpNo * */
	public String getHlpNo() {
		return hlpNo;
	}

	/** Gets Message * */
	public String getMessage() {
		return this.message;
	}

	/** Sets ErrNo * */
	public void setErrNo(String errNo) {
		this.errNo = errNo;
	}

	/** Sets HlpNo * */
	public void setHlpNo(String hlp) {
		this.hlpNo = hlp;
	}

	/** Sets Message * */
	public void setMessage(String msg) {
		this.message = msg;
	}
}
