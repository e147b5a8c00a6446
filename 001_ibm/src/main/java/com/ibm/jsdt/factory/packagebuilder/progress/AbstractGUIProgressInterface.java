package com.ibm.jsdt.factory.packagebuilder.progress;

import com.ibm.jsdt.common.ListSet;
import com.ibm.jsdt.factory.packagebuilder.JSDTPackageBuilderUtils;

import java.util.Arrays;

/**
 * <p>
 * [AbstractGUIProgressInterface] is the base for progress interfaces shown in a dialog. Subclasses build and tear down
 * the dialog ({@link #constructDialog(String)}, {@link #destroyDialog()}) and collect input from the user
 * ({@link #getInput(String, String, String[], String, ListSet, int)}).
 * <p>
 * 
 */

public abstract class AbstractGUIProgressInterface extends AbstractProgressInterface {
    private static final String copyright = "(C) Copyright Example Company 2007.";

    /** Constant for the width of a {@link ProgressBar}. */
    public static final int WIDTH = 450;

    /** Constant for the height of a {@link ProgressBar}. */
    public static final int HEIGHT = 150;

    /** Constant for the width of a description label. */
    public static final int WIDGET_WIDTH = 400;

    /** Constant for the width of a button on a {@link ProgressBar}. */
    public static final int BUTTON_WIDTH = 50;

    /** Constant for the maximum number of items that will be displayed in the {@link ProgressBar}. */
    public static final int MAX_VISIBLE_LIST_ITEMS = 4;

    /** Constant which tells that the {@link ProgressBar} is displaying a file browser dialog. */
    public static final int FILE_BROWSE = 0;

    /** Constant which tells that the {@link ProgressBar} is displaying a disk selection dialog. */
    public static final int DISK_SELECT = 1;

    /** Whether or not the {@link ProgressBar} should destroy itself when no {@link Task}s remain. */
    private boolean automaticallyDestroy;

    /** Whether or not the {@link ProgressBar} should be cancelable. */
    private boolean canCancel;

    /** Whether or not the GUI has been created. */
    private boolean dialogCreated;

    private String cancelTitle;
    private String cancelQuestion;

    private String progressDialogTitle;

    /** Constructor which initializes class members. */
    public AbstractGUIProgressInterface() {
        super();
        automaticallyDestroy = true;
        canCancel = true;
        dialogCreated = false;
        // These come from resource strings when the object is built; setCancelStrings replaces
        // them afterwards.
        cancelTitle = JSDTPackageBuilderUtils.getResourceString("DPB Cancel Title"); //$NON-NLS-1$
        cancelQuestion = JSDTPackageBuilderUtils.getResourceString("DPB Cancel Message"); //$NON-NLS-1$
        progressDialogTitle = JSDTPackageBuilderUtils.getResourceString("Deployment Package Build Progress Title"); //$NON-NLS-1$
    }

    /**
     * Construct the entire setup for the dialog (panels, etc.)
     * 
     * @param description The description to place by the {@link ProgressBar}.
     */
    abstract protected void constructDialog(String description);

    /** Destroy the dialog. */
    abstract public void destroyDialog();

    /**
     * Gets String input from the user.
     * 
     * @param title The title of the {@link ProgressBar}
     * @param description The description to place by the {@link ProgressBar}.
     * @param bullets The bullet points to place under the description of the {@link ProgressBar}.
     * @param initialPath The path to fill in the filebrowser with initially.
     * @param pathHistory The history of the filebrowser.
     * @param mode One of {@link #FILE_BROWSE} or {@link #DISK_SELECT}
     * @return Either an {@link Integer}, a {@link String} or null, depending on what kind of information the user enters.
     */
    abstract protected Object getInput(
                                       String title,
                                       String description,
                                       String[] bullets,
                                       String initialPath,
                                       ListSet pathHistory,
                                       int mode);

    /**
     * Sets the main text of the {@link ProgressBar}. Does nothing here.
     * @param text The text to set on the {@link ProgressBar}.
     */
    public void setText(String text) {
    }

    /**
     * Sets the strings to display in the cancel confirmation.
     * @param title The title of the cancel confirmation
     * @param message The message of the cancel confirmation
     */
    public void setCancelStrings(String title, String message) {
        cancelTitle = title;
        cancelQuestion = message;
    }

