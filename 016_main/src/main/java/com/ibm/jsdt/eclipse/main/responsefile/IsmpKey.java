package com.ibm.jsdt.eclipse.main.responsefile;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * An ISMP key.
 * 
 */
public class IsmpKey extends SimpleKey implements IVariableAssociation {
    private static final String copyright = "(C) Copyright Sample Vendor 2007, 2008.";
    
    public IsmpKey( String name, String value, String rspFileName ) {
        super( name, value, rspFileName );
    }

    /* (non-Javadoc)
     * @see com.ibm.jsdt.eclipse.main.responsefile.IVariableAssociation#getAssociationType()
     */
    public TYPE getAssociationType() {
        return TYPE.ISMP;
    }

    /* (non-Javadoc)
     * @see com.ibm.jsdt.eclipse.main.responsefile.IVariableAssociation#getSuggestedVariableName()
     */
    public String getSuggestedVariableName() {
        // the attribute to be substituted is initially set from the key name
        // but only the actual attribute name is to be used

        String vName = "";
        // from the key name which is composed of :
        // "key type" + " " + "vName"
        try {
            // Takes the second whitespace-separated token, e.g. "-W panel.field" gives
            // "panel.field". A name with no whitespace throws, and the whole name is kept. Two
            // adjacent spaces give an empty token.
            vName = getName().split( "\\s" )[ 1 ];
        } catch ( Exception e ) {
            /* no space so key name retained */
            vName = getName();
        }

        // return the user friendly version
        return ResponseFileUtils.getSuggestedVariableName( vName );
    }

    /**
     * getPropertyKeyType
     * 
     * Used to retrieve a dynamic name for the ISMP property type.
     * 
     * @return String - property key type
     */
    public String getPropertyKeyType() {
        String propertyKeyType = null;

        String ismpKey = getName().trim();

        // Any "=..." tail is cut off before the flag is matched.
        if ( ismpKey.indexOf( "=" ) != -1 ) {
            ismpKey = ismpKey.substring( 0, ismpKey.indexOf( "=" ) ).trim();
        }

        // Matching ignores case, so "-g name" is also global. The flag must be followed by
        // whitespace.
        if ( Pattern.compile( "-G\\s+.*", Pattern.CASE_INSENSITIVE ).matcher( ismpKey ).matches() ) {
            propertyKeyType = "global";
        } else if ( Pattern.compile( "-P\\s+.*", Pattern.CASE_INSENSITIVE ).matcher( ismpKey ).matches() ) {
            propertyKeyType = "product";
        } else if ( Pattern.compile( "-W\\s+.*", Pattern.CASE_INSENSITIVE ).matcher( ismpKey ).matches() ) {
            propertyKeyType = "wizard";
        } else if ( ismpKey.startsWith( "-" ) && ismpKey.indexOf( " " ) >= 2 ) {
            propertyKeyType = ismpKey.substring( 0, ismpKey.indexOf( " " ) );
        } else {
            // With no recognised flag the result is null, and callers must handle that.
            ResponseFileUtils.logErrorMessageFromKey( "rspview_ismp_key_type_not_found", new String[] { ismpKey } );
            // leave the property key type null
        }

        return propertyKeyType;
    }

    /**
     * Every double quote is removed, inner ones too: "\"a\"b\"" gives "ab".
     */
    public String getDefaultValueString() {
        // return the value without the quotes
        return this.getDefaultValue().replaceAll( Pattern.quote( "\"" ), Matcher.quoteReplacement( "" ) );
    }

    /**
     * Hash and equality both use the qualified key and stay consistent. Only another IsmpKey can
     * be equal.
     */
    public int hashCode() {
        return getQualifiedKey().hashCode();
    }

    public boolean equals( Object other ) {
        if ( other instanceof IsmpKey && this.getQualifiedKey().equals( ( (IsmpKey) other ).getQualifiedKey() ) ) {
            return true;
        } else {
            return false;
        }
    }
}
