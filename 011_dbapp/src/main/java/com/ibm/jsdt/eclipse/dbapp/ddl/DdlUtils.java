package com.ibm.jsdt.eclipse.dbapp.ddl;

import com.ibm.icu.text.UTF16;
import com.ibm.jsdt.eclipse.dbapp.DbAppUtils;
import com.ibm.jsdt.eclipse.main.MainPlugin;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The <code>DdlUtils</code> class is used to manipulate DDL.
 */
public class DdlUtils {
	public static final String copyright = "(C) Copyright Example Vendor 2007, 2010.";

	public static final String COMMENT = "-- ";
	
	private static final String DB2_TABLESPACE_TYPES_FOR_REGEX_PATTERN = "(REGULAR|LARGE|SYSTEM TEMPORARY|USER TEMPORARY)";
	
	//Start DB2 LUW TABLESPACE regex code...
	/*
	 * Sample clause:
	 * 
	 * CREATE REGULAR TABLESPACE SAMPLE_TS IN
     *   SAMPLE_POOL OVERHEAD 6.725000E+000 TRANSFERRATE 
     *   7.700000E-002 PAGESIZE 16384 DROPPED TABLE RECOVERY OFF;
	 */
	private static final Pattern CREATE_TABLESPACE_PATTERN = Pattern.compile("CREATE\\s+" + DB2_TABLESPACE_TYPES_FOR_REGEX_PATTERN + "\\s+TABLESPACE\\s?[^;]*?;",
			Pattern.CASE_INSENSITIVE);

	//Sample BP clause: CREATE BUFFERPOOL "SAMPLE_BPOOL" SIZE 250 PAGESIZE 8K;
	private static final Pattern CREATE_BUFFERPOOL_PATTERN = Pattern.compile("CREATE\\s+BUFFERPOOL\\s+\"?([^\";\\s]+)\"?(\\s[^;]*?)?;",
			Pattern.CASE_INSENSITIVE);
	
	private static final Pattern CREATE_TABLESPACE_BUFFERPOOL_PATTERN = Pattern.compile("\\sBUFFERPOOL\\s+\"?([^\\s;\"]+)\"?[\\s;]",
			Pattern.CASE_INSENSITIVE);
	
	private static final Pattern CREATE_TABLESPACE_PAGESIZE_PATTERN = Pattern.compile("\\sPAGESIZE\\s+(4096|8192|16384|32768|((4|8|16|32)\\s*K))",
			Pattern.CASE_INSENSITIVE);

	private static final Pattern CREATE_TABLESPACE_PREFIX_PATTERN = Pattern.compile("CREATE\\s+" + DB2_TABLESPACE_TYPES_FOR_REGEX_PATTERN + "\\s+TABLESPACE\\s+[^\\s?]*?\\s",
			Pattern.CASE_INSENSITIVE);
	//End tablespace regex code...
	
	/**
	 * Regex to find a substring with "GENERATED ALWAYS AS IDENTITY".
	 */
	public static final Pattern GENERATED_ALWAYS_IDENTITY_PATTERN = Pattern.compile("(?s)\\s+GENERATED\\s+ALWAYS\\s+AS\\s+IDENTITY\\s+",
			Pattern.CASE_INSENSITIVE);

	/**
	 * <code>CREATE_DATABASE_LINE_PATTERN</code> is the regex pattern for
	 * a db2 luw ddl statement to create a database.
	 */
	public static final Pattern CREATE_DATABASE_LINE_PATTERN = Pattern.compile("(\\n|\\r|\\r\\n|^)\\s*?CREATE\\s+DATABASE\\s+.*;\\s*$",
			Pattern.CASE_INSENSITIVE);
	
	/**
	 * <code>CONNECT_LINE_PATTERN</code> is the regex pattern for
	 * a db2 luw connect statement.
	 */
	public static final Pattern CONNECT_LINE_PATTERN = Pattern.compile("(\\n|\\r|\\r\\n|^)\\s*?CONNECT\\s+TO\\s+.*;\\s*$",
			Pattern.CASE_INSENSITIVE);

	/**
	 * <code>CONNECT_RESET_PATTERN</code> is the regex pattern for
	 * a db2 luw connect reset statement.
	 */
	public static final Pattern CONNECT_RESET_PATTERN = Pattern.compile("(\\n|\\r|\\r\\n|^)\\s*?CONNECT\\s+RESET\\s*?;\\s*$",
			Pattern.CASE_INSENSITIVE);

