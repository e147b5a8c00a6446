package com.ibm.jsdt.eclipse.dominoapp;

import java.io.File;
import java.util.Enumeration;

/**
 * A convenience class that provides methods for reading in and processing specified keys in a Domino server
 * notes.ini file in a format accessible by JSDT classes and plugins.
 */
public class DominoServerNotesIniProcessor extends DominoConfigFileCommonProcessor {
    // The IBM copyright
    private static final String copyright = "(C) Copyright IBM Corporation 2007, 2010.";

    // The relevant keys in a Domino server Notes install notes.ini file
    private final String NOTES_PROGRAM = "NotesProgram";
    private final String NOTES_DATA_DIR = "Directory";
    private final String NOTES_SERVER_NAME = "ServerName";
    private final String KIT_TYPE = "KitType";
    /**
     * WORKSTATION_KIT_TYPE and SERVER_KIT_TYPE are the KitType values tested by isNotesWorkstation
     * and isDominoServer.
     */
    private final String WORKSTATION_KIT_TYPE = "1";
    private final String SERVER_KIT_TYPE = "2";
    private final String FIRST_SERVER_IN_DOMAIN = "FirstServerInDomain";
    private final String FIRST_SERVER_IN_DOMAIN_VALUE = "1";
    private final String DOMAIN = "Domain";
    private final String ADMIN = "Admin";
    private final String SERVER_KEY_FILE_NAME_OWNER = "ServerKeyFileName_Owner";


    /**
 * Provides access to the notes.ini configuration
 * settings in the specified directory.
 * @param dataDir The Domino data directory containing the notes.ini file.
 */
    public DominoServerNotesIniProcessor(String dataDir) {
        // The path is the data directory followed by DominoAppPlugin.SLASH and "notes.ini", so
        // dataDir is expected without a trailing separator.
        super( new File(dataDir + DominoAppPlugin.SLASH + "notes.ini") );
    }

    /**
 * Provides access to the configuration settings in the
 * specified notes.ini File
 * @param iniFile The notes.ini File
 */
    public DominoServerNotesIniProcessor(File iniFile) {
        super(iniFile);
    }

    /**
 * Returns the Domino NotesProgram dir for
 * the Domino server
 * being configured.
 * NOTE: The notes.ini file for this
 * install must be loaded for this
 * method to succeed.
 * @return The Domino NotesProgram directory
 */
    public String getNotesProgramDir() {
        return getValue(NOTES_PROGRAM);
    }

    /**
 * Returns the Domino server Directory for
 * the Domino server
 * being configured.
 * NOTE: The notes.ini file for this install must be
 * loaded for this method to succeed.
 * @return The Domino server Directory
 */
    public String getNotesDataDir() {
        return getValue(NOTES_DATA_DIR);
    }

    /**
 * Returns the Domino server name, qualified with the
 * full Canonical domain path. The format of the return
 * value of this method is MYSERVERNAME/my domain,
 * if that is in fact the name of the Domino server
 * being configured.
 * NOTE: The notes.ini file for this
 * install must be loaded for this
 * method to succeed.
 * @return The fully-qualified Domino server name.
 */
    public String getQualifiedDominoServerName() {
        return getValue(NOTES_SERVER_NAME);
    }


    /**
 * Returns the Domino server name, NOT qualified with the
 * full Canonical domain path. The format of the return
 * value of this method is MYSERVERNAME.
 * NOTE: The notes.ini file for this
 * install must be loaded for this
 * method to succeed.
 * @return The unqualified Domino server name.
 */
    public String getUnqualifiedDominoServerName() {
        String fullDominoServerName = getValue(NOTES_SERVER_NAME);
        String DominoServerName = null;
        // ServerName must have a value, because the result is dereferenced here with no null
        // check.
        int slashIndex = fullDominoServerName.indexOf("/");
        // A name without a domain path is already unqualified
        DominoServerName = slashIndex < 0 ? fullDominoServerName : fullDominoServerName.substring(0, slashIndex);
        return DominoServerName;
    }


    /**
 * Indicates whether the given notes.ini key exists for this
 * notes.ini file.
 * @param key The notes.ini key to look for
 * @return true if the given key exists, false if it does not.
 */
    public boolean doesNotesIniKeyExist(String key) {
        return doesKeyExist(key);
    }

    
    /**
 * Get the keys from the currently-loaded notes.ini file.
 * @return An Enumeration of the notes.ini file keys, or null if no file is loaded
 */
    public Enumeration getNotesIniKeys() {
        // Callers get null rather than an empty enumeration when no file is loaded, so they must
        // check for null.
        Enumeration keys = null;
        if (isFileLoaded()) keys = getLoadedFile().keys();
        return keys;
    }

    /**
 * Indicates if the active machine is configured as a Domino server, based on
 * the contents of the notes.ini
 * @return True if it is a Domino server, false if it is a Domino Notes Workstation
 */
    public boolean isDominoServer() {
        // KitType must have a value because equals is called on it. The match is exact, so any
        // value other than "2" returns false.
        return (getValue(KIT_TYPE).equals(SERVER_KIT_TYPE));
    }

    /**
 * Indicates if the active machine is configured as a Notes Workstation, based on
 * the contents of the notes.ini
 * @return True if it is a Domino Notes Workstation, false if not
 */
    public boolean isNotesWorkstation() {
        // This is not the negation of isDominoServer: a KitType that is neither "1" nor "2" makes
        // both methods return false.
        return (getValue(KIT_TYPE).equals(WORKSTATION_KIT_TYPE));
    }
    

    public String getDomain()
    {
      return getValue( DOMAIN );
    }

    
    public String getAdmin()
    {
      return getValue( ADMIN );
    }


    /**
 * Checks the notes.ini setting for FirstServerInDomain to see if this server
 * is the first server in its domain or not
 *
 * @return true if FirstServerInDomain = 1, false otherwise
 */
    public boolean isFirstServerInDomain() {
        boolean isFirstServer = false;
        String firstServerValue = getValue(FIRST_SERVER_IN_DOMAIN);
        // A missing FirstServerInDomain key counts as not the first server instead of throwing.
        if (firstServerValue != null) {
            isFirstServer = ( firstServerValue.equals( FIRST_SERVER_IN_DOMAIN_VALUE ) );
        }
        return isFirstServer;
    }


    /**
 * Returns the notes.ini setting for ServerKeyFileName_Owner, which
 * happens to be the same value as the Domain specified in the cert.id file
 *
 * @return The value of ServerKeyFileName_Owner
 */
    public String getServerKeyFileNameOwner() {
        return getValue(SERVER_KEY_FILE_NAME_OWNER);
    }

}
