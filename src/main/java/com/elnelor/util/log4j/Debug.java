package com.elnelor.util.log4j;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Debug logging, handed on to log4j, whose own configuration says what is on.
 * Levels rise with severity: 0 trace, 1 debug, 2 info, 3 warn, 4 error, 5 fatal.
 */
public class Debug {
    protected static final Level[] LEVELS = {Level.TRACE, Level.DEBUG, Level.INFO,
            Level.WARN, Level.ERROR, Level.FATAL};
    protected static Logger logger = Logger.getLogger(Debug.class);

    /**
     * @return whether logging at that level is on
     */
    public static boolean isOn(int level) {
        return logger.isEnabledFor(LEVELS[level]);
    }

    public static void logError(String msg) {
        logger.error(msg);
    }
}
