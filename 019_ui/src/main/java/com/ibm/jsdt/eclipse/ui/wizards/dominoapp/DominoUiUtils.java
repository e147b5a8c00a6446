package com.ibm.jsdt.eclipse.ui.wizards.dominoapp;

import com.ibm.jsdt.eclipse.dominoapp.DominoAppPlugin;
import com.ibm.jsdt.eclipse.dominoapp.utils.DominoUtils;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.ui.UiPlugin;
import com.ibm.jsdt.eclipse.ui.decorated.RemoteConnectRunnable;
import com.ibm.jsdt.fileaccess.JsdtFile;
import com.ibm.jsdt.fileaccess.LocalFileAccessor;
import com.ibm.tivoli.remoteaccess.ProgramOutput;

import java.io.File;

import org.eclipse.core.runtime.Platform;

/**
 * Helper class for common Domino operations on target machines.
 */
public class DominoUiUtils {

    private static final String copyright = "(C) Copyright IBM Corporation 2010."; //$NON-NLS-1$

    /**
     * Returns the owner of notes.ini in the given directory, taken from "ls -al" output split on
     * single spaces. For "-rw-r--r-- 1 notes notes 512 Jan 1 notes.ini" the third token, "notes",
     * is returned. Returns null when the last token does not contain notes.ini or when an
     * exception occurs; both cases are logged.
     */
    public static String getDominoUserFromLsCommand(RemoteConnectRunnable connector, String pathToNotesIniDir) {
        String user = null;
        String command = "ls -al notes.ini"; //$NON-NLS-1$
        try {
            // The command names notes.ini without a path, so the directory must be set first.
            connector.getRemoteAccess().setCurrentDirectory(pathToNotesIniDir);
            ProgramOutput output = connector.getRemoteAccess().run(command);
            String[] splitOutput = output.getStdout().split(" "); //$NON-NLS-1$
            if ((splitOutput != null) && (splitOutput.length >= 3) && (splitOutput[splitOutput.length - 1].indexOf("notes.ini") != -1)) { //$NON-NLS-1$
                user = splitOutput[2];
            }
            if (user == null) {
                MainPlugin.logErrorMessage(DominoAppPlugin.format("error_running_command", new Object[]{ //$NON-NLS-1$
                        command, output }), "com.ibm.jsdt.eclipse.dominoapp"); //$NON-NLS-1$
            }
        } catch (Exception e) {
            MainPlugin.logException(e, "com.ibm.jsdt.eclipse.dominoapp"); //$NON-NLS-1$
        }

        return user;
    }

    /**
     * Uploads the Domino jar and the config script to notesIniDir and runs the script through
     * QShell. Returns true only when the command reports success; any exception gives false.
     */
    public static boolean runDominoConfigScriptOnSystemI(RemoteConnectRunnable connector, String workingDir, String notesIniDir) {
        boolean retVal = false;
        DominoAppPlugin dominoPlugin = DominoAppPlugin.getDefault();
        File dominoJar = dominoPlugin.getFile("DJT_domino.jar"); //$NON-NLS-1$
        try {

            connector.getRemoteAccess().beginSession();
            connector.getRemoteAccess().setCurrentDirectory(notesIniDir);

            // Put the Domino jar and the config script to the target machine.
            connector.getRemoteAccess().putFile(dominoJar.getPath(), null);
            connector.getRemoteAccess().putFile(workingDir + DominoAppPlugin.SLASH + "dominoConfigScript", null); //$NON-NLS-1$
            // The path is quoted so that directories containing spaces still work. For
            // "/notes/data" the final command is QSYS/STRQSH
            // CMD('"/notes/data/dominoConfigScript"').
            String command = "\"" + notesIniDir + "/" + "dominoConfigScript" + "\""; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            command = "QSYS/STRQSH CMD('" + command + "')"; //$NON-NLS-1$ //$NON-NLS-2$

            if (DominoUtils.runRemoteAccessCommand(connector.getRemoteAccess(), command, notesIniDir).isSuccess()) {
                retVal = true;
            }
            // The directory is set again so the relative rm below targets the uploaded script,
            // whatever directory the command run left current.
            connector.getRemoteAccess().setCurrentDirectory(notesIniDir);
            connector.getRemoteAccess().rm("dominoConfigScript", false, true); //$NON-NLS-1$

        } catch (Exception e) {
            retVal = false;
            MainPlugin.logException(e, UiPlugin.getDefault().getPluginId());
        } finally {
            // The session is always ended, even after a failed upload or run.
            endSession(connector);
        }
        return retVal;
    }

    /**
     * Ends the connector's remote session, if it has one. Errors while ending it are logged only
     * in debug mode.
     */
    private static void endSession(RemoteConnectRunnable connector) {
        if (connector.getRemoteAccess() != null) {
            try {
                connector.getRemoteAccess().endSession();
            } catch (Exception e) {
                if (UiPlugin.getDefault().isDebugging()) {
                    MainPlugin.logException(e, UiPlugin.getDefault().getPluginId());
                }
            }
        }
    }

