package com.ibm.jsdt.eclipse.customapp;

import com.ibm.jsdt.eclipse.main.MainPlugin;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Class used to generate the files for a custom application.
 */
public class CustomAppGenerator {

    /** The copyright. */
    private static final String copyright = "(C) Copyright Acme Works 2007, 2009.";
    /** The custom app info. */
    private CustomAppInfo customAppInfo;
    // Path to the temporary location of the response file
    /** The tmp rsp file path. */
    private String tmpRspFilePath;

    /**
     * Instantiates a new custom app generator.
     *
     * @param customAppInfo The custom app info.
     * @param _tmpRspFilePath Path to the temporary response file.
     */
    public CustomAppGenerator(CustomAppInfo customAppInfo, String _tmpRspFilePath) {
        // initialize variables
        setCustomAppInfo(customAppInfo);
        setTmpRspFilePath(_tmpRspFilePath);
    }

    /**
     * Generates the files for the custom application in the userProgsDir.
     *
     * @param userProgsDir The destination directory for the files.
     * @param monitor Progress monitor for the UI.
     */
    public void generate(File userProgsDir, IPMWrapper monitor) {
        try {
            monitor.beginTask("", 10); //$NON-NLS-1$

            // With no destination given, files go under the current working directory.
            if (userProgsDir == null) {
                userProgsDir = new File(".");
            }

            // Parent directories are created as needed. An already existing directory is left as
            // is.
            userProgsDir.mkdirs();

            // The response file is copied only when the app info says there is one. It is copied
            // before the program files.
            if (getCustomAppInfo().getHasResponseFile()) {
                try {
                    // The response file goes into the parent of userProgsDir, not into
                    // userProgsDir itself. It keeps the last path segment of the temporary file's
                    // name.
                    File rspFile = new File(userProgsDir.getAbsoluteFile().getParentFile(), new File(getTmpRspFilePath()).getName());
                    createFile(rspFile, new BufferedInputStream(new FileInputStream(getTmpRspFilePath())));
                } catch (Exception ex) {
                    monitor.log(CustomAppUtils.getResourceString("customapp_copy_file_failed", new String[] {
                        (new File(getTmpRspFilePath())).getName()
                    }), ex, 1);
                }
            }

            // Generated program sources are expected in the JVM temporary directory.
            String tmpDir = System.getProperty("java.io.tmpdir"); //$NON-NLS-1$

            if (getCustomAppInfo().getNewMainFile() != null) {
                try {
                    // Ant programs keep their name as a relative path. A Java class name has its
                    // dots turned into directories, so "a.b.Main" becomes a/b/Main.java under
                    // userProgsDir.
                    File mainFile =
                        new File(userProgsDir, (new File((getCustomAppInfo().getMainProgram().isAntProgram()) ? getCustomAppInfo()
                                .getNewMainFile() : getCustomAppInfo().getNewMainFile().replaceAll("\\.", "/") + ".java"))
                                        .toString()); //$NON-NLS-1$ //$NON-NLS-2$
                    // An existing destination file is never overwritten. In that case the new-file
                    // helper is set to null and nothing is copied.
                    if (!mainFile.exists()) {
                        // The temporary source is looked up directly in java.io.tmpdir by the
                        // parseClassName result plus ".java". It is not looked up by the package
                        // path used for the destination.
                        String tmpMain =
                            new File(tmpDir, (getCustomAppInfo().getMainProgram().isAntProgram()) ? getCustomAppInfo()
                                    .getNewMainFile() : CustomAppUtils.parseClassName(getCustomAppInfo().getNewMainFile())
                                            + ".java").toString(); //$NON-NLS-1$ //$NON-NLS-2$
                        createFile(mainFile, new BufferedInputStream(new FileInputStream(tmpMain)));
                    } else {
                        getCustomAppInfo().setNewMainFileHelper(null);
                    }
                } catch (Exception ex) {
                    monitor.log(CustomAppUtils.getResourceString("customapp_copy_file_failed", new String[] {
                        (new File(getCustomAppInfo().getNewMainFile())).getName()
                    }), ex, 1);
                }
            }

            // The entry program follows the same path, no-overwrite and temp-lookup rules as the
            // main program.
            if (getCustomAppInfo().getNewEntryFile() != null) {
                try {
                    File entryFile =
                        new File(userProgsDir, (new File((getCustomAppInfo().getEntryProgram().isAntProgram()) ? getCustomAppInfo()
                                .getNewEntryFile() : getCustomAppInfo().getNewEntryFile().replaceAll("\\.", "/") + ".java"))
                                        .toString()); //$NON-NLS-1$ //$NON-NLS-2$
                    if (!entryFile.exists()) {
                        String tmpEntry =
                            new File(tmpDir, (getCustomAppInfo().getEntryProgram().isAntProgram()) ? getCustomAppInfo()
                                    .getNewEntryFile() : CustomAppUtils.parseClassName(getCustomAppInfo().getNewEntryFile())
                                            + ".java").toString(); //$NON-NLS-1$ //$NON-NLS-2$
                        createFile(entryFile, new BufferedInputStream(new FileInputStream(tmpEntry)));
                    } else {
                        getCustomAppInfo().setNewEntryFileHelper(null);
                    }
                } catch (Exception ex) {
                    monitor.log(CustomAppUtils.getResourceString("customapp_copy_file_failed", new String[] {
                        (new File(getCustomAppInfo().getNewEntryFile())).getName()
                    }), ex, 1);
                }
            }

            // The exit program follows the same path, no-overwrite and temp-lookup rules as the
            // main program.
            if (getCustomAppInfo().getNewExitFile() != null) {
                try {
                    File exitFile =
                        new File(userProgsDir, (new File((getCustomAppInfo().getExitProgram().isAntProgram()) ? getCustomAppInfo()
                                .getNewExitFile() : getCustomAppInfo().getNewExitFile().replaceAll("\\.", "/") + ".java"))
                                        .toString()); //$NON-NLS-1$ //$NON-NLS-2$
                    if (!exitFile.exists()) {
                        String tmpExit =
                            new File(tmpDir, (getCustomAppInfo().getExitProgram().isAntProgram()) ? getCustomAppInfo()
                                    .getNewExitFile() : CustomAppUtils.parseClassName(getCustomAppInfo().getNewExitFile())
                                            + ".java").toString(); //$NON-NLS-1$ //$NON-NLS-2$
                        createFile(exitFile, new BufferedInputStream(new FileInputStream(tmpExit)));
                    } else {
                        getCustomAppInfo().setNewExitFileHelper(null);
                    }
                } catch (Exception ex) {
                    monitor.log(CustomAppUtils.getResourceString("customapp_copy_file_failed", new String[] {
                        (new File(getCustomAppInfo().getNewExitFile())).getName()
                    }), ex, 1);
                }
            }
        } finally {
            // The monitor is always closed, even when something outside the inner catches throws.
            monitor.done();
        }
    }

