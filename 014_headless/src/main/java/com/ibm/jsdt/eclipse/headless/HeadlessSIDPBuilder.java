package com.ibm.jsdt.eclipse.headless;

import com.ibm.jsdt.eclipse.core.AbstractSIDPBuilder;
import com.ibm.jsdt.eclipse.core.JSDTcorePlugin;
import com.ibm.jsdt.eclipse.core.JSDTcorePluginNLSKeys;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.factory.packagebuilder.progress.AbstractProgressInterface;

import java.io.File;
import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;

/**
 * Deployment Package Builder Headless Implementation.
 *
 *<br><br>
 */
public class HeadlessSIDPBuilder extends AbstractSIDPBuilder {
    
    private static final String copyright = "(C) Copyright IBM Corporation 2003, 2006."; //$NON-NLS-1$
    boolean forceRebuild;

    /**
     * Constructor to use when creating a HeadlessSIDPBuilder instance that will be used to
     * invoke a SIDP build.
     *
     * @param project IProject - > the application project.
     */
   public HeadlessSIDPBuilder(IProject project){
        // Headless builds save automatically unless the two-argument constructor is used.
        this(project, true);
    }

    public HeadlessSIDPBuilder(IProject project, boolean autosave){
        appProject = project;
        // With a null project, no application file is set.
        if (appProject != null){
            setAppFile((MainPlugin.getDefault().getApplicationWrapperFile(appProject.getFolder("src"))));
        }
        setAutosave(autosave);
    }

    /**
     * Log a message. 
     *
     * @param title The String - > the title to give the message.
     * @param msg The String - > the message body. 
     * @param error boolean - > true if message is an error, false otherwise.
     */
    protected void logMessage(String title, String msg, boolean error){
        // The title is dropped because console and log output carry only the message body.
        HeadlessPlugin.logMessage(msg, error);
    }
    
    protected void runBuild(IRunnableWithProgress runnable) throws InvocationTargetException,InterruptedException{
      runnable.run(new NullProgressMonitor());
    }
    
    /**
     * Handle an error status from SIDP Builder. 
     *
     * @param errorStatus The IStatus - > the error status to process.
     */
    protected void logErrorStatus(IStatus errorStatus){
      MainPlugin.log(errorStatus);
    }

    /**
     * A file that does not exist yet is always written. An existing file is replaced only on a
     * forced rebuild.
     */
    protected boolean shouldOverwrite(File existingFile) {
      boolean shouldOverwrite = true;
      if(existingFile.exists()){
        shouldOverwrite = getForceRebuild();
        if(!shouldOverwrite){
          //log this when the file is blocked from being 
          //overwritten, i.e. only if not forceRebuild:
          Object[] args = new Object[]{existingFile.getName()};
          String formattedMsg = JSDTcorePlugin.getDefault().format(JSDTcorePluginNLSKeys.SIDP_ALREADY_EXISTS, args);
          // Logged as information because keeping the existing file is not treated as a failure.
          logMessage(null, formattedMsg, false);
        }
      }
      return shouldOverwrite;
    }
    
    public void setForceRebuild(boolean force){
      // This builder keeps its own flag, and shouldOverwrite reads it through getForceRebuild.
      this.forceRebuild = force;
    }
    
    public boolean getForceRebuild(){
      return this.forceRebuild;
    }
    
    /**
     * Log the DPs are Protected exception message.
     */
    protected void logDpProtected(){
        String msg = JSDTcorePlugin.getDefault().getResourceString(JSDTcorePluginNLSKeys.SIDP_BUILD_PROTECTED_BODY);
        logMessage(null, msg, true);
    }
    
    protected AbstractProgressInterface getBuilderGUI(){
        // A new instance on each call. Its progress output goes to the Eclipse Error Log, not the
        // console.
        return new EclipseConsoleProgressInterface();
    }
}
