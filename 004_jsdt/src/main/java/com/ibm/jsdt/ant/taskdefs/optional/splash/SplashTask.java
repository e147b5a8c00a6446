package com.ibm.jsdt.ant.taskdefs.optional.splash;

import com.ibm.jsdt.install.main.NLSText;
import com.ibm.jsdt.install.util.CommonConstants;
import com.ibm.jsdt.install.util.GenericUtils;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import javax.swing.ImageIcon;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;

/**
 * Ant task that displays a splash image.
 * 
 */
public class SplashTask extends Task {

    private static final String copyright = "(C) Copyright Example Corporation 2009.";

    // The name of the splash image to load
    private String splashName = null;

    private String defaultLanguage = null;

    private String dir = null;

    private String message = NLSText.getString("install.splash.message");

    private final int showDuration = 5000; // milliseconds

    private static InitSplash splash = null;

    private String PKG = "com.ibm.jsdt.ant.taskdefs.optional.splash";
    private String CLAS = "SplashTask";

    /** Constructor */
    public SplashTask() {
        splashName = NLSText.getString("splash_screen");
    }

    /** Set the name of the splash image */
    public void setSplashName( String splashName ) {
        this.splashName = splashName;
    }

    /** Set the directory containing the splash image */
    public void setDir( String dir ) {
        this.dir = dir;
    }

    /** Set the default language */
    public void setDefaultLanguage( String defaultLanguage ) {
        this.defaultLanguage = defaultLanguage;
    }

    /** Set the message to display */
    public void setMessage( String message ) {
        this.message = message;
    }

    /** Execute this task */
    public void execute() throws BuildException {
        String fullPathToSplash = "";

        // The field is static, so a splash left by an earlier run of this task is hidden, removed
        // as a build listener and disposed before a new one is made.
        if( splash != null ) {
            splash.setVisible(false);
            getProject().removeBuildListener(splash);
            splash.dispose();
            splash = null;
        }

        // without a language or an extension the splash is taken directly from the directory
        if( defaultLanguage == null || defaultLanguage.length() < 2 || this.splashName.lastIndexOf(".") < 0 ) {
            fullPathToSplash = this.dir + CommonConstants.SLASH + this.splashName;
        } else {
            // this splash screen can be internationalized
            int indexOfExtension = this.splashName.lastIndexOf(".");
            // The splash name contains a dot here. "splash.gif" is split into base "splash"
            // and extension ".gif" for the language lookup.
            fullPathToSplash = GenericUtils.findNLSFile(this.dir, this.splashName.substring(0, indexOfExtension), this.defaultLanguage,
                                           this.splashName.substring(indexOfExtension));
        }

        InputStream in = null;
        try {
            String imgURL = "file:///" + fullPathToSplash;
            // find the splash file and open an InputStream
            URLConnection conn = null;
            URL url = new URL(imgURL);
            conn = url.openConnection();
            conn.setDoInput(true);
            conn.setDoOutput(false);
            in = conn.getInputStream();
        } catch( Throwable ioe ) {
            // A failure to open the file is only logged. The stream stays null, no splash is shown
            // and the build goes on.
            GenericUtils.getLogger().severe(PKG, CLAS, NLSText.getString("splash.file.not.found", new String[] { fullPathToSplash }));
        }

        // if all went well
        boolean success = false;
        if( in != null ) {
            DataInputStream din = new DataInputStream(in);
            try {
                ByteArrayOutputStream bout = new ByteArrayOutputStream();
                int data;

                // The whole file is copied into memory one byte at a time, so the icon is built
                // from the bytes rather than from the URL.
                while ( ( data = din.read() ) != -1 ) {
                    bout.write((byte) data);
                }
                ImageIcon img = null;

                try {
                    img = new ImageIcon(bout.toByteArray());

                    // construct the splash screen
                    splash = new InitSplash(img, this.message);
                    success = true;
                } catch( Throwable e ) {

                    // image file path specified was bad.
                    GenericUtils.getLogger().severe(PKG, CLAS, NLSText.getString("splash.file.not.found", new String[] { fullPathToSplash }));

                }
            } catch( Exception e ) {
                // A read error while copying the image aborts the build.
                throw new BuildException(e);
            } finally {
                try {
                    din.close();
                } catch( IOException ioe ) {
                    // A failure to close is raised only when a splash was created. Otherwise it is
                    // ignored, since the missing image has already been logged.
                    if( success ) {
                        throw new BuildException(ioe);
                    }
                }
            }
        }

        // displays the splash screen.
        if( success ) {
            // The splash is registered as a build listener and then holds the build for
            // showDuration (5000 ms). An interrupt only ends this wait early.
            splash.setVisible(true);
            splash.toFront();
            getProject().addBuildListener(splash);
            try {
                Thread.sleep(this.showDuration);
            } catch( InterruptedException e ) {}
        }

    }
}
