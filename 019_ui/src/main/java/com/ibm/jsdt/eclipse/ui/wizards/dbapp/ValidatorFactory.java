/*
 * Builds ready-made Validator objects for the database application wizard. Each static getter
 * creates a new Validator, sets rules on it and returns it. The rules cover allowed or banned
 * characters, prefixes, suffixes and whole values, case handling, and length or numeric bounds.
 * Five getters return anonymous subclasses that override checkCustomValidation for checks the
 * setters cannot express. On failure these set an error message, and mostly a severity, then
 * return false; on success they usually clear the message. The two static lists are filled once at
 * class load and copied into arrays when the Windows path and DB2 LUW name validators are built.
 */
package com.ibm.jsdt.eclipse.ui.wizards.dbapp;

import com.ibm.eec.fef.core.CorePlugin;
import com.ibm.eec.fef.core.models.Validator;
import com.ibm.jsdt.common.LocalHostChecker;
import com.ibm.jsdt.eclipse.dbapp.DbAppConstants;
import com.ibm.jsdt.eclipse.main.ConstantStrings;
import com.ibm.jsdt.eclipse.ui.UiPlugin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ValidatorFactory {

    private static final String copyright = "(C) Copyright Example Corp 2007, 2009.";

    /**
     * Suffixes allowed for a bin directory: no trailing separator, a forward slash or a backslash.
     */
    public static final String[] VALID_BIN_SUFFIXES = { "bin", "bin/", "bin\\" };

    /**
     * Filled with the 26 drive roots "A:\" to "Z:\" by the static block; public and mutable, so
     * entries added later would also appear in the prefix arrays of validators built afterwards.
     */
    public static List<String> WINDOWS_DRIVES = new ArrayList<String>();

    /**
     * The 26 single upper case letters, later copied into an array of valid prefixes for DB2 LUW
     * database names.
     */
    public static List<String> ALPHA_LETTERS = new ArrayList<String>();

    /**
     * Builds the drive roots ("A:\" to "Z:\") and the single upper case letters.
     */
    static {
        String letters = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";

        for (char ch : letters.toCharArray()) {
            // Adding a char to a String concatenates rather than adding numerically, so 'C' gives
            // the drive root "C:\" and the letter "C".
            WINDOWS_DRIVES.add(ch + ":\\");
            ALPHA_LETTERS.add(String.valueOf(ch));
        }
    }

    /**
     * Get bin path validator.
     * 
     * @return Validator
     */
    public static Validator getBinPathValidator() {
        // The banned set leaves out backslash, slash and colon, so both "C:\tools\bin" and
        // "/opt/app/bin/" clear the character check.
        Validator binPathValidator = new Validator();
        binPathValidator.setIgnoreCase(true);
        binPathValidator.setValidSuffixes(VALID_BIN_SUFFIXES);
        binPathValidator.setInvalidCharacters("\"*;<>?|");

        return binPathValidator;
    }

    /**
     * Get my sql user name validator.
     * 
     * @return Validator
     */
    public static Validator getMysqlUserNameValidator() {
        Validator mysqlUserNameValidator = new Validator();
        // Only a 16 character cap is set; no character or prefix rules.
        mysqlUserNameValidator.setMaximumLength(16);

        return mysqlUserNameValidator;
    }

    /**
     * Get mySQL database name validator.
     * 
     * @return Validator
     */
    public static Validator getMysqlDatabaseNameValidator() {
        Validator mysqlDatabaseNameValidator = new Validator();
        mysqlDatabaseNameValidator.setIgnoreCase(true);
        // Only lower case letters are listed, so upper case input relies on the ignore-case flag
        // set just above.
        mysqlDatabaseNameValidator.setValidCharacters("$_abcdefghijklmnopqrstuvwxyz0123456789");

        return mysqlDatabaseNameValidator;
    }

    /**
     * Get Informix object validator.
     * 
     * @return Validator
     */
    public static Validator getInformixObjectValidator() {
        Validator informixObjectValidator = new Validator();
        informixObjectValidator.setIgnoreCase(true);
        // Same character set as the MySQL database name but without $.
        informixObjectValidator.setValidCharacters("_abcdefghijklmnopqrstuvwxyz0123456789");

        return informixObjectValidator;
    }

    /**
     * Get dB2 LUW database name validator.
     * 
     * @return Validator
     */
    public static Validator getDb2LuwDatabaseNameValidator() {
        Validator db2ObjectValidator = new Validator();
        db2ObjectValidator.setIgnoreCase(true);
        // The invalid prefix constant is a collection, so it is copied into an array for the
        // setter; the valid prefixes are the single letters, so "DB1" starts acceptably while
        // "1DB" does not.
        db2ObjectValidator.setInvalidPrefixes(DbAppConstants.INVALID_DBLUW_DB_NAME_PREFIXES.toArray(new String[DbAppConstants.INVALID_DBLUW_DB_NAME_PREFIXES.size()]));
        db2ObjectValidator.setValidPrefixes(ALPHA_LETTERS.toArray(new String[ALPHA_LETTERS.size()]));
        db2ObjectValidator.setValidCharacters("@#$_abcdefghijklmnopqrstuvwxyz0123456789");
        db2ObjectValidator.setMaximumLength(8);

        return db2ObjectValidator;
    }

    /**
     * Get DB2 user validator.
     * 
     * @return Validator
     */
    public static Validator getDb2UserValidator() {
        Validator db2UserValidator = new Validator();
        db2UserValidator.setIgnoreCase(true);
        // Reuses the DB2 user prefix, value and suffix lists from DbAppConstants; unlike the bbp
        // variant below it sets no length cap and allows @ and #.
        db2UserValidator.setInvalidPrefixes(DbAppConstants.INVALID_DB2_USER_PREFIXES);
        db2UserValidator.setInvalidValues(DbAppConstants.INVALID_DB2_OBJECT_VALUES);
        db2UserValidator.setInvalidSuffixes(DbAppConstants.INVALID_DB2_USER_SUFFIXES);
        db2UserValidator.setValidCharacters("@#$_abcdefghijklmnopqrstuvwxyz0123456789");

        return db2UserValidator;
    }

    /**
     * Get bbp DB2 user validator.
     * 
     * @return Validator
     */
    public static Validator getBbpDb2UserValidator() {
        Validator db2UserValidator = new Validator();
        // Case is significant here and upper case letters are banned, so "dbuser" can pass where
        // "DBUSER" cannot; @ and # are not in the valid set, and names are capped at 8 characters.
        db2UserValidator.setIgnoreCase(false);
        db2UserValidator.setInvalidCharacters("ABCDEFGHIJKLMNOPQRSTUVWXYZ");
        db2UserValidator.setInvalidPrefixes(DbAppConstants.INVALID_DB2_USER_PREFIXES);
        db2UserValidator.setInvalidValues(DbAppConstants.INVALID_DB2_OBJECT_VALUES);
        db2UserValidator.setInvalidSuffixes(DbAppConstants.INVALID_DB2_USER_SUFFIXES);
        db2UserValidator.setValidCharacters("$_abcdefghijklmnopqrstuvwxyz0123456789");
        db2UserValidator.setMaximumLength(8);

        return db2UserValidator;
    }

    /**
     * Get unix path validator.
     * 
     * @return Validator
     */
    public static Validator getUnixPathValidator() {
        Validator unixPathValidator = new Validator();
        // A Unix path must start with "/"; space, tab and shell metacharacters are banned, while
        // slash, dot, hyphen and backslash are not.
        unixPathValidator.setValidPrefixes(new String[] { "/" });
        unixPathValidator.setInvalidCharacters("!\"#$%&'()*,:;<=>?@[]^`{|}\t ~");
        return unixPathValidator;
    }

    /**
     * Get windows path validator.
     * 
     * @return Validator
     */
    public static Validator getWindowsPathValidator() {
        Validator windowsPathValidator = new Validator();
        windowsPathValidator.setIgnoreCase(true);
        // Drive roots are the only valid prefixes, so a path must begin like "D:\"; the banned set
        // omits backslash and colon, which such paths need.
        windowsPathValidator.setValidPrefixes(WINDOWS_DRIVES.toArray(new String[WINDOWS_DRIVES.size()]));
        windowsPathValidator.setInvalidCharacters("\"*/<>?|");

        return windowsPathValidator;
    }

    /**
     * Get DB2 LUW schema validator.
     * 
     * @return Validator
     */
    public static Validator getDb2LuwSchemaValidator() {
        // Merges two constant arrays and five system schema names into one list before it becomes
        // the invalid values array.
        ArrayList<String> invalids = new ArrayList<String>(Arrays.asList(DbAppConstants.INVALID_DB2_SCHEMA_VALUES));
        invalids.addAll(Arrays.asList(DbAppConstants.INVALID_DB2_OBJECT_VALUES));
        invalids.addAll(new ArrayList<String>(Arrays.asList("SYSCAT", "SYSFUN", "SYSIBM", "SYSSTAT", "SESSION")));

        Validator schemaValidator = new Validator();
        schemaValidator.setIgnoreCase(true);
        schemaValidator.setInvalidCharacters(":`^*&+=;\" '<>,?/|[]");
        // Names starting with SYS, a digit or an underscore are refused, so "SYSTOOLS2" and "9ABC"
        // fail on their prefix; the cap is 15 characters.
        schemaValidator.setInvalidPrefixes(new String[] { "SYS", "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "_" });
        schemaValidator.setInvalidValues(invalids.toArray(new String[invalids.size()]));
        schemaValidator.setMaximumLength(15);

        return schemaValidator;
    }

    /**
     * Get port validator.
     * 
     * @return Validator
     */
    public static Validator getPortValidator() {
        Validator portValidator = new Validator();
        // Digits only, with a numeric range of 1 to 65535, the TCP/UDP port range, so "0" and
        // "70000" fall outside it.
        portValidator.setValidCharacters(ConstantStrings.NUMERIC);
        portValidator.setMinimumValue(1);
        portValidator.setMaximumValue(65535);

        return portValidator;
    }

    /**
     * Get remote host validator.
     * 
     * @return Validator
     */
    public static Validator getRemoteHostValidator() {
        // Anonymous subclass that refuses any host LocalHostChecker reports as this machine.
        Validator remoteValidator = new Validator() {

            /** {@inheritDoc} */
            @Override
            protected boolean checkCustomValidation(final String value) {
                if (LocalHostChecker.isLocalMachine(value)) {
                    // Severity 1 and a resource bundle message are set before returning false; the
                    // success path clears the message so an error from an earlier value does not
                    // linger.
                    setSeverity(1);
                    setErrorMessage(UiPlugin.getResourceString("dbapp_remote_host_required")); //$NON-NLS-1$                    
                    return false;
                }

                setErrorMessage(null);
                return true;
            }

        };

        return remoteValidator;
    }

    /**
     * Get create database validator.
     * 
     * @param dbType 
     * 
     * @return Validator
     */
    public static Validator getCreateDatabaseValidator(final String dbType) {

        // dbType is captured from the enclosing call, and a null dbType would throw when
        // validation runs.
        Validator createDbValidator = new Validator() {

            /** {@inheritDoc} */
            @Override
            protected boolean checkCustomValidation(final String value) {
                // Only the exact string "db2luw" triggers the prefix check; "DB2LUW" or any other
                // type passes.
                if (dbType.equals("db2luw")) {
                    // startsWith is case-sensitive, so "CREATE DATABASE <Database Name> USING
                    // CODESET UTF-8" passes but "create database ..." does not.
                    if (!value.startsWith("CREATE DATABASE <Database Name>")) {
                        setSeverity(1);
                        setErrorMessage(UiPlugin.getResourceString("dbapp_create_database_prefix_missing", new String[] { "CREATE DATABASE <Database Name>" })); //$NON-NLS-1$                    
                        return false;
                    }
                    setErrorMessage(null);

                }
                // For other database types the error message is left as it was before returning
                // true.
                return true;
            }

        };

        return createDbValidator;
    }

    /**
     * Get DB2/400 schema validator.
     * 
     * @return Validator
     */
    public static Validator getDb2400SchemaValidator() {

        Validator schemaValidator = new Validator();
        // Builds the reserved list from the DB2/400 object values plus eight system schema names.
        ArrayList<String> invalids = new ArrayList<String>(Arrays.asList(DbAppConstants.INVALID_DB2400_OBJECT_VALUES));
        List<String> reserved = new ArrayList<String>(Arrays.asList("QSYS2", "SYSCAT", "SYSFUN", "SYSIBM", "SYSIBMADM",
                                                                    "SYSPROC", "SYSSTAT", "SYSTEM")); //$NON-NLS-1$
        invalids.addAll(reserved);

        schemaValidator.setValidCharacters("ABCDEFGHIJKLMNOPQRSTUVWXYZ_0123456789");
        // A leading digit, underscore or Q is refused, so "QGPL" fails on its prefix; length must
        // be 1 to 10 characters.
        schemaValidator.setInvalidPrefixes(new String[] { "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "_" ,"Q"});
        schemaValidator.setIgnoreCase(true);
        schemaValidator.setInvalidValues(invalids.toArray(new String[invalids.size()]));
        schemaValidator.setMinimumLength(1);
        schemaValidator.setMaximumLength(10);

        return schemaValidator;
    }

    /**
     * Get DB2/400 user name validator.
     * 
     * @return Validator
     */
    public static Validator getDb2400UserNameValidator() {
        Validator userValidator = new Validator();
        userValidator.setValidCharacters("ABCDEFGHIJKLMNOPQRSTUVWXYZ_@#$0123456789");//NOTE: No Q validation
        // Only a leading underscore is refused here; the wizard variant below adds the all-digits
        // and Q rules in code.
        userValidator.setInvalidPrefixes(new String[] { "_" });
        userValidator.setIgnoreCase(true);
        userValidator.setMaximumLength(10);

        return userValidator;
    }

    /**
     * Get DB2/400 user name validator for the wizard.
     * 
     * @return Validator
     */
    public static Validator getDb2400UserNameWizardValidator() {
        Validator userValidator = new Validator() {

            // Compiled once per validator instance and used both on the whole value and on the
            // text after a leading Q.
            Pattern allNumbers = Pattern.compile("\\p{Digit}+"); //$NON-NLS-1$
            
            /** {@inheritDoc} */
            @Override
            protected boolean checkCustomValidation(final String value) {
                Matcher matcher = allNumbers.matcher(value);
                // Checked first, so an all-digit value such as "12345" is refused before any
                // character check.
                if (matcher.matches()) {
                    this.setSeverity(1);
                    this.setErrorMessage(UiPlugin.getResourceString("dbapp_db2400_numeric_user_name_error"));
                    return false;
                    
                }
                //Use a regex to find the first character outside a-z, A-Z, 0-9, @, #, $ and _ and report it as part of the error message.
                Pattern badChars = Pattern.compile("[^a-zA-Z0-9@#\\$_]");
                Matcher matcher2 = badChars.matcher(value);
                if(matcher2.find()) {
                    this.setSeverity(1);
                    // The message names both the whole value and the first bad character, so
                    // "ab-c" reports "-".
                    this.setErrorMessage(CorePlugin.getDefault().format("validator_value_contains_invalid_character", new String[]{value,matcher2.group()}));
                    return false;
                }
                // A leading Q or q is allowed only when the rest is all digits. "Q" alone passes
                // because its length is 1, and "Q123" passes. "QUSER" fails with "Q" reported as
                // the prefix, or "q" for lower case input.
                if ((value.startsWith("Q") || value.startsWith("q")) && value.length() > 1 && !allNumbers.matcher(value.substring(1)).matches()){
                    this.setSeverity(1);
                    this.setErrorMessage(CorePlugin.getDefault().format("validator_value_begins_with_invalid_prefix", new String[]{value,value.substring(0,1)}));
                    return false;                  
                } else if (value.startsWith("_")){
                    this.setSeverity(1);
                    this.setErrorMessage(CorePlugin.getDefault().format("validator_value_begins_with_invalid_prefix", new String[]{value,"_"}));
                    return false;
                } else {
                    this.setErrorMessage(null);                    
                    return true;
                }
            }
        };
        // These are set on the anonymous instance after it is built; the custom check itself never
        // looks at length.
        userValidator.setIgnoreCase(true);
        userValidator.setMaximumLength(10);

        return userValidator;
    }

    /**
     * Get Informix locale validator.
     * 
     * @return Validator
     */
    public static Validator getInformixLocaleValidator() {
        Validator localeValidator = new Validator() {
            // Accepts two letters, an optional underscore and two more letters, a dot, then at
            // least three more characters, so "en_us.8859-1" and "en.819" match while "english"
            // does not.
            Pattern DB_LOCALE_PATTERN = Pattern.compile("[a-zA-Z]{2}(_[a-zA-Z]{2}){0,1}\\..{3}.*?", Pattern.CASE_INSENSITIVE); //$NON-NLS-1$
            
            /** {@inheritDoc} */
            @Override
            protected boolean checkCustomValidation(final String value) {
                
                // Blank or whitespace-only input is accepted, so an empty locale is not an error;
                // a null value would throw on trim.
                if (value.trim().length() == 0) {
                      this.setErrorMessage(null);
                      return true;    
                }
                
                if (DB_LOCALE_PATTERN.matcher(value).matches()) {
                    this.setErrorMessage(null);                    
                    return true;
                }
                
                // Unlike the other custom checks, no severity is set here, so whatever severity
                // the instance already holds stays in effect.
                this.setErrorMessage(UiPlugin.getResourceString("dbapp_informix_db_locale_error"));
                return false;
            }
        };
        localeValidator.setIgnoreCase(true);
        // Caps the locale at 35 characters, alongside the pattern check.
        localeValidator.setMaximumLength(35);

        return localeValidator;
    }

}
