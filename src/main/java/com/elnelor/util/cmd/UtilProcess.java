package com.elnelor.util.cmd;

/**
 * Utility for running external commands.
 */
public class UtilProcess {

    public static void start(String cmd) throws Exception {
        Process p = Runtime.getRuntime().exec(cmd);

        p.waitFor();
        p.destroy();
    }
    
    public static void stop(Process p) {
        if (p != null) {
            p.destroy();
        }
    }
}
