/*
 * Tracks identifiers already taken in a generated script so that new variable names don't clash.
 * The constructor reserves the four Admin* objects, the keyword and import lists and every
 * readable String constant of Globals. createVarName() turns free text into a camel-case
 * identifier, adds the first free numeric suffix and reserves the result; releaseVarName() frees a
 * name again. All state is one insertion-ordered set, which setVarTable() can swap for a caller's
 * set.
 */
package com.ibm.jsdt.eclipse.webapp.util;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

public class SymbolTable {
	private static final String copyright = "(C) Copyright IBM Corporation 2007.";
	
	public static final List<String> keywords = Arrays.asList(new String[] {
		"and",
		"del",
		"for",
		"is",
		"raise",
		"assert",
		"elif",
		"from",
		"lambda",
		"return",
		"break",
		"else",
		"global",
		"not",
		"try",
		"class",
		"except",
		"if",
		"or",
		"while",
		"continue",
		"exec",
		"import",
		"pass",
		"yield",
		"def",
		"finally",
		"in",
		"print",
		"none"
	});

	public static final List<String> imports = Arrays.asList(new String[] {
		"java",
		"jarray",
		"re",
		"os",
		"sys",
		"traceback",
		"types",
		"pprint",
		"getopt",
		"shutil",
		"Properties",
		"System",
		"Runtime",
		"Thead",
		"BufferedReader",
		"File",
		"URL",
		"URLClassLoader",
		"ResourceBundle",
		"Locale",
		"MessageFormat",
		"InputStreamReader",
		"FileInputStream"
	});
	
	public SymbolTable() {
		getVarTable().add("AdminApp");
		getVarTable().add("AdminConfig");
		getVarTable().add("AdminControl");
		getVarTable().add("AdminTask");
		getVarTable().addAll(keywords);
		getVarTable().addAll(imports);
		// Establish the known global variables
		for(Field field : Globals.class.getDeclaredFields()) {
			try {
				// Static fields are read with a null receiver; fields this class cannot access,
				// such as private ones, throw and are skipped by the empty catch, and non-String
				// values such as ints are ignored.
				Object o = field.get(null);
				if(o != null && o instanceof String) {
					getVarTable().add((String) o);
				}
			} catch(Exception e) {
			}
		}
	}
	
	public boolean isVarNameUsed( String varName ) {
		return getVarTable().contains( varName );
	}

	public void releaseVarName( String varName ) {
		getVarTable().remove( varName );
	}

	/**
	 * Example: "my-name" becomes myName, or myName1, myName2 and so on if taken; "2nd" becomes
	 * var2nd; an empty result starts at index 1, giving var1. Index 0 means no suffix, and the
	 * chosen name is reserved before it is returned.
	 */
	public String createVarName( String baseName ) {
		int index = 0;
		String fullName = null;
		baseName = camelCase(baseName);
		if ( baseName.length() == 0 || !Character.isJavaIdentifierStart( baseName.charAt( 0 ) ) || baseName.charAt( 0 ) == '_' ) {
			if(baseName.length() == 0) {
				index = 1;
			}
			baseName = "var" + baseName;
		}
		do {
			fullName = baseName + ( index == 0 ? "" : index );
			index++;
		} while ( getVarTable().contains( fullName ) );
		getVarTable().add( fullName );
		return fullName;
	}

	/**
	 * Convert a string to camel case. 
	 * @param baseName
	 * @return
	 */
	public static String camelCase(String baseName) {
		// Keeps only ASCII letters and digits; any run of other characters makes the next kept
		// character upper case unless it is the first one kept, and all other letters are lowered,
		// so "Foo bar-baz" gives fooBarBaz and "HTTPServer" gives httpserver.
		Pattern p = Pattern.compile("[a-zA-Z0-9]");
		char[] chars = baseName.toCharArray();
		StringBuffer retval = new StringBuffer(chars.length);
		Character c = null;
		boolean upper = false;
		for(Character c2 : chars) {
			c = c2;
			if(p.matcher(c.toString()).matches()) {
				if(upper && retval.length() > 0) {
					c = Character.toUpperCase(c.charValue());
				} else {
					c = Character.toLowerCase(c.charValue());
				}
				retval.append(c);
				upper = false;
			} else {
				upper = true;
			}
		}
		return retval.toString();
	}
	
	private Set<String> varTable = new LinkedHashSet<String>();

	public void setVarTable(Set<String> varTable) {
		this.varTable = varTable;
	}

	public Set<String> getVarTable() {
		return varTable;
	}
}
