package com.elnelor.util.cmd;

import java.io.IOException;
import java.io.InputStream;

/**
 * Utility for running external commands.
 */
public class UtilProcess {

    public static void start(String cmd) throws Exception {
        Process p = Runtime.getRuntime().exec(cmd);

        // Both pipes are drained before waiting; otherwise a command that writes more than a pipe
        // holds would block, and waitFor would never return.
        drain(p.getErrorStream());
        drain(p.getInputStream());
        p.waitFor();
        p.destroy();
    }
    
    /**
     * Reads a stream of the command to its end in a thread of its own,
     * so that the command never blocks on a full pipe.
     */
    private static void drain(final InputStream in) {
        Thread reader = new Thread() {
            public void run() {
                try {
                    while (in.read() != -1);
                } catch (IOException ignored) {}
            }
        };
        reader.setDaemon(true);
        reader.start();
    }

    public static void stop(Process p) {
        if (p != null) {
            p.destroy();
        }
    }
}
