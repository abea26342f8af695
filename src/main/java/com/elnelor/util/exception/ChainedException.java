package com.elnelor.util.exception;

/**
 * ChainedException
 * 
 */
public interface ChainedException
	{
		/** The CVS' revision number **/
	    public static final String RCS_REVISION = "$Revision: 1.5 $";

        /**
         * previous exception that caused the generated exception
         * @return The relative cause exception or null if not found.
         */
  public Exception getCause();
}
