/*
 * Describes how to rewrite one keyword=value line in a file. The linkage applies only to the file
 * named in its filename field, and it produces a single parse state whose pattern finds the
 * keyword line. When the keyword is not unique, the match is limited to lines whose value is one
 * of the mapped values; otherwise any value on the line matches. The state carries
 * keyword=mappedValue as its value and is flagged to replace.
 */
package com.ibm.jsdt.productdef;

import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

/**
 * A CidVariableLinkage holds information about how to replace a variable.
 */
public class CidVariableLinkage extends VariableLinkage
{
	private static final String copyright =
		"(C) Copyright IBM Corporation 2000, 2003. ";

	/** Serial version UID variable for the Serializable class */
	private static final long serialVersionUID = 1854030121245399571L;
	  
	//--------------------------------------------------------------------------------
	// CidVariableLinkage Constructor
	//--------------------------------------------------------------------------------
        public CidVariableLinkage(String wSelectVariable, String wReplaceVariable, String wParseAs)
        {
                super(wSelectVariable, wReplaceVariable, wParseAs);
        }
        

	//--------------------------------------------------------------------------------
	// shouldWriteVariable
	//
	// Only write this parameter if the filename given matches the value of this->fileName
	//--------------------------------------------------------------------------------
        public boolean shouldWriteVariable(List someMappings, String aFilename)
        {
                // The mappings list is only checked for null; the result is true only when it and
                // both filenames are non-null and the filenames are exactly equal.
                boolean returnValue = true;
                
                if ((someMappings == null) || (aFilename == null) || (filename == null))
                	returnValue = false;
                else if (!aFilename.equals(filename))
                        returnValue = false;
                        
                return returnValue;
        }


	//--------------------------------------------------------------------------------
	// getParseStates
	//--------------------------------------------------------------------------------
        public ParseState[] getParseStates()
        {
                ParseState states[] = new ParseState[] { new ParseState()};
                String endLine; 
                
                // if the keyword is not unique, match one of the mapped values
                if (!isUniqueKeyword())
                {
	                // Example: keyword k with mapped values a and b gives
	                // \s*<k>\s*=\s*(<a>|<b>)\s*, each part passed through ParseState.escape; an
	                // empty map leaves the empty group \s*()\s*.
	                endLine = new String("\\s*(");
	                Iterator mappingsIter = getMappedValueMap().values().iterator();
	                while (mappingsIter.hasNext())
	                {
	                        endLine = endLine.concat(ParseState.escape(mappingsIter.next().toString()));
	                        if (mappingsIter.hasNext())
	                                endLine = endLine.concat("|");
	                }
	                endLine = endLine.concat(")\\s*");
                }
                else // ... or else we will parse to the end of line
                {
                	endLine = ".*";
                }
                
                // Whitespace is allowed before the keyword and on both sides of the equals sign.
                states[0].goNext = Pattern.compile("\\s*"+ParseState.escape(getKeyword())+"\\s*=" + endLine);
                states[0].value = new String(getKeyword()+"=" + getMappedValue());
                states[0].replace = true;
                        
                return states;
        }
        
        
        private boolean isUniqueKeyword()
        {
        	// Any resource text other than exactly "false" counts as unique, so only an explicit
        	// "false" narrows matching to the mapped values.
        	String result = getResourceString("value_"+identifier+"_unique_keyword");
        	if (result.compareTo("false") != 0)
        		return true;
        	else
        		return false;
        }
}
