/*
 * Acts as the editors plugin: it keeps the current instance in a static field, loads the resource
 * bundle behind the string lookups, and offers static helpers for logging and for choosing a
 * source directory. getResourceString and format read the bundle through getDefault, and the
 * logging helpers write to the resources plugin's log rather than this plugin's. Because
 * getDefault returns the instance most recently constructed, every static helper needs the plugin
 * to have been created first.
 */
package com.ibm.jsdt.eclipse.editors;

import com.ibm.jsdt.eclipse.main.models.application.FileListModel;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.plugin.AbstractUIPlugin;

public class EditorPlugin extends AbstractUIPlugin {
    private static final String copyright = "(C) Copyright IBM Corporation 2005, 2006.";

    private static EditorPlugin plugin;

    /**
     * Null when the bundle could not be found; getResourceString then falls back to its marker
     * text for every key.
     */
    private ResourceBundle resourceBundle;

    /**
     * @see org.eclipse.ui.plugin.AbstractUIPlugin#AbstractUIPlugin()
     */
    public EditorPlugin() {
        plugin = this;

        String bundle = "com.ibm.jsdt.eclipse.editors.EditorPluginResources";

        try {
            this.resourceBundle = ResourceBundle.getBundle(bundle);
        } catch( MissingResourceException mre ) {
            // With a null bundle, bundle.getString in getResourceString throws a
            // NullPointerException, which its catch turns into the marker string.
            this.resourceBundle = null;
        }
    }

    public static EditorPlugin getDefault() {
        return plugin;
    }

    public static String getPluginId() {
        return getDefault().getBundle().getSymbolicName();
    }

    public static String getResourceString( String key ) {
        ResourceBundle bundle = EditorPlugin.getDefault().getResourceBundle();

        try {
            return bundle.getString( key );
        } catch( Exception e ) {
            // A missing key, for example error_title, comes back as #####error_title#####, so the
            // gap shows up in the UI instead of throwing.
            return "#####" + key + "#####";
        }
    }

    public ResourceBundle getResourceBundle() {
        return this.resourceBundle;
    }

    public static void log( IStatus status ) {
        ResourcesPlugin.getPlugin().getLog().log( status );
    }

    public static void logException( Throwable t, String message ) {
        // Unwraps only one level, so the status describes the exception the reflected call threw
        // rather than its wrapper.
        if( t instanceof InvocationTargetException ) {
            t = ( ( InvocationTargetException ) t ).getTargetException();
        }

        IStatus status = null;

        if( t instanceof CoreException ) {
            status = ( ( CoreException ) t ).getStatus();
        } else {
            // Message fallback order: the caller's message, then the throwable's message, then
            // toString(). A CoreException ignores the message argument and logs its own status.
            if( message == null ) {
                message = t.getMessage();
            }

            if( message == null ) {
                message = t.toString();
            }

            status = new Status( IStatus.ERROR, getPluginId(), Status.OK, message, t );
        }

        ResourcesPlugin.getPlugin().getLog().log( status );
    }

    public static void logException( Throwable t ) {
        logException( t, null );
    }

    public static void log( Throwable t ) {
        if( t instanceof InvocationTargetException ) {
            t = ( ( InvocationTargetException ) t ).getTargetException();
        }

        IStatus status = null;

        if( t instanceof CoreException ) {
            status = ( ( CoreException ) t ).getStatus();
        } else {
            // Unlike logException, the throwable's message is used as is here, even when it is
            // null.
            status = new Status( IStatus.ERROR, getPluginId(), Status.OK, t.getMessage(), t );
        }

        EditorPlugin.log( status );
    }

    public static String getRootSourcePath( FileListModel model, IFile wrapperFile, boolean displayErrors ) {
        String path = null;
        boolean valid = true;
        Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();

        // A userPrograms value of exactly "true" selects the project's bin folder with no dialog
        // and no directory check. Any other value opens a directory chooser.
        if( model.getChild( "userPrograms" ).getValue().equals( new Boolean( true ).toString() ) ) {
            path = wrapperFile.getProject().getFolder( "bin" ).getLocation().toOSString();
        } else {
            String rootPath = null;

            try {
                rootPath = model.getSavedPath();
                if( rootPath == null ) {
                    // The saved path only seeds the dialog's starting folder; the user may still
                    // pick any directory.
                    rootPath = "/"; // no saved path yet, start at the root
                }

                DirectoryDialog dd = new DirectoryDialog( shell, SWT.NONE );
                dd.setFilterPath( rootPath );
                dd.setText( EditorPlugin.getResourceString( "get_disk_path_title" ) );
                dd.setMessage( EditorPlugin.getResourceString( "get_disk_path_text" ) );
                // open() returns null when the user cancels, which skips the check below and makes
                // the method return null without an error dialog.
                path = dd.open();
            } catch( Exception e ) {
                path = null;
            }

            // A chosen path that is not an existing directory always yields null; displayErrors
            // only decides whether the error dialog is shown.
            if( path != null && !new File( path ).isDirectory() ) {
                if( displayErrors ) {
                    MessageDialog.openError( shell, EditorPlugin.getResourceString( "error_title" ),
                                             EditorPlugin.getResourceString( "get_disk_path_error" ) );
                }

                valid = false;
            }
        }

        return valid ? path : null;
    }

    public String format(String key, Object[] args) {
    	// First collapses doubled quotes to single ones, then doubles every quote, so each
    	// apostrophe in the resource text is printed literally by MessageFormat whether the bundle
    	// wrote ' or ''. For example, Can''t open {0} becomes Can't open {0}, then Can''t open
    	// {0}, and formats as Can't open X. Quotes therefore cannot be used to escape braces.
    	return MessageFormat.format(EditorPlugin.getResourceString(key).replaceAll("''","'").replaceAll("'","''"),args);
    }
}
