package com.ibm.jsdt.support;

import com.ibm.jsdt.common.Base;
import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.common.ResourceStringManager;
import java.util.Locale;
import java.util.StringTokenizer;

public abstract class SupportBase extends Base {
    protected String find;
    protected String replace;
    protected boolean backupFindAndReplace;
    protected boolean ignoreCase;
    protected boolean ignoreWhitespace;
    protected String userName;
    private String variableName;
    /**
     * Time out, in seconds
     */
    int nTimeOut_Sec;
    private Locale locale;
    /**
     * String array containing the list of substitution values for resource bundle keys
     */
    private String[] messageSubstitutionStringArray;
    private String messageResourcePath;
    /**
     * Version of the application
     */
    private String applicationVersion;
    private Class traceLoggerClass;

    public void setTimeOut_Sec(int data) {
        nTimeOut_Sec = data;
    }

    public void setUserName(String data) {
        userName = data;
    }

    public void setVariableName(String data) {
        variableName = data;
    }

    public void setFind(String findString) {
        // This single-argument form also resets ignoreCase and ignoreWhitespace to false, so call
        // it before setIgnoreCase rather than after.
        this.setFind(findString, false, false);
    }

    public void setFind(String findString, boolean ignoreCase, boolean ignoreWhitespace) {
        this.find = findString;
        this.ignoreCase = ignoreCase;
        this.ignoreWhitespace = ignoreWhitespace;
    }

    public void setIgnoreCase(boolean ignoreCase) {
        this.ignoreCase = ignoreCase;
    }

    public void setReplace(String replaceString) {
        this.replace = replaceString;
    }

    public void setBackupFindAndReplace(boolean backup) {
        this.backupFindAndReplace = backup;
    }

    public void setLocale(Locale _locale) {
        this.locale = _locale;
    }

    public void setMessageSubstitutionString(String _subs) {
        String[] tmpArray = null;
        try {
            // StringTokenizer skips empty fields, so "a,,b" yields {"a","b"} and "" yields an
            // empty array rather than null. A null argument throws inside the try, which leaves
            // the stored array null.
            StringTokenizer st = new StringTokenizer(_subs, ",");
            tmpArray = new String[st.countTokens()];
            int i = 0;
            while (st.hasMoreTokens()) {
                tmpArray[i++] = st.nextToken();
            }
        } catch (Exception e) {
            tmpArray = null;
        }
        setMessageSubstitutionStringArray(tmpArray);
    }

    public void setMessageSubstitutionStringArray(String[] _tmpArray) {
        messageSubstitutionStringArray = _tmpArray;
    }

    public void setMessageResourcePath(String _path) {
        this.messageResourcePath = _path;
    }

    public void setApplicationVersion(String _applicationVersion) {
        this.applicationVersion = _applicationVersion;
    }

    public String getFind() {
        return find;
    }

    public String getReplace() {
        return replace;
    }

    public boolean getIgnoreCase() {
        return ignoreCase;
    }

    public boolean getIgnoreWhitespace() {
        return ignoreWhitespace;
    }

    public boolean getBackupFindAndReplace() {
        return backupFindAndReplace;
    }

    public Locale getLocale() {
        return locale;
    }

    public String getSingleSubstitutionString(String key, String substitution) {
        // This always wraps the value in a one-element array, so the substituting lookup is used
        // even when substitution is null.
        return this.getResourceString(key, new String[] { substitution });
    }

    @Override
    public String getResourceString(String key, String[] substitutions) {
        String resourceString = null;
        try {
            // A null array selects the lookup without substitution; any non-null array, even an
            // empty one, goes through the substituting overload.
            if (substitutions == null) {
                resourceString = ResourceStringManager.getResourceString(key, this.getMainResources());
            } else {
                resourceString = ResourceStringManager.getResourceString(key, this.getMainResources(), substitutions);
            }
        } catch (Exception e) {
            JSDTMessageLogger.logMessage(key + "," + this.getMainResources(), e);
        }
        trace("key=" + key + ", tokens=" + getCommaDelimitedStringFromArray(substitutions) + ", resource bundle=" + this.getMainResources());
        return (resourceString);
    }

    /**
     * Joins with commas and no trailing separator: {"a","b"} gives "a,b", an empty array gives "",
     * and null gives null.
     */
    private String getCommaDelimitedStringFromArray(String[] substitutions) {
        String commaString = null;
        if (substitutions != null) {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < substitutions.length; i++) {
                sb.append(substitutions[i]);
                if (i < substitutions.length - 1) {
                    sb.append(",");
                }
            }
            commaString = sb.toString();
        }
        return (commaString);
    }

    public String[] getMessageSubstitutionStringArray() {
        return messageSubstitutionStringArray;
    }

    public String getMessageResourcePath() {
        return messageResourcePath;
    }

    public String getApplicationVersion() {
        return applicationVersion;
    }

    // Loads the trace logger class once; stays null if it cannot be found.
    private Class getTraceLoggerClass() {
        // A failed load leaves the field null, so every later call retries Class.forName.
        if (traceLoggerClass == null) {
            try {
                traceLoggerClass = (Class.forName("com.ibm.jsdt.common.TraceLogger"));
            } catch (ClassNotFoundException e) {
            }
        }
        return traceLoggerClass;
    }
}
