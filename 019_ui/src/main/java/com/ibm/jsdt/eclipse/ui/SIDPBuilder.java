/*
 * Runs as a workbench action that builds a deployment package from the JSDT project in the current
 * selection. selectionChanged resolves the project and its application wrapper file, then enables
 * the action only when a project was found; run hands off to the inherited doBuild. The overridden
 * hooks supply the pieces that need a UI: the overwrite question, message and error dialogs, a
 * busy-cursor runner and an SWT progress interface. The inherited shouldOverwrite flag and
 * showInformationMessages are kept on the instance, so they carry over from one build to the next.
 */
package com.ibm.jsdt.eclipse.ui;

import com.ibm.jsdt.eclipse.core.AbstractSIDPBuilder;
import com.ibm.jsdt.eclipse.core.JSDTcorePlugin;
import com.ibm.jsdt.eclipse.core.JSDTcorePluginNLSKeys;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.images.ImageManager;
import com.ibm.jsdt.eclipse.ui.packagebuilder.progress.SWTProgressInterface;
import com.ibm.jsdt.factory.packagebuilder.progress.AbstractProgressInterface;

import java.io.File;
import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.progress.IProgressService;

/**
 * This Action builds a Service IDP from a selected JSDT project.
 */
@SuppressWarnings("deprecation")
public class SIDPBuilder extends AbstractSIDPBuilder implements IWorkbenchWindowActionDelegate, IObjectActionDelegate {
    
    private static final String copyright = "(C) Copyright Sample Vendor 2005, 2006."; //$NON-NLS-1$
    
    /**
     * Defaults to true. When set to false, logMessage suppresses information dialogs but still
     * shows errors.
     */
    public boolean showInformationMessages = true;
    
    /** This is the swt gui for the build. */
    private SWTProgressInterface gui;
    
    public SIDPBuilder() {
        // An action created by the workbench autosaves by default.
        this(true);
    }
    