	public static final Pattern FOR_AS_PATTERN = Pattern.compile("FOR\\s+?[\\p{Alnum}]+?\\s+?AS",
			Pattern.CASE_INSENSITIVE);

	public static final Pattern FOR_PATTERN = Pattern.compile("FOR\\s+?.*?",
			Pattern.CASE_INSENSITIVE);

	/**
	 * Find all references to tablespaces in the supplied DB2 luw DDL content.
	 * 
	 * @param ddlContent
	 * 
	 * @return List<String> A list of the found tablespaces.
	 */
	public static List<String> getDb2LuwTablespaces(String ddlContent) {
		List<String> tablespaces = new ArrayList<String>();
		try {
			Matcher matcher = CREATE_TABLESPACE_PATTERN.matcher(ddlContent);
			while (matcher.find()) {
				String match = matcher.group();
				Matcher matcher2 = CREATE_TABLESPACE_PREFIX_PATTERN.matcher(match);
				if (matcher2.find()) {
					String[] words = matcher2.group().split("\\s");
					if (words.length > 0) {
						String tablespace = words[words.length - 1];
						tablespaces.add(tablespace);
					}
				}
			}
		} catch (Exception ex) {
		    MainPlugin.getDefault().logException(ex, "com.ibm.jsdt.eclipse.dbapp");
		}
		return tablespaces;
	}

	/**
	 * Remove a defined DB2 luw tablespace reference in the supplied DB2 luw DDL content.
	 * 
	 * @param ddlContent
	 * @param tablespace
	 * 
	 * @return String File contents with tablespace removed.
	 */
	public static String removeDb2LuwTablespace(String ddlContent, String tablespace) {
		Pattern tablespacePattern = Pattern.compile("CREATE\\s+" + DB2_TABLESPACE_TYPES_FOR_REGEX_PATTERN + "\\s+TABLESPACE\\s+" + tablespace + "\\s?[^;]*?;",
			Pattern.CASE_INSENSITIVE);
		return tablespacePattern.matcher(ddlContent).replaceAll("\n");
	}

	/**
	 * Remove the DB2 LUW SYSTOOLS tablespace statements in the supplied DB2 luw DDL content.
	 * 
	 * @param ddlContent
	 * 
	 * @return String File contents with the SysTools tablespaces removed.
	 */
	public static String removeDb2LuwSystemTablespaces(String ddlContent) {
		String result = removeDb2LuwTablespace(ddlContent, "SYSTOOLSTMPSPACE");
		result = removeDb2LuwTablespace(result, "SYSTOOLSPACE");
		result = removeDb2LuwTablespace(result, "SYSTOOLSSPACE");
		return result;
	}
	
	/**
	 * Replaces any "GENERATED ALWAYS AS IDENTITY" statements from db2 luw ddl files
	 * with "GENERATED BY DEFAULT AS IDENTITY".
	 *
	 * @param ddlFile the file containing ddl
	 * 
	 * @return boolean whether there were/were not any replacements
	 */	
	public static boolean replaceDb2GenerateAlways(File ddlFile) {
		boolean genAlwaysFound = false;
		try {
			StringBuilder sb = new StringBuilder(DbAppUtils.readFile(ddlFile.toString()));
			
			Matcher matcher = GENERATED_ALWAYS_IDENTITY_PATTERN.matcher(sb);
			List<GenerateAlwaysStatement> genAlwaysStatements = new ArrayList<GenerateAlwaysStatement>();
			GenerateAlwaysStatement genny;
			while (matcher.find()) {
				genny = new GenerateAlwaysStatement(matcher.group());
				genAlwaysStatements.add(genny);
			}
			genAlwaysFound = !genAlwaysStatements.isEmpty();

			String contents = sb.toString();
			for (GenerateAlwaysStatement geny : genAlwaysStatements) {
				contents = UTF16.replace(contents, geny.getOriginal(), geny.getReplacer());
			}
			
			// only rewrite the file if it had indeed had statements to be replaced
			if (genAlwaysFound) {
				DbAppUtils.writeFile(ddlFile.toString(), contents, false);
			}
		} catch (Exception ex) {
		    MainPlugin.getDefault().logException(ex, "com.ibm.jsdt.eclipse.dbapp");
		}
		return genAlwaysFound;
	}
	
