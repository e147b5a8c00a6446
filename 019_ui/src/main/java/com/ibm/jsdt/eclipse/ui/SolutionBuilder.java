package com.ibm.jsdt.eclipse.ui;

import com.ibm.jsdt.eclipse.core.AbstractSolutionBuildProcessor;
import com.ibm.jsdt.eclipse.core.AbstractSolutionBuilder;
import com.ibm.jsdt.eclipse.core.JSDTcorePlugin;
import com.ibm.jsdt.eclipse.core.SolutionBuildProcessorUI;
import com.ibm.jsdt.eclipse.main.JSDTProgressMonitorDialog;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.images.ImageManager;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;
import org.eclipse.ui.PlatformUI;

/**
 * This class describes the action that builds a solution.
 */
@SuppressWarnings("deprecation")
public class SolutionBuilder extends AbstractSolutionBuilder implements IObjectActionDelegate, IWorkbenchWindowActionDelegate {
    private static final String copyright = "(C) Copyright Sample Vendor 2003, 2006."; //$NON-NLS-1$
    /**
     * Reports the result of a solution build to the user.
     * 
     * @param rc -
     *            return code of the solution build
     * @exception CoreException -
     *                if refreshing the solution project fails
     */
    
    @Override
    protected void handleReturnCode(int rc) throws CoreException {
        Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
        
        // The refresh runs before the success dialog opens, so the new package is already in the
        // workspace while the user reads the message.
        if (rc == 0) {
            //  refresh the project to make the deployment package show up as soon as
            //  the build is complete.
            MainPlugin.refreshLocal(solProject, IResource.DEPTH_INFINITE, new NullProgressMonitor());
            
            MessageDialog.openInformation(shell, UiPlugin.getDefault().getResourceString("solbuildsuccessful.title"), //$NON-NLS-1$
                getBuildSuccessfulMessage());
        } else if (rc == AbstractSolutionBuildProcessor.NOTHING_BUILT) {
            // no build needed: ask whether to rebuild anyway
            MessageDialog dialog = new MessageDialog(shell, UiPlugin.getDefault().getResourceString(
                "solBuild.notNeeded.messageBox.title"),//$NON-NLS-1$
                null, getBuildNotNeededMessage(), MessageDialog.QUESTION, new String[] {IDialogConstants.YES_LABEL, IDialogConstants.NO_LABEL}, 1);
            
            // open() returns the index of the pressed button. Yes is index 0, the same value as
            // MessageDialog.OK, so only Yes starts a rebuild. Closing the dialog counts as a
            // refusal.
            if (dialog.open() == MessageDialog.OK) {
                // The flag is set only for the nested run(null) and cleared right after it. This
                // keeps later builds from being forced.
                forceRebuild = true;
                
                run(null);
                
                // Reset the force rebuild to false.
                forceRebuild = false;
            }
        } else if (rc == AbstractSolutionBuildProcessor.APPLICATION_PROJECT_ERROR) {
	        MessageDialog.openError(shell, UiPlugin.getDefault().getResourceString("solbuildfailed.title"), //$NON-NLS-1$                             
	            JSDTcorePlugin.getDefault().getResourceString("solbuilder.failed.application.error")); //$NON-NLS-1$
        } else if(rc == AbstractSolutionBuildProcessor.SOLUTION_PROJECT_ERROR) {
            MessageDialog.openError(shell, UiPlugin.getDefault().getResourceString("solbuildfailed.title"), //$NON-NLS-1$                             
	            JSDTcorePlugin.getDefault().getResourceString("solbuilder.failed.solution.error")); //$NON-NLS-1$
        } else if (rc == AbstractSolutionBuildProcessor.USER_PACKAGE_INTERNAL_ERROR) {
            //  no dialog for this return code
        }  else {
            MessageDialog.openError(shell, UiPlugin.getDefault().getResourceString("solbuildfailed.title"), //$NON-NLS-1$                             
                getBuildFailedMessage());
        }
    }
    
    /**
     * Override to use our own JSDT ProgressMonitorDialog.
     * 
     * @see com.ibm.jsdt.eclipse.core.AbstractSolutionBuilder#runBuild(org.eclipse.jface.operation.IRunnableWithProgress)
     */
    @Override
    protected void runBuild(IRunnableWithProgress runnable) throws InterruptedException, InvocationTargetException {
        JSDTProgressMonitorDialog dlg =
            new JSDTProgressMonitorDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell());
        
