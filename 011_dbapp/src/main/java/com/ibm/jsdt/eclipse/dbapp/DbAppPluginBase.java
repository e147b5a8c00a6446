package com.ibm.jsdt.eclipse.dbapp;

import com.ibm.jsdt.eclipse.main.MainPlugin;

import java.io.File;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;

/**
 * Shared base for plugin classes. It provides logging under DBAPP_PLUGIN_ID, file helpers,
 * collected MessageInfos and locale-aware resource strings.
 */
public class DbAppPluginBase {
    public static final String copyright = "(C) Copyright IBM Corporation 2007, 2009.";

    public static final String DBAPP_PLUGIN_ID = "com.ibm.jsdt.eclipse.dbapp";

    private String sqlFilePath;

    public void logException(Exception ex) {
        MainPlugin.getDefault();
        MainPlugin.logException(ex, DBAPP_PLUGIN_ID);
    }

    /** closes a result set, logging a failure to close it
     * @param rs the result set, may be null */
    protected void closeResultSet(ResultSet rs) {
        if (rs != null) {
            try {
                rs.close();
            } catch (SQLException e) {
                logException(e);
            }
        }
    }

    public void logInfoMessage(String msg) {
        MainPlugin.getDefault();
        MainPlugin.logInfoMessage(msg, DBAPP_PLUGIN_ID);
    }
    
    public void logErrorMessage(String msg) {
        MainPlugin.getDefault();
        MainPlugin.logErrorMessage(msg, DBAPP_PLUGIN_ID);
    }

    public void logProperties(Properties props) {
        StringBuilder sb = new StringBuilder();

        int ctr = 0;
        for (Iterator it = props.entrySet().iterator(); it.hasNext();) {
            Map.Entry me = (Map.Entry) it.next();
            
            sb.append(me.getKey()).append("=").append(me.getValue()).append(" ");
            
            ctr++;
            // Breaks the line after every fifth entry but not after the last. So 10 entries give
            // two lines and no trailing break. Each entry is followed by a space.
            if ((ctr % 5 == 0) && (it.hasNext())) {
                sb.append(DbAppConstants.NEW_LINE);
            }
        }
        
        logInfoMessage(sb.toString());
    }
    
    public StringBuilder readFile(String filePath) {
        return DbAppUtils.readFile(filePath);
    }
    
    protected void writeFile(String filePath, String data, boolean append) {
        DbAppUtils.writeFile(filePath, data, append);
    }

    public final String getSqlFilePath() {
        return sqlFilePath;
    }

    protected final void setSqlFilePath(String sqlFileName) {
        this.sqlFilePath = sqlFileName;
    }
    
    protected final String getSqlFileName() {
        String name = null;
        try {
            // A null path makes the File constructor throw. The exception is logged and null is
            // returned.
            name = new File(getSqlFilePath()).getName();
        } catch (Exception ex) {
            logException(ex);
        }
        
        return name;
    }
    
    protected final String getSqlFileParentPath() {
        String parent = null;
        try {
            // getParent returns null for a bare file name that has no directory part.
            parent = new File(getSqlFilePath()).getParent();
        } catch (Exception ex) {
            logException(ex);
        }
        
        return parent;
    }

    /**
     * Holds all the messages that have been stored up for display in the
     * in-memory report window.
     */
    private List<MessageInfo> messageInfos;

    /**
     * Adds the specified MessageInfo to the list of message infos
     * 
     * @param mi
     *            MessageInfo instance.
     */
    public void addMessageInfo(MessageInfo mi) {
        getMessageInfos().add(mi);
    }

    /**
     * Gets the list of <code>MessageInfo</code>s, creating an empty one, if
     * necessary.
     * 
     * @return a <code>List<MessageInfo></code> value
     */
    public List<MessageInfo> getMessageInfos() {
        if (this.messageInfos == null) {
            this.messageInfos = new ArrayList<MessageInfo>();
        }
        return this.messageInfos;
    }