	/**
	 * Removes the PAGESIZE clause from any CREATE TABLESPACE statement whose
	 * assigned buffer pool (IBMDEFAULTBP if none is named) is not created in the DDL.
	 * 
	 * @param result
	 * @return the DDL with those PAGESIZE clauses removed
	 */
	public static String removeUndefinedTablespacePagesizes(String result) {
		try {
			// Find the defined buffer pool names.
			List<String> bufferPools = new ArrayList<String>();
			Matcher bufferpoolMatcher = CREATE_BUFFERPOOL_PATTERN.matcher(result);
			while (bufferpoolMatcher.find()) {
				bufferPools.add(bufferpoolMatcher.group(1).toLowerCase());
			}

			//Check for a defined PAGESIZE that does not exist on the assigned BUFFERPOOL for the TABLESPACE.
			Matcher tablespaceMatcher = CREATE_TABLESPACE_PATTERN.matcher(result);
			while (tablespaceMatcher.find()) {
				String create = tablespaceMatcher.group();
				
				String bufferpool = "IBMDEFAULTBP";
				bufferpoolMatcher = CREATE_TABLESPACE_BUFFERPOOL_PATTERN.matcher(create);
				if (bufferpoolMatcher.find()) {
					bufferpool = bufferpoolMatcher.group(1);
				}
				if (!bufferPools.contains(bufferpool.toLowerCase())) {
					// Assigned bufferpool not found, so PAGESIZE cannot be matched up.
					// Remove the assigned PAGESIZE if found.
					Matcher pagesizeMatcher = CREATE_TABLESPACE_PAGESIZE_PATTERN.matcher(create);
					if (pagesizeMatcher.find()) {
						String createWithoutPageSize = create
								.replaceAll(Pattern.quote(pagesizeMatcher.group()), "");
						
						// Replace the old CREATE segment with the modified one.
						result = result.replaceAll(Pattern.quote(create), Matcher.quoteReplacement(createWithoutPageSize));
					}
				};
			}
		} catch (Exception e) {
			MainPlugin.getDefault().logException(e, "com.ibm.jsdt.eclipse.dbapp");
		}
		return result;
	}
	
    /**
     * @param src
     * @param index
     * @return
     */
    private static boolean inComment(String src, int index) {
        // Determine if index falls within a comment.
        int commentIndex = src.lastIndexOf("--",index);
        if ( commentIndex != -1 ) {
            int newlineIndex = src.lastIndexOf("\n",index);
            
            if ( newlineIndex == -1 || newlineIndex < commentIndex ) {
                return true;
            } 
        }
        
        return false;
    }
    
    /**
     * @param src
     * @param matcher
     * @param start
     * @return
     */
    private static boolean findOutsideComment(String src, Matcher matcher, int start) {
	    boolean found = false;
	    boolean commented;
	    do {
	        found = matcher.find(start);
	        if (!found) {
	            break;
	        }
            start = matcher.start() + matcher.group().length();
	        commented = inComment(src,matcher.start());
	    } while ( commented );
	    
	    return found;
	} // findOutsideComment
    
    /**
     * @param src
     * @param start
     * @return
     */
    private static int getBeginIndex(String src, int start) {
		// Find the first BEGIN outside a comment; the index returned is just past it.

		int beginIndex = -1;
		Pattern BEGIN = Pattern.compile("(?<![a-z_])BEGIN(?![a-z_])", Pattern.CASE_INSENSITIVE);
		Matcher matcher = BEGIN.matcher(src);
		if (findOutsideComment(src, matcher, start)) {
		    beginIndex = matcher.start() + matcher.group().length();
		}
		
		return beginIndex;
	} // getBeginIndex
    
    /**
     * @param src
     * @param type
     * @param startingIndex
     * @return
     */
    private static int getEndIndex(String src, String type, int startingIndex) {
        String type2 = type;
	    if(type2 == null || type2.equalsIgnoreCase("BEGIN")){
	        type2 = "";
	    } else if (FOR_PATTERN.matcher(type2.trim()).matches()){
	        //handles cases of "FOR ? AS"
	        type2 = "FOR";
	    }
	    int endIndex = -1;

	    // Handle nested conditional statements by finding matching END statements.	    
	    Pattern PARENT_END = Pattern.compile("(?<![a-z_])END(?![a-z_])(\\s+" + type2 + ")?\\s*\\)?\\s*;", Pattern.CASE_INSENSITIVE);
	    Matcher endMatcher = PARENT_END.matcher(src);
	    int controlEndIndex;
	    while (findOutsideComment(src, endMatcher, startingIndex)) {
	        // This is the first END we have found. It is the potential candidate.
	        
	        // Look for a nested statement.
	        Pattern NESTED_CONTROL = Pattern.compile("(?<![a-z_])(BEGIN|IF|CASE|" + FOR_AS_PATTERN + "|LOOP|WHILE|REPEAT)(?![a-z_])", Pattern.CASE_INSENSITIVE);
	        Matcher controlMatcher = NESTED_CONTROL.matcher(src);
	        if (!findOutsideComment(src, controlMatcher, startingIndex)) {
	            // There is no nested statement before procedure END;
	            endIndex = endMatcher.start() + endMatcher.group().length();
	            break;
	        } else if (controlMatcher.start() >= endMatcher.start()){
	            // The END found is before any further nested statements.
	            // No nesting, so candidate is valid.
	            endIndex = endMatcher.start() + endMatcher.group().length();
	            break;
	        } else {
	            // If we found a nested statement, so skip over it sub END; and look for further nested
	            // statements/ends or our main END.
	            controlEndIndex = getEndIndex(src, controlMatcher.group(), controlMatcher.start() + controlMatcher.group().length());
	            if (controlEndIndex <= startingIndex) {
	                // Check for bad END (not found?), in case there is a bug in this program.
	                endIndex = -1; // Bail
	                break;
	            }
                else {
	                startingIndex = controlEndIndex;
	            }
	        }
	    }
	    
	    return endIndex;
	} // getEndIndex
    
