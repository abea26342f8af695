package com.elnelor.util.smartupload;

/**
 * This class handles potential errors of the component. Inherits from the
 * Exception class.
 *
 */
public class SmartUploadException extends Exception {
    /**
     * Constructor.
     */
    SmartUploadException(String s) {
        // Package-private, so only classes in this package can raise it.
        super(s);
    }
}