    /**
     * Runs a script on the indicated target machine 
     * @param connector - RemoteConnectRunnable representing the target machine
     * @param connectionType - indicates whether the test is local or remote to the Application Configuration Wizard
     * @param currentDirectory - directory on the target machine to use
     * @param localWorkingDir - tmp directory on local machine
     * @param scriptFile - name of the script file to run
     * @param connectedUser - userId used to connect to target machine if remote or the Application Configuration Wizard is local
     * @param targetMachineOS - I5/OS, Windows, or Linux
     * @param useDJTDominoJar - whether we want to copy to the remote machine Domino.jar just in case the system
     *                          does not have a copy of notesnsf.jar in the expected directory
     * @param runAsDominoUserOnLinux - If true and the remote target machine runs Linux and the connected user is
     * root, su as the domino user when running the script.
     * @return information about the command run
     */
    public static DominoUtils.RunCommandInformation runScript(RemoteConnectRunnable connector, DominoUtils.DominoConnectionTypes connectionType, 
            String currentDirectory, String localWorkingDir, String scriptFile, String connectedUser, 
            String targetMachineOS, boolean useDJTDominoJar, boolean runAsDominoUserOnLinux) {
        // Returned as constructed when an exception occurs, when the local chmod fails, or when no
        // user can be found for su.
        DominoUtils.RunCommandInformation commandInformation = new DominoUtils.RunCommandInformation();

        DominoAppPlugin dominoPlugin = DominoAppPlugin.getDefault();
        File dominoJar = null;
        // dominoJar stays null unless the jar was requested, and later steps check for null before
        // uploading, copying or deleting it.
        if (useDJTDominoJar) {
            dominoJar = dominoPlugin.getFile("DJT_domino.jar"); //$NON-NLS-1$
        }
        
        // Check for Remote configuration
        if (connectionType == DominoUtils.DominoConnectionTypes.REMOTE) {
            try {

                connector.getRemoteAccess().beginSession();
                connector.getRemoteAccess().setCurrentDirectory(currentDirectory);

                // Put the script to the target machine.
                connector.getRemoteAccess().putFile(localWorkingDir + DominoAppPlugin.SLASH + scriptFile, null);
                
                // If a dominoJar was specified put that as well
                if (dominoJar != null) {
                    connector.getRemoteAccess().putFile(dominoJar.getPath(), null);                    
                }
                
                // On Linux, make the script executable
                String suUserForLinuxIfRoot = null;
                // The OS values are compared exactly: "linux", "i5OS" and "win32". Any other value
                // is given a forward-slash path.
                if (targetMachineOS.equals("linux")){ //$NON-NLS-1$
                    connector.getRemoteAccess().chmod(scriptFile, "0755"); //$NON-NLS-1$
                    // The owner of notes.ini is used as the Domino user, and only when connected
                    // as root. If that owner cannot be found, the method returns before running
                    // the script.
                    if (runAsDominoUserOnLinux && connectedUser.equals("root")){ //$NON-NLS-1$
                        suUserForLinuxIfRoot = getDominoUserFromLsCommand(connector, currentDirectory);
                        if (suUserForLinuxIfRoot == null){
                            connector.getRemoteAccess().rm(scriptFile, false, true);
                            if (dominoJar != null) {
                                connector.getRemoteAccess().rm(dominoJar.getName(), false, true);
                            }
                            return commandInformation;
                        }
                    }
                }
                String command = null;
                if (targetMachineOS.equals("i5OS")) { //$NON-NLS-1$
                    command = "\"" + currentDirectory + "/" + scriptFile + "\""; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                    command = "QSYS/STRQSH CMD('" + command + "')"; //$NON-NLS-1$ //$NON-NLS-2$
                } else {
                    // Only "win32" uses a backslash separator; the quotes around the path keep
                    // spaces inside one argument.
                    command = "\"" + currentDirectory + (targetMachineOS.equals("win32") ? "\\" : "/") + scriptFile + "\""; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
                    if (suUserForLinuxIfRoot != null){
                        // For example, su "notes" -c "/local/notesdata/run.sh" runs the script as
                        // the user that owns notes.ini.
                        command = "su \"" + suUserForLinuxIfRoot + "\"" + " -c " + command; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                    }
                }

                commandInformation = DominoUtils.runRemoteAccessCommand(connector.getRemoteAccess(), command, currentDirectory);

                // Remove the file from the target system
                connector.getRemoteAccess().rm(scriptFile, false, true);
                if (dominoJar != null) {
                    connector.getRemoteAccess().rm(dominoJar.getName(), false, true);
                }
            } catch (Exception e) {
                MainPlugin.logException(e, UiPlugin.getDefault().getPluginId());
            } finally {
                endSession(connector);
            }
        } else {

            // Run the local version
            JsdtFile dominoJarLocal = null;
            if (useDJTDominoJar && (dominoJar != null)) {
                dominoJarLocal = new JsdtFile(dominoJar.getName(), dominoJar.getParent(), false);
            }
            LocalFileAccessor accessor = new LocalFileAccessor();
            try {

                if (dominoJarLocal != null ) {                    
                    accessor.copyFile( dominoJarLocal, new File(currentDirectory) );                    
                }
                String command = "\"" + currentDirectory + DominoAppPlugin.SLASH + scriptFile + "\""; //$NON-NLS-1$ //$NON-NLS-2$

                // On Windows the chmod is never attempted. Elsewhere the script runs only if chmod
                // succeeds, and otherwise the default information is returned.
                if (Platform.getOS().equals("win32") || (DominoUtils.runLocalCommand("chmod 0755 " + scriptFile, currentDirectory).isSuccess())) { //$NON-NLS-1$ //$NON-NLS-2$
                    commandInformation = DominoUtils.runLocalDominoCommand(command, currentDirectory, connector.getRemoteAccess(), connectedUser);
                }
                // The script and the copied jar are deleted whether or not the run succeeded.
                new File(currentDirectory + DominoAppPlugin.SLASH + scriptFile).delete();
                if (dominoJar != null) {
                    new File(currentDirectory + DominoAppPlugin.SLASH + dominoJar.getName()).delete();
                }
            } catch (Exception e) {
                MainPlugin.logException(e, UiPlugin.getDefault().getPluginId());
            }

        }
        return commandInformation;
    }

}