    /**
     * @param sb
     * @return 
     */
    public static String fixProcedureLineTerminators(StringBuilder sb) {
		String input = sb.toString();
		
		// Replace all line-ending semi-colons inside a BEGIN ... END block with ";--".
		int start = 0;
		while ((start = getBeginIndex(input, start)) != -1) {
		    int end = getEndIndex(input, null, start);
		    
		    if (end <= start) {
		        // Bail, nothing to fix if block is not found.
		        break;
		    }
		    
		    String substr = input.substring(start, end);
		    // Do not slash out the ;, but do add a comment marker to protect
		    // ourselves form true comments later.
		    String fixed = substr.replaceAll(";\\s*([\r\n|\n|\r|\u0085|\f|\u2028|\u2029])", ";--$1");
		    input = input.replaceAll(Pattern.quote(substr), Matcher.quoteReplacement(fixed));

		    // Move start past the same length we added to the substring.
	        start += fixed.length();
		}

		return input;
	}
    
	/**
	 * Comment out all occurrences of CREATE|SET SCHEMA statements from DDL that
	 * reference the specified schema if populated.
	 * 
	 * @param filePath
	 * @param schema
	 * @param isDb2Luw 
	 * 
	 * @return List<String> commentedStatements
	 */
	public static List<String> removeSchemaStatements(String filePath, String schema, boolean isDb2Luw) {
		List<String> commentedStatements = new ArrayList<String>();
		
		//Sample END statement: END;
		Pattern END_PATTERN = Pattern.compile("(^|\\s)END\\s*?;.*?", Pattern.CASE_INSENSITIVE);
		
		//Sample BEGIN statement: Only want to match on: BEGIN, where BEGIN is a word delimited by whitespace characters or the start/end of line.
		//I.e. with &nbsp; we do not want the BEGIN_PATTERN to hit on the start of a word, or the end of a word.
		Pattern BEGIN_PATTERN = Pattern.compile("(^|\\s)(BEGIN)(\\s|$)", Pattern.CASE_INSENSITIVE);
		
		//Sample CREATE SCHEMA statement: CREATE SCHEMA "MYSCHEMA"  AUTHORIZATION DBUSER ;
		Pattern CREATE_SCHEMA_LINE_PATTERN = Pattern.compile("CREATE\\s+SCHEMA\\s+" + Pattern.quote("\"") + "?" + Pattern.quote(schema) + "\\s*?" + Pattern.quote("\"") + "?\\s*.*;?\\s*$", 
			Pattern.CASE_INSENSITIVE);
		//Sample SET SCHEMA statement: SET SCHEMA "MYSCHEMA" ;
		Pattern SET_SCHEMA_LINE_PATTERN = Pattern.compile("SET\\s+SCHEMA\\s+" + Pattern.quote("\"") + "?" + Pattern.quote(schema) + "\\s*?" + Pattern.quote("\"") + "?\\s*;\\s*$",
			Pattern.CASE_INSENSITIVE);
		//Sample SET CURRENT SCHEMA statement: SET CURRENT SCHEMA = "MYSCHEMA";
		Pattern SET_CURRENT_SCHEMA_LINE_PATTERN = Pattern.compile("SET\\s+CURRENT\\s+SCHEMA\\s+=\\s*?" + Pattern.quote("\"") + "?" + Pattern.quote(schema) + "\\s*?" + Pattern.quote("\"") + "?\\s*;\\s*$",
			Pattern.CASE_INSENSITIVE);
		//Sample Collection statement: CREATE COLLECTION "MYSCHEMA";
		Pattern CREATE_COLLECTION_LINE_PATTERN = Pattern.compile("CREATE\\s+COLLECTION\\s+" + Pattern.quote("\"") + "?" + Pattern.quote(schema) + "\\s*?" + Pattern.quote("\"") + "?\\s*;\\s*$",
			Pattern.CASE_INSENSITIVE);
		List<Pattern> patterns = Arrays.asList(CREATE_SCHEMA_LINE_PATTERN, SET_SCHEMA_LINE_PATTERN, SET_CURRENT_SCHEMA_LINE_PATTERN, CREATE_COLLECTION_LINE_PATTERN);
		
		try {
			Stack<Integer> procStack = new Stack<Integer>();
			StringBuilder sb = new StringBuilder();
			Integer ctr = 0;

			List<String> lines = getFileLines(filePath);
			for (String line : lines) {
				// !isDb2Luw!! Do not worry about missing END;, because the schema statement will always be out of proc block scope.
				if (isDb2Luw && !line.trim().startsWith("--")) {
					// Create procedure blocks are not commented out so track their ranges
					Matcher matcher = BEGIN_PATTERN.matcher(line.trim());
					while(matcher.find()) {
						procStack.push(ctr);
						ctr++;
					}
					matcher = END_PATTERN.matcher(line.trim());
					while(matcher.find()) {
						if (!procStack.isEmpty()) {
							procStack.pop();
						}
					}
				}
				
				if (line.trim().length() > 0) {
				// Skip blank lines
					if (procStack.isEmpty()) {
						for (Pattern pattern : patterns) {
							if (pattern.matcher((isDb2Luw ? line.trim() : line)).matches()) {
								commentedStatements.add(line.trim());
								line = COMMENT + line.trim();
								break;
							}
						}
					}
				}
				sb.append(line);
				sb.append("\n");
			}
			DbAppUtils.writeFile(filePath, sb.toString(), false);
		} catch (Exception ex) {
		    MainPlugin.getDefault().logException(ex, "com.ibm.jsdt.eclipse.dbapp");
		}
		
		return commentedStatements;
	}

