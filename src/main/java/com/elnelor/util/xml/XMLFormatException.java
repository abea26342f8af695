/*
 * Checked exception declared by XMLObject.setByXMLElement, with an optional message.
 */
package com.elnelor.util.xml;

/**
 * <pre>异常；说明；场合：</pre>
 * 
 */
public class XMLFormatException extends Exception {
    public XMLFormatException(String msg) {
        super(msg);
        
    }
    
    public XMLFormatException(){
        
    }
}
