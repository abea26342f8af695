/*
 * Final exception built only through GeneralException's number-less constructors, so its error
 * number stays 0 in every case.
 */
package com.elnelor.util.exception;

/**
 * DefinitionParserException
 * 
 */
public final class DefinitionParserException extends GeneralException {

  public DefinitionParserException(String str, Throwable t) {
    super(str,t);
  }

  public DefinitionParserException(String str) {
    super(str);
  }

  public DefinitionParserException() {
    super();
  }

}
