package com.ibm.jsdt.productdef;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * This class represents a variable linkage within an ISMP install, and provides the necessary specialization
 * of the abstract VariableLinkage class required to support ISMP systems.
 */
public class ISMPVariableLinkage extends VariableLinkage {

	private static final String copyright = "(C) Copyright IBM Corporation 2001, 2003. "; //$NON-NLS-1$
	
	private static final long serialVersionUID = -4051856399792408372L;

	/**
	 * The product property type (-P).
	 */
	public static final String PRODUCT_PROPERTY_TYPE = "-P";  //$NON-NLS-1$
	
	/**
	 * The wizard property type (-W).
	 */
	public static final String WIZARD_PROPERTY_TYPE = "-W";	//$NON-NLS-1$
	
	/**
	 * The global property type (-G).
	 */
	public static final String GLOBAL_PROPERTY_TYPE = "-G";	//$NON-NLS-1$
	
	/**
	 * Constructs an ISMPVariableLinkage instance for the specified keyword/mapped value pairs to
	 * be written to the specified filename.
	 */
	public ISMPVariableLinkage(String keyword, String mappedValue, String filename) {
		super(keyword, mappedValue, filename);
	}
	
	/**
	 * This method identifies whether or not this mapping should be written to the specified file, given the specified rule set.
	 * @param rules the rule set to test.
	 * @param filename the filename that is applicable for the current write operation.
	 * @return true if this property should be written to the specified file, given the specified rule set.
	 */
	public boolean shouldWriteVariable(List rules, String filename) {
		// The rule list is only checked for null, not read. The filename must match exactly.
		return  (rules != null &&
						filename != null &&
						this.filename != null &&
						filename.equals(this.filename));
	}
	
	public ParseState[] getParseStates() {
		ParseState[] ret = {new ParseState()};
		
		// The keyword must be a type flag (-P, -W or -G) then one non-blank name, with optional
		// whitespace around both.
		Matcher m = Pattern.compile("\\s*(" + PRODUCT_PROPERTY_TYPE + "|" + WIZARD_PROPERTY_TYPE + "|" + GLOBAL_PROPERTY_TYPE + ")" + "\\s+([^\\s]+)\\s*")  //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$//$NON-NLS-4$//$NON-NLS-5$
										 .matcher(getKeyword());
	
		// goNext is set only when the keyword has that form.
		if (m.matches()) {
			// The matched line holds the same flag and name followed by "=", with any spacing
			// between.
			ret[0].goNext = Pattern.compile("\\s*" + ParseState.escape(m.group(1)) + "\\s+" + ParseState.escape(m.group(2)) + "\\s*=.*"); //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$
		}
		
		// Written as keyword="mappedValue". For example, "-W a.b" with value x gives -W a.b="x".
		ret[0].value = getKeyword() + "=" + "\"" + getMappedValue() + "\"";  //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$
		ret[0].replace = true;
        
		return ret;
	}
}
