package com.elnelor.util.exception;

import com.elnelor.util.resources.UtilErr;

/**
 * GeneralException is a general exception base class. Foi definida uma
 * forma padronizada de tratar outras exceções relacionadas a validação e
 * informação de negócio. Para que corra a consistência é necessário trabalhar o
 * número de erro como uma constante.
 *  GeneralException é a exceção bruta para as demais exceções, trabalha com o
 * super do Exception.
 * 
 */
public class GeneralException extends Exception {
	/** The CVS' revision number * */
	public static String RCS_REVISION = "$Revision: 1.12 $";

	/** serialVersionUID é uma constante necessária a toda classe Serializable */
	final static long serialVersionUID = -3387516993124229948L;

	/** Error No * */
	protected int errNo = 0;

	/**
	 * GeneralException constructor
	 */
	public GeneralException(int _errNo, String _sMsg, Throwable _rootCause) {
        // The message is the UtilErr text, then "::", then the caller's text; for example, code 53
        // with "bad date" gives UtilErr.getMessage("53") + "::bad date".
        super(UtilErr.getMessage(String.valueOf(_errNo)) + "::" + _sMsg, _rootCause);
		this.errNo = _errNo;
	}

	/**
	 * GeneralException constructor
	 */
	public GeneralException(Throwable _rootCause) {
		// Sets no UtilErr message: getMessage falls back to the cause's toString, and errNo stays
		// 0.
		super(_rootCause);
	}

	/**
	 * GeneralException constructor
	 */
	public GeneralException(String _sMsg, Throwable _rootCause) {
        // Without a code, the lookup uses "0" and errNo keeps its default of 0.
        super(UtilErr.getMessage(String.valueOf(0)) + "::" + _sMsg, _rootCause);
	}

	/**
	 * GeneralException default class constructor.
	 */
	public GeneralException(String str) {
        super(UtilErr.getMessage(String.valueOf(0)) + "::" + str);
	}

	/**
	 * GeneralException constructor
	 */
	public GeneralException(int _errNo, String str) {
        super(UtilErr.getMessage(String.valueOf(_errNo)) + "::" + str);
		this.errNo = _errNo;
	}

	/**
	 * GeneralException default class constructor.
	 */
	public GeneralException(int _errNo) {
        // Only the UtilErr text is used, with no "::" suffix.
        super(UtilErr.getMessage(String.valueOf(_errNo)));
		this.errNo = _errNo;
	}

	/**
	 * GeneralException default class constructor.
	 */
	public GeneralException() {
	}

	/**
	 * Gets errNo number
	 * 
	 * @return The error number
	 */
	public int getErrNo() {
		return this.errNo;
	}

	/**
	 * Gets helpNo number
	 * 
	 * @return The help number
	 */
	public String getHlpNo() {
        // The help number is looked up with the same code string as the message.
        String _helpNo = UtilErr.getHlpNo(String.valueOf(errNo));
        if (_helpNo.length()>0)
        {
            return _helpNo;
        }
        else
        {
            return "";
        }
	}
}
