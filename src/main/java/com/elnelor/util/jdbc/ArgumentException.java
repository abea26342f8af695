/*
 * Exception type whose three constructors each pass the fixed code 4 to the parent, with an
 * optional message and an optional nested cause.
 */
package com.elnelor.util.jdbc;

import com.elnelor.util.exception.GeneralException;

public class ArgumentException extends GeneralException {
    public static String RCS_REVISION = "$Revision: 1.5 $";
    
    public ArgumentException (String message, Throwable nested) {
        super(4, message, nested);
    }
    
    public ArgumentException (String message) {
        super(4, message);
    }
    
    public ArgumentException () {
        super(4);
    }

}
