/*
 * Reads a bracket-sectioned response file into IssSection objects that hold IssKey entries, and
 * returns them for display. Parsing happens on the first call to getViewableData or isEmpty, and
 * the result is cached in sectionList and returned unchanged afterwards. After a successful parse,
 * keys whose qualified key is in the configured list are removed from their sections, and sections
 * left with no keys are dropped. A read or parse exception is logged, and whatever sections were
 * built up to that point are cached as they are.
 */
package com.ibm.jsdt.eclipse.main.responsefile;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * 
 * @see com.ibm.jsdt.eclipse.main.responsefile.IDataLoader
 * 
 */
public class IssDataLoader implements IDataLoader {
    private static final String copyright = "(C) Copyright Sample Vendor 2007, 2008.";
    
    /** The full file name of the response file being loaded */
    private String responseFilePath;
    /** A list of configured keys */
    private List<String> configuredKeys;
    /** The list of sections */
    private List<IssSection> sectionList;

    /**
     * Constructor
     * @param rspFilePath
     * @param configuredKeys
     */
    public IssDataLoader( String rspFilePath, List<String> configuredKeys ) {
        setResponseFilePath( rspFilePath );
        setConfiguredKeys( configuredKeys );
    }

    /* (non-Javadoc)
     * @see com.ibm.jsdt.eclipse.main.responsefile.IDataLoader#isEmpty()
     */
    public boolean isEmpty() {
        // This triggers the full parse on its first call.
        return getViewableData().isEmpty();
    }

    /* (non-Javadoc)
     * @see com.ibm.jsdt.eclipse.main.responsefile.IDataLoader#getViewableData()
     */
    public List<IssSection> getViewableData() {
        // Parsing runs once, because the list is non-null from the next line onward, even if
        // parsing fails.
        if ( sectionList == null ) {
            // The list is created before reading, so a failure partway returns and caches the
            // sections parsed so far, or an empty list; later calls do not retry.
            sectionList = new ArrayList<IssSection>();
            BufferedReader bufferedReader = null;
            try {

                // open the response file and parse it line by line
                String line = null;
                // Tracks the section that following key lines belong to. A key line before any
                // header reaches addKey with a null section, which throws, so control goes to the
                // catch block: reading stops and filtering is skipped.
                IssSection section = null;
                bufferedReader = new BufferedReader( new FileReader( getResponseFilePath() ) );

                while ( (line = bufferedReader.readLine()) != null ) {

                    // strip unnecessary whitespace
                    line = line.trim();

                    // process the line
                    if ( line.length() > 0 ) {
                        if ( line.startsWith( "[" ) && line.endsWith( "]" ) ) {
                            // The name runs up to the first "]", so "[Setup]" gives "Setup" and
                            // "[a]b]" gives "a".
                            line = line.substring( 1, line.indexOf( "]" ) );
                            section = new IssSection( line );
                            sectionList.add( section );
                        } else {
                            // Every non-blank line that is not a header and contains "=" becomes a
                            // key, split at the first "="; lines without "=" are ignored, and no
                            // comment syntax is skipped.
                            int index = line.indexOf( "=" );
                            String value = "";
                            String key = "";

                            if ( index != -1 ) {
                                key = line.substring( 0, index ).trim();
                                // A value needs at least one character after "="; "Dir=" (length
                                // 4, index 3) gives "", and "Dir= x" keeps " x" untrimmed.
                                if ( line.length() >= index + 2 ) {
                                    // key was assigned a value, keep it as is
                                    // (including any quotes)
                                    value = line.substring( index + 1 );
                                }

                                // Only the file's base name is stored, and it forms the first part
                                // of each key's qualified key.
                                section.addKey( new IssKey( section, key, value, new File( getResponseFilePath() )
                                        .getName() ) );

                            }

                        }
                    }
                }

                // Filtering runs only after the whole file has been read without an exception.
                sectionList = filterInputData( sectionList );
            } catch ( Exception ex ) {
                ResponseFileUtils.logErrorMessageFromKey( "rspview_failed_to_parse_response_file",
                        new String[] { new File( getResponseFilePath() ).getName(),
                                ResponseFileUtils.getResourceString( "rspview_iss_rsp_type" ) } );
                ResponseFileUtils.logException( ex );
            } finally {
                if ( bufferedReader != null ) {
                    try {
                        bufferedReader.close();
                    } catch ( IOException e ) {
                        // A failure to close is logged but is not rethrown.
                        ResponseFileUtils.logException( e );
                    }
                }
            }
        }

        return sectionList;
    }

    /**
     * filterInputData
     * 
     * @param tmpSectionList -
     * @return List - list of filtered sections
     */
    private List<IssSection> filterInputData( List<IssSection> tmpSectionList ) {

        // get a list of all of the configured keys
        List<String> configuredKeys = getConfiguredKeys();
        List<IssSection> filteredInputData = new ArrayList<IssSection>();

        // filter out any configured keys
        if ( !configuredKeys.isEmpty() ) {
            // Filtering changes the parsed sections in place by removing keys from each section's
            // own list.
            Iterator<IssSection> it = tmpSectionList.iterator();
            while ( it.hasNext() ) {
                IssSection section = it.next();
                Iterator<IssKey> kit = section.getKeys().iterator();
                Set<IssKey> selectedKeys = new HashSet<IssKey>();
                while ( kit.hasNext() ) {
                    IssKey key = kit.next();
                    // Matching is an exact string comparison against IssKey.getQualifiedKey, for
                    // example "setup.iss|Setup|Dir".
                    if ( configuredKeys.contains( key.getQualifiedKey() ) ) {
                        selectedKeys.add( key );
                    }
                }
                // remove the configured keys from the section
                section.getKeys().removeAll( selectedKeys );
                // A section is dropped only when the filter has emptied it; with no configured
                // keys, header-only sections stay in the list.
                if ( !section.getKeys().isEmpty() ) {
                    filteredInputData.add( section );
                }
            }
        } else {
            // With no configured keys, the same list instance is returned unchanged.
            filteredInputData = tmpSectionList;
        }

        return filteredInputData;

    }

    /**
     * getResponseFilePath
     * 
     * @return String - filename
     */
    private String getResponseFilePath() {
        return responseFilePath;
    }

    /**
     * setResponseFilePath
     * 
     * @param responseFilePath -
     */
    private void setResponseFilePath( String responseFilePath ) {
        this.responseFilePath = responseFilePath;
    }

    /**
     * getConfiguredKeys
     * 
     * @return List - list of configured keys
     */
    private List<String> getConfiguredKeys() {
        return configuredKeys;
    }

    /**
     * setConfiguredKeys
     * 
     * @param configuredKeys -
     */
    private void setConfiguredKeys( List<String> configuredKeys ) {
        this.configuredKeys = configuredKeys;
    }

}
