package com.ibm.jsdt.checkpoints;

import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.common.message.JSDTMessage;
import com.ibm.jsdt.common.message.MessageAbstraction;
import com.ibm.jsdt.common.message.MessageDisplayer;
import com.ibm.jsdt.common.message.MessageManager;
import com.ibm.jsdt.main.MainManager;

/**
 * Base class for startup checkpoints. It holds the progress, abort and prompt dialog settings,
 * each starting from a localized default string. Subclasses supply execute.
 */
public abstract class StartupCheckpoint {
    
    private static final String copyright = "(C) Copyright Example Vendor 2007, 2009."; //$NON-NLS-1$
    
    public static final int LAUNCH_DEPLOYER = 0;
    public static final int PROMPT_USER = 1;
    public static final int ABORT_DEPLOYER = 2;
    
    public static final int RC_NOT_PROVIDED_YET = -99;
    
    public static final int DEFAULT_EXECUTION_TIME = 2;
    public static final int TIMEOUT_FACTOR = 2;
    
    public static final String AUTOMATIC = "automatic"; //$NON-NLS-1$
    public static final String MANUAL = "manual"; //$NON-NLS-1$
    
    /**
     * These resource lookups run when the class is first loaded. MainManager must be ready before
     * any checkpoint class is touched.
     */
    public static final String ABORT_DIALOG_TITLE = MainManager.getMainManager().getResourceString("Startup Checkpoint Abort Launch Title"); //$NON-NLS-1$
    public static final String ABORT_DIALOG_MESSAGE = MainManager.getMainManager().getResourceString("Startup Checkpoint Abort Launch Message"); //$NON-NLS-1$
    public static final String USER_PROMPT_DIALOG_TITLE = MainManager.getMainManager().getResourceString("Startup Checkpoint Prompt User Title"); //$NON-NLS-1$
    public static final String USER_PROMPT_DIALOG_MESSAGE = MainManager.getMainManager().getResourceString("Startup Checkpoint Prompt User Message"); //$NON-NLS-1$
    public static final String PROGRESS_DIALOG_TITLE = MainManager.getMainManager().getResourceString("Startup Checkpoint Progress Dialog Title"); //$NON-NLS-1$
    public static final String PROGRESS_DIALOG_MESSAGE = MainManager.getMainManager().getResourceString("Startup Checkpoint Progress Dialog Message"); //$NON-NLS-1$
    
    private String progressMode;
    private String progressDialogTitle;
    private String progressDialogMessage;
    private String progressDialogDetails;
    private int    percentComplete;
    private int executionTime;
    private boolean enableCancel;
        
    private String abortDialogTitle;
    private String abortDialogMessage;
    private String userPromptDialogTitle;
    private String userPromptDialogMessage;
    
    private boolean showProgressDialog;
    
    /**
     * Default Constructor
     * 
     */
    public StartupCheckpoint() {
        this.progressMode = AUTOMATIC;
        this.progressDialogTitle = PROGRESS_DIALOG_TITLE;
        this.progressDialogMessage = PROGRESS_DIALOG_MESSAGE;
        // Details start as a single space, not an empty string.
        this.progressDialogDetails = " "; //$NON-NLS-1$
        this.percentComplete = 0;
        executionTime = DEFAULT_EXECUTION_TIME;
        // Cancel is allowed and the progress dialog is shown unless a subclass or caller turns
        // them off.
        this.enableCancel = true;
        
        this.abortDialogTitle = ABORT_DIALOG_TITLE;
        this.abortDialogMessage = ABORT_DIALOG_MESSAGE;
        this.userPromptDialogTitle = USER_PROMPT_DIALOG_TITLE;
        this.userPromptDialogMessage = USER_PROMPT_DIALOG_MESSAGE;
        
        this.showProgressDialog = true;
    }
    
    /**
     * Each subclass runs its check here. The showProgress flag is passed by the caller and is
     * separate from the showProgressDialog field.
     */
    public abstract int execute(boolean showProgress);
    
    /**
     * Does nothing by default. Subclasses may override it to adjust dialog settings.
     */
    public void initializeProgressDialog() {
    }
    
    /**
     * Returns the abortDialogMessage
     * 
     * @return the abortDialogMessage
     */
    public String getAbortDialogMessage() {
        return abortDialogMessage;
    }
    