    /**
     * Creates the file from the input stream and returns true or false if the file was written successfully.
     *
     * @param outputFile the output file
     * @param src the src
     *
     * @return true, if file was written successfully
     *
     * @throws IOException If an I/O error occurs.
     */
    public boolean createFile(File outputFile, InputStream src) throws IOException {
        // Returns the result of MainPlugin.writeFile. generate ignores this value.
        return MainPlugin.writeFile(outputFile, src);
    }

    /**
     * Getter for the custom app info.
     *
     * @return Returns the customAppInfo.
     */
    public CustomAppInfo getCustomAppInfo() {
        return customAppInfo;
    }

    /**
     * Setter for the custom app info.
     *
     * @param customAppInfo The customAppInfo to set.
     */
    public void setCustomAppInfo(CustomAppInfo customAppInfo) {
        this.customAppInfo = customAppInfo;
    }

    /**
     * Getter for the path to the temporary response file.
     *
     * @return Returns the tmpRspFilePath.
     */
    public String getTmpRspFilePath() {
        return tmpRspFilePath;
    }

    /**
     * Setter for the path to the temporary response file.
     *
     * @param _tmpRspFilePath The tmpRspFilePath to set.
     */
    public void setTmpRspFilePath(String _tmpRspFilePath) {
        this.tmpRspFilePath = _tmpRspFilePath;
    }

}
