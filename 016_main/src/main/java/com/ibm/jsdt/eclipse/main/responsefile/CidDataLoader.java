package com.ibm.jsdt.eclipse.main.responsefile;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

/**
 * 
 * @see com.ibm.jsdt.eclipse.main.responsefile.IDataLoader
 * 
 */
public class CidDataLoader implements IDataLoader {
    private static final String copyright = "(C) Copyright Sample Vendor 2007, 2008.";
    
    /** A map of CidKey objects */
    private LinkedHashMap<String, CidKey> cidKeyMap;
    /** A list of CidKey objects */
    private List<CidKey> cidKeyList;
    /** The full file name of the response file being loaded */
    private String responseFilePath;
    /** A list of configured keys */
    private List<String> configuredKeys;

    /**
     * configuredKeys must not be null, because filtering calls isEmpty() on it. An empty list
     * turns filtering off.
     */
    public CidDataLoader( String rspFilePath, List<String> _configuredKeys ) {
        setResponseFilePath( rspFilePath );
        setConfiguredKeys( _configuredKeys );
    }

    /* (non-Javadoc)
     * @see com.ibm.jsdt.eclipse.main.responsefile.IDataLoader#isEmpty()
     */
    public boolean isEmpty() {
        // The first call reads and parses the file. Later calls reuse the cached result.
        return getViewableData().isEmpty();
    }

    /* (non-Javadoc)
     * @see com.ibm.jsdt.eclipse.main.responsefile.IDataLoader#getViewableData()
     */
    public List<CidKey> getViewableData() {
        // Parsing happens only once. cidKeyList is set afterwards even when reading failed, so the
        // file is never read again by this instance.
        if ( cidKeyList == null ) {
            BufferedReader bufferedReader = null;
            try {

                // open the response file and parse it line by line
                String line = null;
                bufferedReader = new BufferedReader( new FileReader( getResponseFilePath() ) );

                while ( (line = bufferedReader.readLine()) != null ) {

                    // strip unnecessary whitespace
                    line = line.trim();

                    // skip empty lines and comments
                    if ( line.length() > 0 && !line.startsWith( "*" ) ) {

                        // The line is split at the first "=", so later "=" signs stay in the
                        // value. For example, "a=b=c" gives key "a" and value "b=c". Lines with no
                        // "=" are ignored.
                        int index = line.indexOf( "=" );
                        CidKey key;

                        // process the key
                        if ( index != -1 ) {
                            // a key with nothing after the "=" gets an empty value
                            String value = line.length() == index + 1 ? "" : line.substring( index + 1 ).trim();
                            // Repeated key names share one CidKey through the map. So "k=1" and
                            // "k=2" give one key with two leaves, while a repeated "k=1" adds no
                            // second leaf.
                            key = getCidKey( line.substring( 0, index ).trim() );
                            // add the value as a leaf of the key
                            key.addValueLeaf( new CidLeaf( value, key ) );
                        }
                    }
                }
            } catch ( Exception ex ) {
                // The failure is logged and swallowed. Keys parsed before the failure stay in the
                // map.
                ResponseFileUtils.logErrorMessageFromKey( "rspview_failed_to_parse_response_file",
                        new String[] { new File( getResponseFilePath() ).getName(),
                                ResponseFileUtils.getResourceString( "rspview_cid_rsp_type" ) } );
                ResponseFileUtils.logException( ex );
            } finally {
                if ( bufferedReader != null ) {
                    try {
                        bufferedReader.close();
                    } catch ( Exception closeEx ) {
                        // nothing more can be done if closing fails
                    }
                }
            }

            // This runs after a failure too, so a partly read file is still shown. The map's
            // insertion order keeps file order.
            this.cidKeyList = filterInputData( new ArrayList<CidKey>( getCidKeyMap().values() ) );
        }

        return cidKeyList;
    }

    /**
     * filterInputData
     * 
     * @param tmpCidKeyList -
     * @return List - listing of filtered CIDKeys
     */
    private List<CidKey> filterInputData( List<CidKey> tmpCidKeyList ) {

        // get a list of all of the configured keys
        List<String> configuredKeys = getConfiguredKeys();
        List<CidKey> filteredInputData = new ArrayList<CidKey>();

        // filter out any configured keys
        if ( !configuredKeys.isEmpty() ) {

            // A key is dropped when its qualified key is configured. Configured leaves are removed
            // from every key, kept or not. A kept key may be left with no leaves and is still
            // returned.
            Iterator<CidKey> kit = tmpCidKeyList.iterator();
            while ( kit.hasNext() ) {
                CidKey cidKey = kit.next();
                if ( !configuredKeys.contains( cidKey.getQualifiedKey() ) ) {
                    filteredInputData.add( cidKey );
                }
                Iterator<CidLeaf> it = cidKey.getValueLeaves().iterator();
                Set<CidLeaf> selectedLeaves = new HashSet<CidLeaf>();
                while ( it.hasNext() ) {
                    CidLeaf leaf = it.next();
                    if ( configuredKeys.contains( leaf.getQualifiedKey() ) ) {
                        selectedLeaves.add( leaf );
                    }
                }
                // remove the configured leaves from the key
                cidKey.getValueLeaves().removeAll( selectedLeaves );

            }
        } else {
            // With no configured keys, every parsed key is returned unchanged.
            filteredInputData = tmpCidKeyList;
        }

        return filteredInputData;

    }

    /**
     * getCidKey
     * 
     * @param name -
     * @return CidKey - requested key
     */
    private CidKey getCidKey( String name ) {
        // The lookup uses the trimmed name exactly and is case-sensitive.
        CidKey cidKey = getCidKeyMap().get( name );

        // if the key does not exist
        if ( cidKey == null ) {
            // create a new key
            cidKey = new CidKey( name, new File( getResponseFilePath() ).getName() );
            // add the key to the key map
            getCidKeyMap().put( name, cidKey );
        }

        return cidKey;
    }

    /**
     * Created lazily. Callers get the same live map the parser fills.
     */
    public LinkedHashMap<String, CidKey> getCidKeyMap() {
        if ( cidKeyMap == null ) {
            cidKeyMap = new LinkedHashMap<String, CidKey>();
        }
        return cidKeyMap;
    }

    private String getResponseFilePath() {
        return responseFilePath;
    }

    private void setResponseFilePath( String responseFilePath ) {
        this.responseFilePath = responseFilePath;
    }

    private List<String> getConfiguredKeys() {
        return configuredKeys;
    }

    private void setConfiguredKeys( List<String> configuredKeys ) {
        this.configuredKeys = configuredKeys;
    }
}
