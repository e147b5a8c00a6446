/*
 * Stand-in for the ISMP runtime class of the same name (ISMP is a host program no registry serves).
 */
package com.installshield.util;

/** The progress of an action: a status line, a detail line, percent complete, and whether it was cancelled. */
public class Progress {

    private String statusDescription = "";
    private final String statusDetail = "";
    private int percentComplete;
    private boolean canceled;

    public String getStatusDescription() {
        return statusDescription;
    }

    public void setStatusDescription(String statusDescription) {
        this.statusDescription = statusDescription;
    }

    public String getStatusDetail() {
        return statusDetail;
    }

    public int getPercentComplete() {
        return percentComplete;
    }

    public void setPercentComplete(int percentComplete) {
        this.percentComplete = percentComplete;
    }

    public void incrementProgress(int percent) {
        percentComplete = Math.min(100, percentComplete + percent);
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void setCanceled(boolean canceled) {
        this.canceled = canceled;
    }
}
