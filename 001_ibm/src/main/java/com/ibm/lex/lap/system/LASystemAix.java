/*
 * Supplies this LASystem subclass with a table from locale to encoding name, built lazily by
 * getEncodingTable and cached in the encodingTable field it inherits. Each LocaleManager locale
 * put into the table maps to the same name, "UTF8".
 */
package com.ibm.lex.lap.system;

import com.ibm.lex.lap.lapimport.LocaleManager;

import java.util.Hashtable;

/**
 * This class provides system specific information
 */
public class LASystemAix extends LASystem {

    /**
     * This constant holds the copyright text.
     */
    private static final String copyright_notice =

            "Licensed Materials - Property of Examplesoft"
            + " (c) Copyright Examplesoft Inc. YEAR"
            + "     All Rights Reserved."
            + " US Government Users Restricted Rights"
            + " - Use, duplication or disclosure restricted by"
            + " GSA ADP Schedule Contract with Examplesoft Inc.";

    /**
     * LASystemAix constructor
     */
    LASystemAix() {
    }

    /**
     * This function returns a table with used encoding.
     */
    Hashtable getEncodingTable() {
        // The puts run only while the inherited field is still null, so the table is filled once
        // and later calls skip straight to the return.
        if (encodingTable == null) {
            encodingTable = new Hashtable();
            // A locale left out of this list has no entry, so Hashtable.get on it yields null.
            encodingTable.put(LocaleManager.CZECH, "UTF8");
            encodingTable.put(LocaleManager.ENGLISH, "UTF8");
            encodingTable.put(LocaleManager.GERMAN, "UTF8");
            encodingTable.put(LocaleManager.ITALIAN, "UTF8");
            encodingTable.put(LocaleManager.JAPANESE, "UTF8");
            encodingTable.put(LocaleManager.KOREAN, "UTF8");
            encodingTable.put(LocaleManager.FRENCH, "UTF8");
            encodingTable.put(LocaleManager.POLISH, "UTF8");
            encodingTable.put(LocaleManager.PORTUGUESE, "UTF8");
            encodingTable.put(LocaleManager.SPANISH, "UTF8");
            encodingTable.put(LocaleManager.SIMPLIFIED_CHINESE, "UTF8");
            encodingTable.put(LocaleManager.TRADITIONAL_CHINESE, "UTF8");
            encodingTable.put(LocaleManager.TURKISH, "UTF8");
        }
        // The cached table itself is returned, not a copy, so any change a caller makes shows in
        // every later call.
        return encodingTable;
    }

}
