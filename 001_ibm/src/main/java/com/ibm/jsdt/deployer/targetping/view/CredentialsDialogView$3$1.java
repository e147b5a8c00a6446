package com.ibm.jsdt.deployer.targetping.view;

/**
 * Thread that marks the button matching the model as pressed and then runs
 * the add/edit action.
 */
class CredentialsDialogView$3$1 extends Thread {
    // Enclosing listener.
    final CredentialsDialogView$3 dialogView$3$1;
    
    /**
     * Constructor.
     * @param outerClassInstance the enclosing listener.
     */
    CredentialsDialogView$3$1(CredentialsDialogView$3 outerClassInstance) {
        super();
        this.dialogView$3$1 = outerClassInstance;
    }
    
    /**
     * @see java.lang.Runnable#run()
     */
    public void run() {                 
        // According to the model, fake a click of the appropriate button.
        if (dialogView$3$1.dialogView.getCredentialsTargetModel().isEdit()) {
            // Edit takes precedence over pre-deployment check. A model that is neither maps to
            // button 1.
            dialogView$3$1.dialogView.getCredentialsDialogController().setButtonPressed(2);
        }
        else if (dialogView$3$1.dialogView.getCredentialsTargetModel().isPreDeploymentCheck()) {
            dialogView$3$1.dialogView.getCredentialsDialogController().setButtonPressed(0);
        }
        else {
            dialogView$3$1.dialogView.getCredentialsDialogController().setButtonPressed(1);
        }
        
        // Runs only after the button code is set. It runs on this thread, not the event dispatch
        // thread.
        dialogView$3$1.dialogView.getCredentialsDialogController().doAddEditAction();
    }

}
