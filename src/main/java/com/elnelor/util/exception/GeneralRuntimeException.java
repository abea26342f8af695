/*
 * An unchecked exception. With text, its message is the error table's entry for error 0, then "::"
 * and that text.
 */
package com.elnelor.util.exception;

import com.elnelor.util.resources.UtilErr;

/**
 * GeneralRuntimeException is the unchecked counterpart of GeneralException.
 */
public class GeneralRuntimeException extends RuntimeException {

	public GeneralRuntimeException() {
	}

	public GeneralRuntimeException(String str) {
        super(UtilErr.getMessage(String.valueOf(0)) + "::" + str);
	}
}
