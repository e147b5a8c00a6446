package com.ibm.jsdt.eclipse.main.responsefile;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 
 * @see com.ibm.jsdt.eclipse.main.responsefile.IDataLoader
 * 
 */
public class IsmpDataLoader implements IDataLoader {
    private static final String copyright = "(C) Copyright Sample Vendor 2007, 2008.";
    
    /** The full file name of the response file being loaded */
    private String responseFilePath;
    /** A list of configured keys */
    private List<String> configuredKeys;
    /** The actual list of keys */
    private List<IsmpKey> keyList;

    /**
     * Constructor
     * @param rspFilePath
     * @param configuredKeys
     */
    public IsmpDataLoader( String rspFilePath, List<String> configuredKeys ) {
        setResponseFilePath( rspFilePath );
        setConfiguredKeys( configuredKeys );
    }

    /* (non-Javadoc)
     * @see com.ibm.jsdt.eclipse.main.responsefile.IDataLoader#isEmpty()
     */
    public boolean isEmpty() {
        return getViewableData().isEmpty();
    }

    /* (non-Javadoc)
     * @see com.ibm.jsdt.eclipse.main.responsefile.IDataLoader#getViewableData()
     */
    public List<IsmpKey> getViewableData() {
        // Parsing happens only once. keyList is set before reading, so after a failure the partial
        // list is cached and the file is not read again.
        if ( keyList == null ) {
            keyList = new ArrayList<IsmpKey>();
            BufferedReader bufferedReader = null;
            try {

                // open the response file and parse it line by line
                String line = null;
                bufferedReader = new BufferedReader( new FileReader( getResponseFilePath() ) );

                while ( (line = bufferedReader.readLine()) != null ) {

                    // strip unnecessary whitespace
                    line = line.trim();

                    // skip empty lines and comments
                    if ( line.length() > 0 && !line.startsWith( "#" ) ) {

                        int index = line.indexOf( "=" );
                        String value = "";
                        String key = "";

                        // process the key
                        if ( index != -1 ) {
                            key = line.substring( 0, index ).trim();
                            // The value is set only when at least one character follows "=". "a="
                            // gives "", and "a= x" gives " x" with its leading space. The line was
                            // trimmed, so trailing spaces are already gone.
                            if ( line.length() >= index + 2 ) {
                                // key was assigned a value, keep it as is
                                // (including any quotes)
                                value = line.substring( index + 1 );
                            }

                            // Duplicate keys stay as separate entries, in file order.
                            keyList.add( new IsmpKey( key, value, new File( getResponseFilePath() ).getName() ) );

                        }
                    }
                }

                // Filtering runs only when the whole file was read. After an exception the partial
                // list is returned unfiltered.
                keyList = filterInputData( keyList );

            } catch ( Exception ex ) {
                // The failure is logged and swallowed, so callers get whatever was parsed.
                ResponseFileUtils.logErrorMessageFromKey( "rspview_failed_to_parse_response_file",
                        new String[] { new File( getResponseFilePath() ).getName(),
                                ResponseFileUtils.getResourceString( "rspview_ismp_rsp_type" ) } );
                ResponseFileUtils.logException( ex );
            } finally {
                if ( bufferedReader != null ) {
                    try {
                        bufferedReader.close();
                    } catch ( IOException e ) {
                        // nothing more can be done if closing fails
                    }
                }
            }

        }

        return keyList;
    }

    /**
     * filterInputData
     * 
     * @param tmpIsmpKeyList -
     * @return List - list of filtered keys
     */
    private List<IsmpKey> filterInputData( List<IsmpKey> tmpIsmpKeyList ) {

        // get a list of all of the configured keys
        List<String> configuredKeys = getConfiguredKeys();
        List<IsmpKey> filteredInputData = new ArrayList<IsmpKey>();

        // filter out any configured keys
        if ( !configuredKeys.isEmpty() ) {

            // Keys whose qualified key is configured are collected first and removed afterwards.
            // removeAll uses IsmpKey.equals(), so every entry with an equal qualified key goes,
            // duplicates included.
            Iterator<IsmpKey> it = tmpIsmpKeyList.iterator();
            List<IsmpKey> selectedKeys = new ArrayList<IsmpKey>();
            while ( it.hasNext() ) {
                IsmpKey key = it.next();
                if ( configuredKeys.contains( key.getQualifiedKey() ) ) {
                    selectedKeys.add( key );
                }
            }
            // remove the selected items from the keyList
            tmpIsmpKeyList.removeAll( selectedKeys );
            // The same list instance is returned, modified in place.
            filteredInputData = tmpIsmpKeyList;
        } else {
            filteredInputData = tmpIsmpKeyList;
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
