/*
 * Stand-in for the ISMP runtime class of the same name (ISMP is a host program no registry serves).
 */
package com.installshield.util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runs a program with arguments and waits for it. Status: 0 not started, 1 running, 2 finished,
 * 3 failed to start or destroyed.
 */
public class ProcessExec {

    private final List<String> command = new ArrayList<String>();
    private volatile int status;
    private volatile Process process;
    private int exitCode = -1;

    public ProcessExec(String program, String[] args) {
        command.add(program);
        command.addAll(Arrays.asList(args != null ? args : new String[0]));
    }

    /** Starts the program and returns when it has ended; its output goes to this process's output. */
    public void executeProcess() throws IOException {
        try {
            process = new ProcessBuilder(command).inheritIO().start();
            status = 1;
            exitCode = process.waitFor();
            status = status == 3 ? 3 : 2;
        } catch (IOException e) {
            status = 3;
            throw e;
        } catch (InterruptedException e) {
            status = 3;
            Thread.currentThread().interrupt();
        }
    }

    public int getStatus() {
        return status;
    }

    public int getExitCode() {
        return exitCode;
    }

    public void destroy() {
        if (process != null) {
            status = 3;
            process.destroy();
        }
    }
}