	/**
	 * Comment out all occurrences of create database statements from DDL.
	 * 
	 * @param filePath
	 * 
	 * @return List<String> commentedStatements
	 */
	public static List<String> removeCreateDatabaseStatements(String filePath) {
		List<String> commentedStatements = new ArrayList<String>();
		try {
			StringBuilder sb = new StringBuilder();
			List<String> lines = getFileLines(filePath);
			for (String line : lines) {
				if (CREATE_DATABASE_LINE_PATTERN.matcher(line).matches()) {
					commentedStatements.add(line.trim());
					line = COMMENT + line;
				}
				sb.append(line);
				sb.append("\n");
			}
			DbAppUtils.writeFile(filePath, sb.toString(), false);
		} catch (Exception ex) {
		    MainPlugin.getDefault().logException(ex, "com.ibm.jsdt.eclipse.dbapp");
		}
		
		return commentedStatements;
	}
	
	/**
	 * Comment out all occurrences of connect statements from DDL, except those
	 * directly following a CONNECT RESET statement.
	 * 
	 * @param filePath
	 * 
	 * @return List<String> commentedStatements
	 */
	public static List<String> removeConnectStatements(String filePath) {
		List<String> commentedStatements = new ArrayList<String>();
		
		try {
			StringBuilder sb = new StringBuilder();
			String lastLine = "";
			List<String> lines = getFileLines(filePath);
			for (String line : lines) {
				if (CONNECT_LINE_PATTERN.matcher(line).matches() && !CONNECT_RESET_PATTERN.matcher(lastLine).matches()) {
					commentedStatements.add(line.trim());
					line = COMMENT + line;
				}
				sb.append(line);
				sb.append("\n");
				if (!line.equals("")) {
				    lastLine = line;
				}
				
			}
			DbAppUtils.writeFile(filePath, sb.toString(), false);
		} catch (Exception ex) {
		    MainPlugin.getDefault().logException(ex, "com.ibm.jsdt.eclipse.dbapp");
		}
		
		return commentedStatements;
	}
	
	private static List<String> getFileLines(String filePath) {
		String contents = DbAppUtils.read(filePath).toString();
		// Split on any line terminator.
		return Arrays.asList(contents.split("\\r\\n|\\n|\\r|\\u0085|\\u000C|\\u2028|\\u2029"));
	}
} // DdlUtils
