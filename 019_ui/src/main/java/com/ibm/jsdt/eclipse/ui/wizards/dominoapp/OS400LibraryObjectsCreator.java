/*
 * Packages selected IBM i library objects into save files in the remote temp directory, one per
 * object, and maps each save file's name to an OS400LibraryObject that describes it. create opens
 * a remote session and makes one scratch save file with a random name in QGPL. For each selected
 * file it then saves the object or library into that scratch file and copies the scratch file
 * through QShell into the temp directory. getLibrary derives the library from the object's
 * /QSYS.LIB path, for both the save command and the destination library. The scratch file is
 * deleted in a finally block, and any failure logs an error and makes create return null.
 */
package com.ibm.jsdt.eclipse.ui.wizards.dominoapp;

import com.ibm.jsdt.eclipse.dominoapp.OS400LibraryObject;
import com.ibm.jsdt.eclipse.ui.UiPlugin;
import com.ibm.jsdt.eclipse.ui.decorated.RemoteConnectRunnable;
import com.ibm.jsdt.fileaccess.JsdtFile;
import com.ibm.tivoli.remoteaccess.RemoteAccessAuthException;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class OS400LibraryObjectsCreator {

    private static final String copyright = "(C) Copyright IBM Corporation 2007."; //$NON-NLS-1$

    private static final String FS           = "/"; //$NON-NLS-1$
    private static final String DOT          = "."; //$NON-NLS-1$
    private static final String SPACE          = " "; //$NON-NLS-1$

    private static final String SAVF_EXTENTION = ".SAVF"; //$NON-NLS-1$
    private static final String FILE_EXTENTION = ".FILE"; //$NON-NLS-1$
    private static final String LIB_EXTENTION = ".LIB"; //$NON-NLS-1$
    /**
     * QGPL holds the scratch save file: this bare name goes into CL commands as QGPL/name, while
     * the .LIB forms below build the IFS path of the same file.
     */
    private static final String WORKING_I5_LIB = "QGPL";
    private static final String WORKING_I5_LIB_WITH_EXTENTION = "QGPL.LIB"; //$NON-NLS-1$
    private static final String QSYS_LIB_WITH_EXTENTION = "QSYS.LIB"; //$NON-NLS-1$
    
    /**
     * Supplies the remote access used for every existence check, command run and temp directory
     * lookup in create.
     */
    private RemoteConnectRunnable connector;
    /**
     * Each entry is expected to have a file name containing a dot and a path containing
     * /QSYS.LIB/, because create and getLibrary split on both.
     */
    private List<JsdtFile> selectedFileList;

    /**
     * Creates an object to create {@link OS400LibraryObject}'s
     */
    public OS400LibraryObjectsCreator(RemoteConnectRunnable connector, List<JsdtFile> selectedFileList) {
        setConnector(connector);
        setSelectedFileList(selectedFileList);
    }

    /**
     * Creates a Map containing the name of the copied SAVF file and the {@link OS400LibraryObject} that describes the object
     * 
     * @return the Map, or null if errors were encountered.
     */
    public Map<String, OS400LibraryObject> create() {
        // An empty map means nothing was selected; null is the only failure signal returned to
        // callers.
        Map<String,OS400LibraryObject> retVal = new HashMap<String,OS400LibraryObject>();
        boolean bContinue = true;
        int randint = 0;
        String tempSavfName = null;
        String i5SavfInIFS = null;
        boolean savfFileCreated = false;

        try {
            // The session is started before any remote check or command is issued.
            connector.getRemoteAccess().beginSession();

            
            // make a savf in qgpl
            crtSavf: {
                // Try up to 10 random names
                for (int attempt = 0; attempt < 10; attempt++) { 
                    Random random = new Random();
                    // Gives a value from 0 to 999998, so a draw of 4217 yields SAVF4217 and the
                    // IFS path /QSYS.LIB/QGPL.LIB/SAVF4217.FILE.
                    randint = Math.abs(random.nextInt()) % 999999;
                    tempSavfName = "SAVF" + randint; //$NON-NLS-1$
                    i5SavfInIFS = FS+QSYS_LIB_WITH_EXTENTION+FS+WORKING_I5_LIB_WITH_EXTENTION+FS+tempSavfName+FILE_EXTENTION;
                    // Only a name with no existing file is used, so an unrelated save file in QGPL
                    // is never cleared or deleted.
                    if (!connector.getRemoteAccess().exists(i5SavfInIFS)) {
                        String crtSavfCommand = "CRTSAVF FILE(" + WORKING_I5_LIB + FS + tempSavfName + ")"; //$NON-NLS-1$ //$NON-NLS-2$
                        // A failed CRTSAVF still lets the loop try another name, and a later success
                        // resets the flag and the null result it sets.
                        if( connector.getRemoteAccess().run(crtSavfCommand).getReturnCode() != 0){
                            UiPlugin.logAndOpenError(null,
                                    UiPlugin.format(
                                            UiPlugin.getResourceString("dominoapp_error_creating_i5_savf_file"), //$NON-NLS-1$
                                            new String[] {"QGPL"+FS+tempSavfName}),null);
                            bContinue = false;
                            retVal = null;
                            continue;
                        }
                        savfFileCreated = true;
                        bContinue = true;
                        retVal = new HashMap<String,OS400LibraryObject>();
                        break crtSavf; // The save file exists now, leave the retry loop
                        
                    }
                }
                if (!savfFileCreated) { // No save file could be created within 10 attempts
                    UiPlugin.logAndOpenError(null,
                          UiPlugin.getResourceString("dominoapp_error_attempting_vacant_i5_savf_file"), //$NON-NLS-1$
                            null);
                    bContinue = false;
                    retVal = null;
                }
            }
            
            // Skipped when no scratch save file exists, leaving retVal null.
            if (bContinue) {
                // Iterate through the selectedfileList make a OS400LibraryObject
                // for each object and add it to the Map
                for (JsdtFile selectedFile : selectedFileList) {
                    // The selected file is stored first as the file to copy and is replaced by the
                    // copied save file only once the copy succeeds.
                    OS400LibraryObject libraryObject = new OS400LibraryObject();
                    libraryObject.setSavfFileToCopy(selectedFile);
                    libraryObject.setSourcePathName(selectedFile.getPathName());
                    libraryObject.setDestinationLibrary(getLibrary(selectedFile));
                    // Save the object to the save file in QGPL
                    String objName = selectedFile.getFileName().substring(0,selectedFile.getFileName().indexOf(DOT));
                    String objType = selectedFile.getFileName().substring(selectedFile.getFileName().indexOf(DOT)+1,selectedFile.getFileName().length());
                    String objLib = getLibrary(selectedFile).substring(0,getLibrary(selectedFile).indexOf(DOT));
                    String savCmd = null;
                    // A .LIB entry is a whole library, so SAVLIB saves it by its own name. Every
                    // other entry is saved as a single object from its containing library.
                    if (selectedFile.getFileName().endsWith(LIB_EXTENTION)) {
                        // CLEAR(*ALL) empties the one shared scratch file before each save, so
                        // each object's save must be copied out below before the next iteration
                        // overwrites it.
                        savCmd = "SAVLIB LIB(" + objName + ")" + SPACE + //$NON-NLS-1$ //$NON-NLS-2$
                        "DEV(*SAVF)" + SPACE + //$NON-NLS-1$
                        "SAVF(" + WORKING_I5_LIB + FS + tempSavfName + ")" + SPACE + //$NON-NLS-1$ //$NON-NLS-2$
                        "CLEAR(*ALL)"; //$NON-NLS-1$
                        
                    } else {
                        savCmd = "SAVOBJ OBJ(" + objName + ")" + SPACE + //$NON-NLS-1$ //$NON-NLS-2$
                        "LIB(" + objLib + ")" + SPACE + //$NON-NLS-1$ //$NON-NLS-2$
                        "DEV(*SAVF)" + SPACE + //$NON-NLS-1$
                        "OBJTYPE(*" + objType + ")" + SPACE + //$NON-NLS-1$ //$NON-NLS-2$
                        "SAVF(" + WORKING_I5_LIB + FS + tempSavfName + ")" + SPACE + //$NON-NLS-1$ //$NON-NLS-2$
                        "CLEAR(*ALL)"; //$NON-NLS-1$
                    }
                    // After a failure retVal is null and bContinue stays false, so no later file
                    // reaches the copy step or the map.
                    if( connector.getRemoteAccess().run(savCmd).getReturnCode() != 0){
                        UiPlugin.logAndOpenError(null,
                                UiPlugin.format(
                                        UiPlugin.getResourceString("dominoapp_error_running_command_remotely"), //$NON-NLS-1$
                                        new String[] {savCmd}),null);
                        bContinue = false;
                        retVal = null;
                    }
                    
                    if (!bContinue)
                        continue;

                    String cpCmd = null;
                    String savfFileName = selectedFile.getFileName()+SAVF_EXTENTION;
                    // The temp directory is looked up again for each file, and a null result stops
                    // that file and makes the whole result null.
                    String remoteTmpDir = connector.getRemoteAccess().getTempDir();
                    if (remoteTmpDir == null){
                        UiPlugin.logAndOpenError(null,
                              UiPlugin.getResourceString("dominoapp_error_getting_remote_temp_directory"), //$NON-NLS-1$
                                null);
                        bContinue = false;
                        retVal = null;
                        continue;
                    }
                    String dstFile = remoteTmpDir+FS+savfFileName;
                    // Runs the copy through QShell, e.g. STRQSH CMD('cp
                    // /QSYS.LIB/QGPL.LIB/SAVF4217.FILE /tmpdir/MYPGM.PGM.SAVF').
                    cpCmd = "STRQSH CMD('cp " + i5SavfInIFS + SPACE + dstFile + "')"; //$NON-NLS-1$ //$NON-NLS-2$
                    if( connector.getRemoteAccess().run(cpCmd).getReturnCode() != 0){
                        UiPlugin.logAndOpenError(null,
                              UiPlugin.format(UiPlugin.getResourceString("dominoapp_error_copying_file"), new String[]{i5SavfInIFS,dstFile}), //$NON-NLS-1$
                                null);
                        bContinue = false;
                        retVal = null;
                    } 
                    if (!bContinue)
                    continue;         
                    JsdtFile fileToCopy = new JsdtFile(savfFileName, remoteTmpDir, false);
                    libraryObject.setSavfFileToCopy(fileToCopy);
                    // Keyed by file name plus .SAVF, so two selected objects with the same name in
                    // different libraries share one key, and the later one replaces the earlier.
                    retVal.put(savfFileName, libraryObject);
                }
            }
        } catch (RemoteAccessAuthException e) {
            UiPlugin.logAndOpenError(null,
                    UiPlugin.format(
                            UiPlugin.getResourceString("dominoapp_error_collecting_i5_native_objects"), //$NON-NLS-1$
                            new String[] {e.getMessage()}),null);
            retVal = null;
        } catch (IOException e) {
            UiPlugin.logAndOpenError(null,
                    UiPlugin.format(
                            UiPlugin.getResourceString("dominoapp_error_collecting_i5_native_objects"), //$NON-NLS-1$
                            new String[] {e.getMessage()}),null);
            retVal = null;
        } finally {
            // Delete our working savf from the QGPL lib
            try{
                // Runs on success and failure alike. The flag and exists check keep DLTF from running
                // when no save file was created by this code.
                if (savfFileCreated && connector.getRemoteAccess().exists(i5SavfInIFS)) {
                    String dltSavfCmd = "DLTF " + WORKING_I5_LIB + FS + tempSavfName; //$NON-NLS-1$
                    if( connector.getRemoteAccess().run(dltSavfCmd).getReturnCode() != 0){
                        UiPlugin.logAndOpenError(null,
                                UiPlugin.format(
                                        UiPlugin.getResourceString("dominoapp_error_running_command_remotely"), //$NON-NLS-1$
                                        new String[] {dltSavfCmd}),null);
                    }
                }
            } catch (IOException e) {
                // A failure to delete is only reported and does not change what create returns.
                UiPlugin.logAndOpenError(null,
                        UiPlugin.format(
                                UiPlugin.getResourceString("dominoapp_error_running_command_remotely"), //$NON-NLS-1$
                                new String[] {"DLTF " + WORKING_I5_LIB + FS + tempSavfName}),null); //$NON-NLS-1$
            }
        }
            
        // Returns the filled map on success, or null if any step failed, even when earlier files
        // were copied.
        return retVal;
    }

    /**
     * Takes the path segment after /QSYS.LIB/ up to the next slash, defaulting to QIBMBISV. The
     * library name is cut to at most 10 characters and the result always ends in a .LIB suffix.
     * For /QSYS.LIB/MYLIB.LIB/MYPGM.PGM this returns MYLIB.LIB. For a library entry such as
     * /QSYS.LIB/MYLIB.LIB, the segment has no further slash and is taken whole.
     */
    private String getLibrary(JsdtFile selectedFile) {
        String path = selectedFile.getPathName();
        String retVal = "QIBMBISV"; // Default destination library
        String[] split = path.split(FS+QSYS_LIB_WITH_EXTENTION+FS);
        // Index 1 is the text after the first /QSYS.LIB/ separator, since a path beginning with it
        // splits into an empty first element.
        if (split[1] != null){
            if (split[1].indexOf(FS) == -1)
                retVal = split[1];
            else
                retVal = split[1].substring(0,split[1].indexOf(FS));
        }
        // The suffix test ignores case and needs at least one character before .LIB. A name longer
        // than 14 keeps its first 10 characters and its own suffix, so ABCDEFGHIJKL.LIB becomes
        // ABCDEFGHIJ.LIB.
        if ((retVal.length() > LIB_EXTENTION.length()) && (retVal.substring(retVal.length()-LIB_EXTENTION.length(),retVal.length()).equalsIgnoreCase(LIB_EXTENTION))) {
            if (retVal.length() > 14)
                retVal = retVal.substring(0,10)+retVal.substring(retVal.length()-LIB_EXTENTION.length(),retVal.length());
        } else {
            // A name without the suffix is cut to 10 characters and gets .LIB appended, so
            // LONGLIBRARYNAME becomes LONGLIBRAR.LIB.
            if (retVal.length() > 10)
                retVal = retVal.substring(0,10);
            retVal = retVal+LIB_EXTENTION;
        }
        
        return retVal;
    }

    private void setConnector(RemoteConnectRunnable connector) {
        this.connector = connector;
    }

    private void setSelectedFileList(List<JsdtFile> selectedFileList) {
        this.selectedFileList = selectedFileList;
    }

}
