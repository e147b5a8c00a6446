package com.ibm.lex.lap.system;

import java.util.Hashtable;

/**
 * System specific information of the licence acceptance process: the encoding that licence texts
 * of each locale are read with on this operating system.
 */
public abstract class LASystem {

    /**
     * Locale (a LocaleManager constant) to encoding name; built on first use by getEncodingTable.
     */
    Hashtable encodingTable;

    /**
     * This function returns a table with used encoding.
     */
    abstract Hashtable getEncodingTable();

    /**
     * The system information for the operating system named by os.name.
     */
    public static LASystem getSystem() {
        String os = System.getProperty("os.name", "").toLowerCase();
        if (os.startsWith("windows 95") || os.startsWith("windows 98") || os.startsWith("windows me")) {
            return new LASystemWin95();
        } else if (os.startsWith("windows")) {
            return new LASystemWinNt();
        } else if (os.startsWith("aix")) {
            return new LASystemAix();
        } else if (os.startsWith("os/2")) {
            return new LASystemOs2();
        } else if (os.startsWith("solaris")) {
            return new LASystemSolaris();
        } else if (os.startsWith("sunos")) {
            return new LASystemSunos();
        }
        return new LASystemDefault();
    }
}