        dlg.run(true, false, runnable);
    }
    
    @Override
    protected void logErrorStatus(IStatus errorStatus) {
        //log
        MainPlugin.getDefault().log(errorStatus);
        
        //popup the error for the user
        Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
        ErrorDialog.openError(shell, UiPlugin.getDefault().getResourceString("solbuildfailed.title"), //$NON-NLS-1$                    
            UiPlugin.getDefault().getResourceString("solutionbuildfailed.ui.processing.toplevelMsg"), errorStatus); //$NON-NLS-1$
    }
    
    /**
     * Created on first use and reused afterwards. It keeps the solution file and project that were
     * current when it was created.
     */
    @Override
    protected AbstractSolutionBuildProcessor getSolutionBuildProcessor() {
        if (sbProcessor == null) {
            sbProcessor = new SolutionBuildProcessorUI(solFile, solProject);
        }
        
        return sbProcessor;
    }
    
    @Override
    protected String getBuildFailedMessage() {
        // A null project name means the failure happened outside any single project, so the
        // top-level message is used. Stage 0 gets the build-failed text and any other stage gets
        // the package-failed text.
        String projectName = getSolutionBuildProcessor().getCurrentProjectName();
        
        //without a current project, report a general processing failure;
        //otherwise the message depends on the stage that failed.
        if (projectName == null) {
            return UiPlugin.getDefault().getResourceString("solutionbuildfailed.ui.processing.toplevelMsg"); //$NON-NLS-1$
        } else if (getSolutionBuildProcessor().getCurrentStage() == 0) {
            return UiPlugin.getDefault().format("solbuildfailed.body", new String[] {projectName}); //$NON-NLS-1$
        } else {
            return UiPlugin.getDefault().format("solbuildpackagefailed.body", new String[] {projectName}); //$NON-NLS-1$
        }
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.ui.IActionDelegate#selectionChanged(org.eclipse.jface.action.IAction, org.eclipse.jface.viewers.ISelection)
     */
    public void selectionChanged(IAction aAction, ISelection selection) {
        // Cleared on every selection change so a file from an earlier solution does not carry
        // over.
        solFile = null;
        
        solProject =
            UiPlugin.getDefault().getSelectionProject(selection, "com.ibm.jsdt.eclipse.main.solutionProjectNature", //$NON-NLS-1$
                "com.ibm.jsdt.eclipse.editors.SolutionEditor"); //$NON-NLS-1$
        
        if (aAction != null) {
            aAction.setText(MainPlugin.getDefault().getResourceString("action_build_solution")); //$NON-NLS-1$
            aAction.setToolTipText(MainPlugin.getDefault().getResourceString("action_build_solution_tooltip")); //$NON-NLS-1$
            aAction.setImageDescriptor(ImageManager.getImageDescriptor("solution_build.gif")); //$NON-NLS-1$
            
            // The menu item is enabled only when the selection resolves to a solution project.
            aAction.setEnabled(solProject != null);
        }
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.ui.IObjectActionDelegate#setActivePart(org.eclipse.jface.action.IAction, org.eclipse.ui.IWorkbenchPart)
     */
    public void setActivePart(IAction action, IWorkbenchPart targetPart) {
        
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
    
    /**
     * Builds the deployment packages for the application.
     * 
     * @param appFile The file handle for the application wrapper file.
     * @param referencedWrapper Not used here.
     * @param appId Not used here.
     * @param language Not used here.
     * @return the return code of the package build.
     */
    protected int buildDeploymentPackage(IFile appFile, boolean referencedWrapper, String appId, String language){
        // Stays -1 only if buildPackage is never reached.
        int rc = -1;
        
        // A new builder is used for each application, so its overwrite answer and progress
        // interface are not shared between applications.
        SIDPBuilder sp = new SIDPBuilder();
        ISelection ss = new StructuredSelection(appFile.getProject());
        // A null action makes selectionChanged set only the project and wrapper file. No menu text
        // or enablement is touched.
        sp.selectionChanged(null, ss);
        // the wrapper itself: one in the solution's src has a project without the application nature
        sp.setAppFile(appFile);
        // Set before building so an existing package is replaced without a question dialog for
        // every application in the solution.
        sp.setShouldOverwrite(true);
        sp.setUserProgramsJar(true);
        
        rc = sp.buildPackage();
        
        return rc;
    }
}
