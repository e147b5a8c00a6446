package com.ibm.jsdt.eclipse.headless;

import com.ibm.jsdt.eclipse.main.MainPlugin;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.core.runtime.Plugin;

/**
 * 
 * Headless Operation Plugin class.
 *
 *<br><br>
 */
public class HeadlessPlugin extends Plugin {

    private static final String copyright = "(C) Copyright IBM Corporation 2003, 2006."; //$NON-NLS-1$

    private static String ID = "com.ibm.jsdt.eclipse.headless"; //$NON-NLS-1$

    private static String RESOURCE_BUNDLE_NAME = "com.ibm.jsdt.eclipse.headless.HeadlessPluginResources"; //$NON-NLS-1$

    public static final String INDENT = "  "; //$NON-NLS-1$

    /**
     * @param msg the message to log
     * @param error is this an error? 
     */
    protected static void logMessage(String msg, boolean error) {
        // Every message goes to standard output as well as the log, so headless runs show it on
        // the console.
        System.out.println(msg);

        if (error) {
            MainPlugin.logErrorMessage(msg, ID);
        } else {
            MainPlugin.logInfoMessage(msg, ID);
        }
    }

    /**
     * Gets a string from the resource bundle.
     * @param key The String - > the key in the resource bundle.
     * @return The internationalized string for the given key, or the key itself if it is not found.
     */
    public static String getResourceString(String key) {
        ResourceBundle bundle = getResourceBundle();
        try {
            // A missing key returns the key itself, so the caller still gets a non-null string to
            // show.
            return bundle.getString(key);
        } catch (MissingResourceException e) {
            MainPlugin.logException(e, null, null, ID);
            return key; //if it is not found in the resourcebundle, just return the literal value that was passed in.
        }
    }

    private static ResourceBundle resourceBundle = null;

    /**
     * Returns the resource bundle for the plugin.
     * @return the resource bundle
     */
    public static ResourceBundle getResourceBundle() {
        // The bundle is loaded once and cached. If loading fails, it stays null and loading is
        // retried on the next call.
        if (resourceBundle == null) {
            try {
                resourceBundle = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);
            } catch (MissingResourceException x) {
                x.printStackTrace();
                resourceBundle = null;
            }
        }
        return resourceBundle;
    }
    
    /**
     * Use this if you need to plop values into the text messages. This will take care of ensuring that any charactes that
     * need to be escaped (single-quotes?) are.  That way you don't need to manually worry about things.  
     * @param key The key identifying the message in the resource bundle.
     * @param values A list of values that will be plopped into the message.
     * @return The formatted literal string for the given parameters. 
     * 
     * ex. HeadlessPlugin.format(HeadlessPluginNLSKeys.HEADLESS_INVALID_APP_PROJECT, new String[] {HeadlessPluginNLSKeys.HEADLESS_INVALID_APP_PROJECT});
     */
    public static String format(final String key, final Object[] values){
        String literalMessage = HeadlessPlugin.getResourceString(key);
        // The two replacements make every quote literal, so templates cannot use MessageFormat
        // quoting. For example, "it''s {0}" becomes "it's {0}" and then "it''s {0}", which formats
        // as "it's X". Placeholders are untouched.
        literalMessage = literalMessage.replaceAll("''", "'");//MessageFormat expects to see all single quotes encoded
        literalMessage = literalMessage.replaceAll("'", "''");//if that didn't happen, we need to just go encode it all just to be sure.
        return MessageFormat.format(literalMessage, values); 
    }
    

    /**
     * Refreshes and saves the workspace before exiting, after waiting for running jobs to finish.
     */
    public static void preExit() {
        try {
            // Ensure workspace is in sync with file system
            MainPlugin.refreshLocal(ResourcesPlugin.getWorkspace().getRoot(), IResource.DEPTH_INFINITE, new NullProgressMonitor());
            
            //Wait for up to 5 minutes for running jobs to finish before exiting.
            int timeout = 300;

            while (timeout > 0 && !Job.getJobManager().isIdle()) {
                timeout--;
                //Sleep for 1 second before trying again.
                Thread.sleep(1000);
            }
            
            ResourcesPlugin.getWorkspace().save(true, new NullProgressMonitor());
            
        } catch (Exception e) {
            // Failures are logged and swallowed, so the caller's exit code is not changed.
            MainPlugin.logException(e, MainPlugin.getDefault().getPluginId());
        }

    }
}
