package com.ibm.jsdt.productdef;

import java.util.List;

/**
 * A linkage that is never written, has no parse states and is hidden. Its keyword is the variable's name.
 */
public class PoolVariableLinkage extends VariableLinkage {

    private static final String copyright = "(C) Copyright Example Corp 1999, 2003. ";

    private static final long serialVersionUID = 5188747654157294475L;

    public PoolVariableLinkage(String variable, String product, String predecessor){
        super(variable, product, predecessor);

    }

    public boolean shouldWriteVariable( List theGroups, String variable) {

        return false;

    }

    public VariableLinkage.ParseState[] getParseStates(){
        return null;

    }

    public boolean getVisible() {

        return false;
    }

    public Object getValue(){
        // A null value is replaced by an empty string and stored, so this never returns null.
        if( value == null) {
            value = new String("");
        }
        return value;
    }

    public String getKeyword() {
        // The builder names a variable <application id>_<name>, and the bundle of its texts after
        // the application: the keyword is the name the definition gives the variable.
        String application = rbname.substring(rbname.lastIndexOf('.') + 1) + "_";
        return identifier.startsWith(application) ? identifier.substring(application.length()) : identifier;
    }
}
