package com.ibm.jsdt.factory.packagebuilder.progress;

import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.common.ListSet;

/**
 * A progress interface that shows nothing and cannot prompt: used where no user interface is given. Messages and errors
 * go to the log; questions are answered no, and no path or disk is selected.
 */
public class NullProgressInterface extends AbstractProgressInterface {

    @Override
    public void updateDisplay(String description, String details, double progress) {
    }

    @Override
    public boolean confirm(String title, String question) {
        return false;
    }

    @Override
    public void log(String message, Exception e) {
        JSDTMessageLogger.logMessage(message, e);
    }

    @Override
    public void displayError(String errorTitle, String errorMessage, Exception e) {
        log(errorTitle + ": " + errorMessage, e);
    }

    @Override
    public void displayMessage(String title, String message) {
    }

    @Override
    public String getPath(String title, String prompt, String[] filterNames, String filterExtension, ListSet groups) {
        return null;
    }

    @Override
    public Integer selectDisk(String prompt, String title, String[] diskNames) {
        return null;
    }

    @Override
    public boolean isInteractive() {
        return false;
    }
}