    @Override
    public Task startTask(String description, String details, long work, boolean canCancel) {
        // Only the first task builds the dialog, so its description and cancel flag set the dialog
        // up. Later tasks reuse the open dialog.
        if (!dialogCreated) {
            dialogCreated = true;
            setCanCancel(canCancel);
            constructDialog(description);
        } else if (areTasksCancelable()) {
            setCanCancel(canCancel);
        } else {
            setCanCancel(false);
        }
        return super.startTask(description, details, work, canCancel);
    }

    @Override
    public void endTask(String description) {
        // The superclass call comes first so the size check below sees the list after this task is
        // removed.
        super.endTask(description);
        if (tasks.size() == 0) {
            if (shouldAutomaticallyDestroy()) {
                // The flag is cleared so the next startTask builds a fresh dialog. With automatic
                // destruction turned off, the flag stays set and the existing dialog is reused.
                dialogCreated = false;
                destroyDialog();
            }
        }
    }

    /**
     * Determine if all {@link Task}s are cancelable or not.
     * @return true if all tasks are cancelable, false if any task is not cancelable.
     */
    private boolean areTasksCancelable() {
        // An empty list counts as cancelable. The loop stops at the first task that is not
        // cancelable.
        boolean tasksAreCancelable = true;
        for (int i = 0; tasksAreCancelable && i < tasks.size(); i++) {
            tasksAreCancelable = ((Task)tasks.get(i)).canCancel;
        }
        return tasksAreCancelable;
    }

    /**
     * Asks the user to confirm cancelling and cancels if cancelling is still allowed.
     */
    public void tryCancel() {
        if (canCancel()) {
            if (confirm(cancelTitle, cancelQuestion)) {
                // This is checked again because the confirmation waits on the user. In that time a
                // task that forbids cancelling may have started, or a cancel may already have
                // happened. Either case shows an error instead of cancelling.
                if (canCancel()) {
                    cancel();
                } else {
                    displayError(JSDTPackageBuilderUtils.getResourceString("Error"), JSDTPackageBuilderUtils.getResourceString("DPB Cancel Error")); //$NON-NLS-1$ //$NON-NLS-2$
                }
            }
        }
    }

    /**
     * Set whether or not the GUI should display the ability to cancel.
     * 
     * @param canCancel Whether or not the GUI should display the ability to cancel.
     */
    private void setCanCancel(boolean canCancel) {
        this.canCancel = canCancel;
    }

    public boolean canCancel() {
        // Once cancelled, this stays false whatever the flag holds.
        return !isCancelled() && canCancel;
    }

    @Override
    public boolean isInteractive() {
        return true;
    }

    @Override
    synchronized public String getPath(String title, String description, String[] bullets, String initialPath, ListSet pathHistory) {
        // In FILE_BROWSE mode getInput must return a String or null. Any other type throws
        // ClassCastException here.
        return (String) getInput(title, description, bullets, initialPath, pathHistory, FILE_BROWSE);
    }

    @Override
    synchronized public Integer selectDisk(String title, String description, String[] disks) {
        ListSet diskListSet = new ListSet();
        // disks must not be null; Arrays.asList rejects a null array.
        diskListSet.addAll(Arrays.asList(disks));
        // In DISK_SELECT mode the disk names are passed in the history slot, with no bullets or
        // initial path. getInput must return an Integer or null.
        return (Integer) getInput(title, description, null, null, diskListSet, DISK_SELECT);
    }

    /**
     * Sets whether or not the {@link ProgressBar} should automatically destroy itself when there are no remaining {@link Task}s.
     * 
     * @param automaticallyDestroy Whether or not the {@link ProgressBar} should automatically destroy itself when there are no
     *            remaining{@link Task}s.
     */
    public void setAutomaticallyDestroy(boolean automaticallyDestroy) {
        this.automaticallyDestroy = automaticallyDestroy;
    }

    /**
     * Returns whether or not the {@link ProgressBar} should automatically destroy itself when there are no remaining {@link Task}s.
     * 
     * @return Whether or not the {@link ProgressBar} should automatically destroy itself when there are no remaining {@link Task}s.
     */
    public boolean shouldAutomaticallyDestroy() {
        return automaticallyDestroy;
    }

    /**
     * @return Returns the progressDialogTitle.
     */
    public String getProgressDialogTitle() {
        return progressDialogTitle;
    }

    /**
     * @param progressDialogTitle The progressDialogTitle to set.
     */
    public void setProgressDialogTitle(String progressDialogTitle) {
        this.progressDialogTitle = progressDialogTitle;
    }
}