    /**
     * Set the field <code>messageInfos</code> with the specified value.
     * 
     * @param messageInfos
     *            a <code>List<MessageInfo</code> value with which to set
     *            the messageInfos.
     */
    public void setMessageInfos(List<MessageInfo> messageInfos) {
        // Null is allowed here. The next getMessageInfos call then starts a fresh empty list.
        this.messageInfos = messageInfos;
    }

    /*****
     * The methods provided below return the string value of the NLS key as
     * configured in the NLS messages Bundle.
     *****/

    /**
     * Map containing ResourceBundles.  As the bundle is requested, an attempt
     * is made to lookup the value from the current map.  If that lookup fails,
     * the bundle is located and placed in the cache.
     */
    private Map<Locale, ResourceBundle> resourceBundles = new HashMap<Locale, ResourceBundle>() {
        // get is overridden to load and cache a bundle the first time each locale is requested. A
        // bundle that cannot be found is logged and not cached, and null is returned, so it is
        // tried again on the next lookup.
        public ResourceBundle get(Object key) {
            ResourceBundle retval = super.get(key);
            if (retval==null) {
                try {
                    put(
                        (Locale) key, 
                        retval = ResourceBundle.getBundle("com.ibm.jsdt.eclipse.dbapp.DbAppPluginResources", (Locale) key)
                    );
                } catch (MissingResourceException e) {
                    DbAppPluginBase.this.logException(e);
                }
            }
            return retval;
        }
    };
    
    /**
     * Finds the requested key in this bundle, if not found in the bundle matching the
     * specified locale, this key will be looked up in the default locale.
     * 
     * @param key The key to look up.
     * @return The <code>String</code> value found in the default locale, returns the
     * key itself if the key is not found in either locale.
     */
    public String getResourceString(String key) { return getResourceString(key, Locale.getDefault()); }
    
    /**
     * Finds the requested key in this bundle, if not found in the bundle matching the
     * specified locale, this key will be looked up in the default locale.
     * 
     * @param key The key to look up.
     * @param locale The locale to use, if null is used, default locale will be used.
     * @return The <code>String</code> value found in the default locale, returns the
     * key itself if the key is not found in either locale.
     */
    public String getResourceString(String key, Locale locale) {
        String retval = key;

        if (locale==null)
            locale = Locale.getDefault();
        ResourceBundle bundle = resourceBundles.get(locale);
        try {
            if (bundle == null) {
                throw new MissingResourceException(key, DbAppPluginBase.class.getName(), key);
            }
            retval = bundle.getString(key);
        } catch (MissingResourceException e) {
            // A key missing in another locale is retried once in the default locale. Only the
            // default locale logs and falls back to the key itself, which ends the recursion.
            if (locale.equals(Locale.getDefault())) {
                logException(e);
                retval = key;
            } else {
                retval = getResourceString(key, Locale.getDefault());
            }
        }
        
        return retval;
    }

    public String getResourceString(String key, Object[] args) {
        String msg = null;

        // Without arguments the text is returned unformatted, so its apostrophes are left
        // untouched.
        if (args == null || args.length == 0) {
            msg = getResourceString(key);
        } else {
            msg = format(key, Locale.getDefault(), args);
        }

        return msg;
    }

    public String format(String key, Object[] args) {
        return format(key, Locale.getDefault(), args);
    }
    
    public String format(String key, Locale locale, Object[] args) {
        // Apostrophes are first collapsed, then all doubled, so every quote is literal to
        // MessageFormat whether or not the resource already doubled it. Example: "don''t {0}" and
        // "don't {0}" both format to "don't X". As a result, quoting cannot be used to escape
        // braces.
        return MessageFormat.format(getResourceString(key, locale).replaceAll("''","'").replaceAll("'","''"), args);
    }

    /** System tmp directory. */
    private String systemTmpDir;

    /**
     * Gets the <code>systemTmpDir</code> field
     * 
     * @return a <code>String</code> value
     */
    public String getSystemTmpDir() {
        // Read once and cached, so later changes to java.io.tmpdir are not seen by this instance.
        if (systemTmpDir == null) {
            systemTmpDir = System.getProperty("java.io.tmpdir");
        }

        return systemTmpDir;
    }

}