    /**
     * @param abortDialogMessage the abortDialogMessage to set
     */
    public void setAbortDialogMessage(String abortDialogMessage) {
        // Null or empty resets to the localized default and shows an error on every such call.
        // Text that is only whitespace passes this test.
        if ((abortDialogMessage != null) && (!abortDialogMessage.equals(""))){ //$NON-NLS-1$
            this.abortDialogMessage = abortDialogMessage;
        } else {
            this.abortDialogMessage = ABORT_DIALOG_MESSAGE;
            String[] objects = {ABORT_DIALOG_MESSAGE};
            // The default text is passed in as the message argument, so the error shows the value
            // that was used instead.
            JSDTMessage errorJMO = MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0],"Startup Checkpoint Invalid Dialog Message","StartupCheckpoint",0,objects); //$NON-NLS-1$ //$NON-NLS-2$
            MessageDisplayer.displayMessage(errorJMO);
        }
    }
    
    public String getAbortDialogTitle() {
        return abortDialogTitle;
    }
    
    /**
     * @param abortDialogTitle the abortDialogTitle to set
     */
    public void setAbortDialogTitle(String abortDialogTitle) {
        if ((abortDialogTitle != null) && (!abortDialogTitle.equals(""))){ //$NON-NLS-1$
            this.abortDialogTitle = abortDialogTitle;
        } else {
            this.abortDialogTitle = ABORT_DIALOG_TITLE;
            String[] objects = {ABORT_DIALOG_TITLE};
            JSDTMessage errorJMO = MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0],"Startup Checkpoint Invalid Dialog Title","StartupCheckpoint",0,objects); //$NON-NLS-1$ //$NON-NLS-2$
            MessageDisplayer.displayMessage(errorJMO);
        }
    }

    /**
     * @return percentComplete, an integer indicating the percentage of the task completed.
     */
    public int getPercentComplete() {
        return percentComplete;
    }

    /**
     * Only positive values are accepted.
     * 
     * @param percentComplete
     */
    public void setPercentComplete(int percentComplete) {
        // Zero and negative values are ignored without any message. Once raised above zero, the
        // value cannot be set back to 0 through this method.
        if(percentComplete > 0) {
            this.percentComplete = percentComplete;
        }
    }

    /**
     * @return progressDialogDetails, a string containing extra details shown in the progress dialog.
     */
    public String getProgressDialogDetails() {
        return progressDialogDetails;
    }

    /**
     * Null values are ignored.
     * 
     * @param progressDialogDetails
     */
    public void setProgressDialogDetails(String progressDialogDetails) {
        // Unlike the other text setters, an empty string is accepted here and no error is shown.
        if (progressDialogDetails != null) {
            this.progressDialogDetails = progressDialogDetails;
        }
    }

    /**
     * @return progressDialogMessage, a string containing the message to be displayed in the progress dialog.
     */
    public String getProgressDialogMessage() {
        return progressDialogMessage;
    }

    public void setProgressDialogMessage(String progressDialogMessage) {
        // Same rule as the abort setters. Null or empty falls back to the localized default and
        // shows an error.
        if ((progressDialogMessage != null) && (!progressDialogMessage.equals(""))){ //$NON-NLS-1$
            this.progressDialogMessage = progressDialogMessage;
        } else {
            this.progressDialogMessage = PROGRESS_DIALOG_MESSAGE;
            String[] objects = {PROGRESS_DIALOG_MESSAGE};
            JSDTMessage errorJMO = MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0],"Startup Checkpoint Invalid Dialog Message","StartupCheckpoint",0,objects); //$NON-NLS-1$ //$NON-NLS-2$
            MessageDisplayer.displayMessage(errorJMO);
        }
    }

    /**
     * @return progressDialogTitle, a string containing the title of the progress dialog.
     */
    public String getProgressDialogTitle() {
        return progressDialogTitle;
    }

    public void setProgressDialogTitle(String progressDialogTitle) {
        if ((progressDialogTitle != null) && (!progressDialogTitle.equals(""))){ //$NON-NLS-1$
            this.progressDialogTitle = progressDialogTitle;
        } else {
            this.progressDialogTitle = PROGRESS_DIALOG_TITLE;
            String[] objects = {PROGRESS_DIALOG_TITLE};
            JSDTMessage errorJMO = MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0],"Startup Checkpoint Invalid Dialog Title","StartupCheckpoint",0,objects); //$NON-NLS-1$ //$NON-NLS-2$
            MessageDisplayer.displayMessage(errorJMO);
        }
    }

    /**
     * @return progressMode, either manual or automatic.
     */
    public String getProgressMode() {
        return progressMode;
    }

    /**
     * Any value other than manual or automatic falls back to automatic.
     * 
     * @param progressMode
     */
    public void setProgressMode(String progressMode) {
        // A null mode is not checked and makes equalsIgnoreCase throw NullPointerException. A
        // valid mode is stored with the caller's casing, so "MANUAL" stays "MANUAL". Anything
        // reading it should compare without regard to case.
        if((progressMode.equalsIgnoreCase(AUTOMATIC)) || (progressMode.equalsIgnoreCase(MANUAL))) {
            this.progressMode = progressMode;
        }
        else {
            // An unknown mode falls back to automatic and also shows an error message naming that
            // fallback.
            this.progressMode = AUTOMATIC;
            String[] objects = {AUTOMATIC};
            JSDTMessage errorJMO = MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0],"Startup Checkpoint Invalid Progress Mode","StartupCheckpoint",0,objects); //$NON-NLS-1$ //$NON-NLS-2$
            MessageDisplayer.displayMessage(errorJMO);
        }
    }

    /**
     * @return userPromptDialogMessage, a string containing the message to be displayed in the user prompting dialog.
     */
    public String getPromptUserDialogMessage() {
        return userPromptDialogMessage;
    }

    /**
     * Null or empty falls back to the localized default and shows an error. The matching getter is
     * named getPromptUserDialogMessage.
     */
    public void setUserPromptDialogMessage(String userPromptDialogMessage) {
        if ((userPromptDialogMessage != null) && (!userPromptDialogMessage.equals(""))){ //$NON-NLS-1$
            this.userPromptDialogMessage = userPromptDialogMessage;
        } else {
            this.userPromptDialogMessage = USER_PROMPT_DIALOG_MESSAGE;
            String[] objects = {USER_PROMPT_DIALOG_MESSAGE};
            JSDTMessage errorJMO = MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0],"Startup Checkpoint Invalid Dialog Message","StartupCheckpoint",0,objects); //$NON-NLS-1$ //$NON-NLS-2$
            MessageDisplayer.displayMessage(errorJMO);
        }
    }

    /**
     * @return userPromptDialogTitle, a string containing the title of the user prompting dialog.
     */
    public String getUserPromptDialogTitle() {
        return userPromptDialogTitle;
    }

    public void setUserPromptDialogTitle(String userPromptDialogTitle) {
        if ((userPromptDialogTitle != null) && (!userPromptDialogTitle.equals(""))){ //$NON-NLS-1$
            this.userPromptDialogTitle = userPromptDialogTitle;
        } else {
            this.userPromptDialogTitle = USER_PROMPT_DIALOG_TITLE;
            String[] objects = {USER_PROMPT_DIALOG_TITLE};
            JSDTMessage errorJMO = MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0],"Startup Checkpoint Invalid Dialog Title","StartupCheckpoint",0,objects); //$NON-NLS-1$ //$NON-NLS-2$
            MessageDisplayer.displayMessage(errorJMO);
        }
    }

    /**
     * @return enableCancel, whether cancel is enabled on the progress dialog.
     */
    public boolean isCancelEnabledOnProgressDialog() {
        return enableCancel;
    }

    /**
     * Any value is accepted and nothing is checked.
     */
    public void enableCancelOnProgressDialog(boolean enableCancel) {
        this.enableCancel = enableCancel;
    }

    /**
     * @return executionTime, the expected execution time of the checkpoint.
     */
    public int getExecutionTime() {
        return executionTime;
    }

    /**
     * Only positive values are accepted.
     * 
     * @param executionTime
     */
    public void setExecutionTime(int executionTime) {
        // Zero and negative values are dropped without any message, so the current value, 2 by
        // default, stays in place.
        if(executionTime > 0) {
            this.executionTime = executionTime;
        }
    }
    
    /**
     * Log a message.
     * 
     * @param message
     */
    public void logMessage(String message) {
        JSDTMessageLogger.logMessage(message);
    }
    
    /**
     * Sets whether the progress dialog should be shown.
     */
    public void setShowProgressDialog(boolean show) {
        // Not checked and no message is shown. This is separate from the showProgress argument
        // given to execute.
        showProgressDialog = show;
    }
    
    /**
     * Returns a boolean telling the progress dialog whether or not to be
     * shown.
     * 
     * @return boolean
     */
    public boolean shouldShowProgressDialog() {
        return showProgressDialog;
    }
    
}
