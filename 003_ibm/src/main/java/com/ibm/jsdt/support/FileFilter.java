package com.ibm.jsdt.support;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Generic filter that accepts files specified by file.suffix type.
 *
 */
public class FileFilter implements FilenameFilter
{
    private static final String copyright0 = "Licensed Materials - Property of IBM";
    private static final String copyright1 = "5724-J10";
    private static final String copyright2 = "(C) Copyright IBM Corp. 2007 All Rights Reserved.";
    private static final String copyright3 = "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    /**
     *  Name of the suffix of the file extension to filter on.
     */
    private String ivFileDotSuffix = null;

    /**
     * Constructor for the FileFilter class.
     *
     * @param dotSuffix - string representing the file suffix to filter upon
     * e.g. ".zip"
     */
    public FileFilter( String dotSuffix )
    {
        super();
        // The suffix is not checked here. A null suffix makes every later accept call throw
        // NullPointerException.
        ivFileDotSuffix = dotSuffix;
    }


    public boolean accept( File dir, String name )
    {
        boolean acceptEntry = false;

        // This is a plain, case-sensitive suffix test, and dir is ignored. ".zip" accepts "a.zip"
        // but not "A.ZIP". A suffix given without its dot, such as "zip", would also accept
        // "azip".
        if ( name.endsWith( ivFileDotSuffix ) )
        {
            acceptEntry = true;
        }
        return acceptEntry;
    }
}
