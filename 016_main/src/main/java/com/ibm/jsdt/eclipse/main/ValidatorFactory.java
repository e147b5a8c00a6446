/*
 * Builds preconfigured Validator instances for the kinds of text entered in SolutionDesigner: file
 * names, Unix and Windows paths, port numbers, IBM i program or command paths, and URI paths. Each
 * call returns a new Validator, so a caller can adjust one without affecting the others. A static
 * initializer fills the drive-prefix list that the Windows validator reads. The IFS and URI
 * validators override checkCustomValidation with regular-expression checks; the others rely only
 * on the settings passed to Validator.
 */
package com.ibm.jsdt.eclipse.main;

import com.ibm.eec.fef.core.models.Validator;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Factory class to return initialized Validator objects for use in SolutionDesigner.
 */
public class ValidatorFactory {
    
    /** Copyright Info */
    private static final String copyright = "(C) Copyright Sample Vendor Inc. 2008."; //$NON-NLS-1$    
    
    /**
     * Filled by the static block with 26 prefixes from "A:\" to "Z:\"; the list is public and
     * mutable, so any change to it alters every Windows validator built afterwards.
     */
    public static List<String> WINDOWS_DRIVES = null;
    /**
     * Holds the 26 single upper-case letters "A" to "Z", built in the same loop as the drive list.
     */
    public static List<String> ALPHA_LETTERS = null;
    
    public static final String INVALID_FILE_CHARACTERS = "\"*;<>?|"; //$NON-NLS-1$
    
    static {
        String letters = new String("ABCDEFGHIJKLMNOPQRSTUVWXYZ"); //$NON-NLS-1$
        WINDOWS_DRIVES = new ArrayList<String>();
        ALPHA_LETTERS = new ArrayList<String>();
        for(char ch : letters.toCharArray()) {
            // For example, the character 'C' yields the prefix "C:\".
            WINDOWS_DRIVES.add(new StringBuilder(String.valueOf(ch)).append(":\\").toString()); //$NON-NLS-1$
            ALPHA_LETTERS.add(String.valueOf(ch));
        }
    }
    
    
    /**
     * Returns a Validator configured for file path names
     * 
     * @return {@link Validator}
     */
    public static Validator getFilePathNameValidator() {
        Validator filePathValidator = new Validator();
        filePathValidator.setIgnoreCase(true);
        filePathValidator.setInvalidCharacters(INVALID_FILE_CHARACTERS);
        return filePathValidator;
    }
    
    /**
     * Returns a Validator configured for Unix style paths
     * 
     * @return {@link Validator}
     */
    public static Validator getUnixPathValidator() {
        Validator unixPathValidator = new Validator();
        // Paths must begin with "/", and the invalid set below includes a space and a tab as well
        // as shell punctuation such as ':' and '*'.
        unixPathValidator.setValidPrefixes(new String[] { "/" });  //$NON-NLS-1$ 
        unixPathValidator.setInvalidCharacters("!\"#$%&'()*,:;<=>?@[]^`{|}\t ~"); //$NON-NLS-1$
        return unixPathValidator;
    }
    
    /**
     * Returns a Validator configured for Windows style paths
     * 
     * @return {@link Validator}
     */
    public static Validator getWindowsPathValidator() {
        Validator windowsPathValidator = new Validator();
        windowsPathValidator.setIgnoreCase(true);
        // The prefixes come from WINDOWS_DRIVES, so a path must start with a drive letter, a colon
        // and a backslash; ignore case is set alongside them.
        windowsPathValidator.setValidPrefixes(WINDOWS_DRIVES.toArray(new String[WINDOWS_DRIVES.size()]));
        // Unlike the file-name set, '/' is rejected here while ':' and '\' are allowed, since they
        // belong to the drive prefix and separators.
        windowsPathValidator.setInvalidCharacters("\"*/<>?|"); //$NON-NLS-1$
        return windowsPathValidator;
    }

    /**
     * Returns a Validator configured for network ports
     * 
     * @return {@link Validator}
     */
    public static Validator getPortValidator() {
        Validator portValidator = new Validator();
        // Only numeric characters are accepted, and the value must lie between 1 and
        // ConstantStrings.PORT_MAX.
        portValidator.setValidCharacters(ConstantStrings.NUMERIC);
        portValidator.setMinimumValue(1);
        portValidator.setMaximumValue(ConstantStrings.PORT_MAX);
        return portValidator;
    }