    public SIDPBuilder(boolean autosave) {
        super();
        // Passes the flag to the inherited setter. A caller that must not save first can pass
        // false.
        setAutosave(autosave);
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.ui.IActionDelegate#run(org.eclipse.jface.action.IAction)
     */
    public void run(IAction action) {
        // Builds whichever app file and project the most recent selectionChanged call set.
        doBuild();
    }
    
    /**
     * Returns true without asking when the flag is already set or when no file exists yet.
     * Otherwise the user's yes/no answer becomes the result.
     */
    @Override
	protected boolean shouldOverwrite(File existingFile) {
        boolean doBuild = true;
        
        if(shouldOverwrite){
            return true;
        }else if (existingFile.exists()) {
            //if the file exists, ask for overwrite unless shouldOverwrite is true
            Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
            
            // The answer is also stored in shouldOverwrite. After a "yes", the next call on this
            // instance returns at the flag check without asking again. After a "no", the flag
            // stays false, so the next existing file asks again.
            doBuild =
                shouldOverwrite =
                    MessageDialog.openQuestion(shell, UiPlugin.getDefault().getResourceString(UiPluginNLSKeys.SIDP_EXISTS_TITLE),
                        UiPlugin.getDefault().format(UiPluginNLSKeys.SIDP_EXISTS_DETAIL, new String [] {existingFile.getName()}));
        }
        return doBuild;
    }
    
    /**
     * Every dialog is parented on the active workbench window's shell, so this needs an active
     * window.
     */
    @Override
	protected void logMessage(String title, String msg, boolean error) {
        Shell sh = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
        
        if (error) {
            // Errors are always shown, whatever showInformationMessages says.
            MessageDialog.openError(sh, title, msg);
        } else {
            //information messages are only shown when "showInformationMessages" is set
            if (shouldShowInformationMessages()) {
                MessageDialog.openInformation(sh, title, msg);
            }
        }
    }
    
    @Override
	protected void runBuild(IRunnableWithProgress runnable) throws InvocationTargetException, InterruptedException {
        IWorkbench workbench = PlatformUI.getWorkbench();
        IProgressService progressService = workbench.getProgressService();
        
        // The runnable runs with a busy cursor, and a progress dialog appears if the work takes a
        // while. A failure inside it comes back as InvocationTargetException, and a cancel as
        // InterruptedException.
        progressService.busyCursorWhile(runnable);
    }
    
    /**
     * The status goes to the plugin log first, then to a dialog that shows its details.
     */
    @Override
	protected void logErrorStatus(IStatus errorStatus) {
        //log
        MainPlugin.getDefault().log(errorStatus);
        
        //popup the error for the user
        ErrorDialog.openError(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), JSDTcorePlugin.getDefault()
            .getResourceString(JSDTcorePluginNLSKeys.SIDP_BUILD_FAILED_TITLE),
            JSDTcorePlugin.getDefault().getResourceString(JSDTcorePluginNLSKeys.SIDP_BUILD_FAILED_UI_PROC_MSG), errorStatus);
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.ui.IActionDelegate#selectionChanged(org.eclipse.jface.action.IAction,org.eclipse.jface.viewers.ISelection)
     */
    public void selectionChanged(IAction aAction, ISelection selection) {
        //reset
        setAppFile(null);
        
        // setAppFile(null) has already cleared the app file, so a selection that matches neither
        // the nature nor the editor leaves no stale wrapper behind.
        appProject =
            UiPlugin.getDefault().getSelectionProject(selection, "com.ibm.jsdt.eclipse.main.applicationProjectNature", //$NON-NLS-1$
                "com.ibm.jsdt.eclipse.editors.ApplicationEditor"); //$NON-NLS-1$
        
        if (appProject != null) {
            // The wrapper file is looked up inside the project's "src" folder.
            IFolder srcFolder = appProject.getFolder("src"); //$NON-NLS-1$
            IFile appWrapperFile = MainPlugin.getDefault().getApplicationWrapperFile(srcFolder);
            setAppFile(appWrapperFile);
        }
        
        // aAction is null when the method is called from code, as
        // SolutionBuilder.buildDeploymentPackage does, so only the file lookup happens then.
        if (aAction != null) {
            aAction
                .setText(MainPlugin.getDefault().getResourceString("action_build_deployment_packages")); //$NON-NLS-1$
            aAction.setToolTipText(MainPlugin.getDefault().getResourceString(
                "action_build_deployment_packages_tooltip")); //$NON-NLS-1$
            aAction.setImageDescriptor(ImageManager.getImageDescriptor("application_create_package.gif")); //$NON-NLS-1$
            // The action stays disabled until a matching project is selected.
            aAction.setEnabled(appProject != null);
        }
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.ui.IWorkbenchWindowActionDelegate#dispose()
     */
    public void dispose() {
        
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.ui.IWorkbenchWindowActionDelegate#init(org.eclipse.ui.IWorkbenchWindow)
     */
    public void init(IWorkbenchWindow window) {
        
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.ui.IObjectActionDelegate#setActivePart(org.eclipse.jface.action.IAction,
     *      org.eclipse.ui.IWorkbenchPart)
     */
    public void setActivePart(IAction action, IWorkbenchPart targetPart) {
        
    }
    
    /**
     * Logs a msg when the JSDT Deployment Package is protected.
     */
    @Override
	protected void logDpProtected() {
        MessageDialog.openInformation(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), JSDTcorePlugin
            .getDefault().getResourceString(JSDTcorePluginNLSKeys.SIDP_BUILD_PROTECTED_TITLE), JSDTcorePlugin.getDefault()
            .getResourceString(JSDTcorePluginNLSKeys.SIDP_BUILD_PROTECTED_BODY));
    }
    
    @Override
	protected AbstractProgressInterface getBuilderGUI() {
        // syncExec creates the progress interface on the UI thread and blocks until it is done.
        // That way gui is assigned before the return, even when a worker thread calls this method.
        Display.getDefault().syncExec(new Runnable() {
            public void run() {
                Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
                // Each call builds a new interface and replaces the one kept from any earlier
                // call.
                gui = new SWTProgressInterface(Display.getDefault(), shell);
            }
        });
        return gui;
    }
    
    public boolean shouldShowInformationMessages() {
        return showInformationMessages;
    }
    
    public void setShowInformationMessages(boolean showInformationMessages) {
        this.showInformationMessages = showInformationMessages;
    }
    
    /**
     * Sets whether an existing package file is overwritten without asking the user.
     */
    public void setShouldOverwrite(boolean b) {
        // SolutionBuilder sets this to true, so packages rebuilt during a solution build replace
        // existing files without a prompt.
        shouldOverwrite = b;
    }
}
