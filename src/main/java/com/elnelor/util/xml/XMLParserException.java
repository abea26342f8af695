/*
 * Checked exception carrying an optional message; the no-argument constructor leaves the message
 * null.
 */
package com.elnelor.util.xml;

/**
 * <pre>分析异常；说明；场合：</pre>
 * 
 */
public class XMLParserException extends Exception {
    public XMLParserException(String msg) {
        super(msg);
        
    }
    
    
    public XMLParserException(){
        
    }
}