    /**
     * Returns a Validator used for validating IBM i paths (/qsys.lib...)
     * 
     * @param isICommand
     * @return {@link Validator}
     */
    public static Validator getIfsPathValidator(final boolean isICommand) {
        Validator ifsPathValidator = new Validator() {
            
            protected boolean checkCustomValidation(String value) {
                
                String path = ""; //$NON-NLS-1$
                
                // Only the first whitespace-separated token is checked, so trailing parameters are
                // ignored: "/qsys.lib/lib.lib/prog.pgm P1" checks just the path. An all-blank
                // value splits to an empty array, so path stays "" and fails.
                String[] pathSegments = value.split("\\s"); //$NON-NLS-1$
                
                if( pathSegments.length != 0 ) {
                    path = pathSegments[0];
                }
                
                // The value is upper-cased before matching, so "/qsys.lib/lib.lib/prog.pgm" passes
                // when isICommand is false and must end in ".CMD" instead when it is true.
                boolean valid = path.toUpperCase().matches("^(/QSYS\\.LIB/).*(\\." + ( isICommand ? "CMD" : "PGM" ) + ")$");  //$NON-NLS-1$ //$NON-NLS-2$
                // The error message is set only on failure, with a different resource key for
                // commands and programs.
                if( !valid ) {
                    if( isICommand ) {
                        setErrorMessage(MainPlugin.getDefault().getResourceString("validator_ibmi_command_invalid_format")); //$NON-NLS-1$
                    } else {
                        setErrorMessage(MainPlugin.getDefault().getResourceString("validator_ibmi_program_invalid_fortmat")); //$NON-NLS-1$
                    }
                }
                
                return valid;
            }
        };
        
        return ifsPathValidator;
    }
    
    /**
     * Returns a Validator for URI paths
     * 
     * @return {@link Validator}
     */
    public static Validator getUriPathValidator() {
        Validator uriPathValidator = new Validator() {
            
            protected boolean checkCustomValidation(String value) {
                
                // The URI pattern is built bottom-up from named pieces: a hex digit, a %-escape of
                // two hex digits, unreserved characters (alphanumerics and marks) and reserved
                // punctuation.
                String hexExpr = "((\\d)|A|B|C|D|E|F|a|b|c|d|e|f)"; //$NON-NLS-1$
                String escapedExpr = new StringBuilder("%").append(hexExpr).append("{2}").toString(); //$NON-NLS-1$ //$NON-NLS-2$
                String markExpr = "(\\-)|_|\\.|!|~|\\*|'|\\(|\\)"; //$NON-NLS-1$
                String unreservedExpr = new StringBuilder("(\\p{Alnum})|(").append(markExpr).append(")").toString();  //$NON-NLS-1$ //$NON-NLS-2$
                String reservedExpr = ";|/|\\?|:|@|&|=|\\+|\\$|,"; //$NON-NLS-1$
                
                // A uric is a reserved character, an unreserved character or an escape; the opaque
                // and fragment forms below are built from it.
                String uricExpr = new StringBuilder("(").append(reservedExpr).append(")|(").append(unreservedExpr).append(")|(").append(escapedExpr).append(")").toString();  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                
                String uricNoSlashExpr = new StringBuilder("(").append(reservedExpr).append(")|(").append(unreservedExpr).append(")|;|\\?|:|@|&|=|\\+|\\$|,").toString(); //$NON-NLS-1$ //$NON-NLS-2$
                String pcharExpr = new StringBuilder("(").append(unreservedExpr).append(")|(").append(escapedExpr).append(")|:|@|&|=|\\+|\\$|,").toString();   //$NON-NLS-1$ //$NON-NLS-2$
                String paramExpr = new StringBuilder("(").append(pcharExpr).append(")*").toString();    //$NON-NLS-1$ //$NON-NLS-2$
                String segmentExpr = new StringBuilder("(").append(pcharExpr).append(")*(;").append(paramExpr).append(")").toString();  //$NON-NLS-1$ //$NON-NLS-2$               
                // A path is zero or more segments followed by "/" and a segment, each segment
                // optionally carrying ";" parameters; the absolute form puts "/" in front.
                String pathSegmentExpr = new StringBuilder("(").append(segmentExpr).append(")*(/").append(segmentExpr).append(")").toString();  //$NON-NLS-1$ //$NON-NLS-2$
                String absolutePathExpr = new StringBuilder("/").append(pathSegmentExpr).toString(); //$NON-NLS-1$
                
                String opaquePartExpr = new StringBuilder("(").append(uricNoSlashExpr).append(")(").append(uricExpr).append(")*").toString();  //$NON-NLS-1$ //$NON-NLS-2$
                String fragmentExpr = new StringBuilder("(#(").append(uricExpr).append(")*)??").toString(); //$NON-NLS-1$ //$NON-NLS-2$
                String pathExpr = new StringBuilder("(").append(absolutePathExpr).append("|").append(opaquePartExpr).append(")").append(fragmentExpr).toString();                        //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                
                // The trailing "??" makes the whole path optional, so an empty string is valid,
                // while any character outside every class, such as a space, fails.
                String evaluateExpression = new StringBuilder("(").append(pathExpr).append(")??").toString();   //$NON-NLS-1$ //$NON-NLS-2$

                // The pattern is recompiled on each validation, and matches() requires the whole
                // value to fit, not just a prefix.
                boolean valid = Pattern.compile(evaluateExpression).matcher(value).matches();
                
                return valid;
            }
        };
        
        return uriPathValidator;
    }
}
