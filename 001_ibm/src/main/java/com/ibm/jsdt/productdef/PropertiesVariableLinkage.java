package com.ibm.jsdt.productdef;

import java.util.List;
import java.util.regex.Pattern;

public class PropertiesVariableLinkage extends VariableLinkage {

    private static final String copyright = "(C) Copyright IBM Corporation 1999, 2003. ";

    private static final long serialVersionUID = -4653924331243435356L;

    public PropertiesVariableLinkage(String keyword, String filespec, String mv) {
        super(keyword, filespec, mv);
    }


    /**
     * Override shouldWriteVariable() for properties files
     * @param selectedVariables List containing all the selected Variables for this installation.
     * @param targetName String of the file targeted
     * @returns Returns true if the <ul>selectedVariables</ul> List is present and if the
     *          <ul>targetName</ul> is null or the same as the file name of this linkage.
     */
    public boolean shouldWriteVariable(List selectedVariables, String targetName) {
        // Without a selection list nothing is written, whatever the target.
        if (selectedVariables == null) {
            return false;
        }
        // A null target matches every linkage; otherwise the name must equal this linkage's
        // filename exactly, case included.
        if (targetName == null || targetName.equals(this.filename)) {
            return true;
        }
        return false;
    }


    /**
     * getParseStates() Returns the initial ParseState of this VarLinkage.
     * @return the ParseState[] and will only have one entry since this is a Properties file.
     */
    public ParseState[] getParseStates() {
        ParseState[] state = new ParseState[1];
        state[0] = new ParseState();
        // The keyword is escaped so its regex metacharacters match literally. For keyword "a.b"
        // the pattern accepts "  a.b = 1".
        state[0].goNext = Pattern.compile("" +
              "\\s*" +
              ParseState.escape(getKeyword()) +
              "\\s*=" +
              ".*");
        // The replacement line is written as keyword=value with no spaces, for example "a.b=1".
        state[0].value = new String(getKeyword() + "=" + getMappedValue());
        state[0].replace = true;
        return state;
    }

}
