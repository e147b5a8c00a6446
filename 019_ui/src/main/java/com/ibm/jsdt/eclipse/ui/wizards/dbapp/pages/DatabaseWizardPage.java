package com.ibm.jsdt.eclipse.ui.wizards.dbapp.pages;

import com.ibm.eec.fef.ui.decorated.DecoratedAbstractField;
import com.ibm.eec.fef.ui.wizards.EasyWizardScrollPage;
import com.ibm.jsdt.eclipse.dbapp.DatabaseProjectInfo;
import com.ibm.jsdt.eclipse.main.images.ImageManager;
import com.ibm.jsdt.eclipse.ui.UiPlugin;
import com.ibm.jsdt.eclipse.ui.wizards.dbapp.DatabaseProjectWizard;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.graphics.Point;

/**
 * Base class for pages in the database project wizard.
 */
public abstract class DatabaseWizardPage extends EasyWizardScrollPage {

    /**
     * This key means no message. getTranslatedMessage maps it to null, and the current-key getters
     * return it in place of null.
     */
    public static final String NO_MESSAGE = "";
    public static final Point PAGE_SIZE = new Point(500, 500);

    private LinkedHashMap<DecoratedAbstractField, String> fieldMap;
    private HashSet<DecoratedAbstractField> exemptFields;
    private HashMap<String,String> messageMap;
    private String currentInfoMessageKey = NO_MESSAGE;
    private String currentErrorMessageKey = NO_MESSAGE;

    /**
     *
     * @param pageName page name
     * @param helpID help ID
     */
    public DatabaseWizardPage(String pageName, String helpID) {
        super(pageName, helpID);

        setImageDescriptor(ImageManager.getImageDescriptor("database/database.gif"));
    }

    /**
     * {@inheritDoc}
     */
    protected String getHelpPluginName() {
        return  "com.ibm.jsdt.eclipse.help";
    }

    /**
     * {@inheritDoc}
     * Always returns true so that a simple finish is always available.
     *
     * @see com.ibm.eec.fef.ui.wizards.EasyWizardScrollPage#performFinish()
     */
    public boolean performFinish() {
        return true;
    }

    /**
     * {@inheritDoc}
     */
    public DatabaseProjectWizard getWizard() {
        // The cast throws ClassCastException if the page is added to any other wizard type.
        return  (DatabaseProjectWizard) super.getWizard();
    }

    /**
     * Get the information about the database project
     * @return databaseProjectInfo
     */
    public DatabaseProjectInfo getDatabaseProjectInfo() {
        return this.getWizard().getDatabaseProjectInfo();
    }

    /**
     * Switches between different JDBC pages based on the database selection
     *
     * @return name of JDBC pageName
     */
    protected String getJdbcPageName() {
        // Returns null when no type is selected. getPage turns a null name into a null page.
        String name = null;
        if (this.getDatabaseProjectInfo().isDb2Luw()) {
            name = Db2LuwJdbcPage.class.getName();
        } else if (this.getDatabaseProjectInfo().isDb2400()) {
            name = Db2400JdbcPage.class.getName();
        } else if (this.getDatabaseProjectInfo().isInformix()) {
            name = InformixJdbcPage.class.getName();
        } else if (this.getDatabaseProjectInfo().isMysql()) {
            name = MysqlJdbcPage.class.getName();
        }
        return name;
    }

    /**
     * Checks to see if Luw is selected
     * @return true if it is, false otherwise.
     */
    public boolean isDb2Luw() {
        return this.getDatabaseProjectInfo().isDb2Luw();
    }

    /**
     * Checks to see if Db2 OS400 is selected
     * @return true if it is, false otherwise.
     */
    public boolean isDb2400() {
        return this.getDatabaseProjectInfo().isDb2400();
    }

    /**
     * Checks to see if Informix is selected
     * @return true if it is, false otherwise.
     */
    public boolean isInformix() {
        return this.getDatabaseProjectInfo().isInformix();
    }

    /**
     * Checks to see if MySQL is selected
     * @return true if it is, false otherwise.
     */
    public boolean isMysql() {
        return this.getDatabaseProjectInfo().isMysql();
    }
    
    /**
     * Keeps control message in a hashmap so it doesn't have to be translated again
     * @param nlsKey
     * @return the controls translated message.
     */
    public String getTranslatedMessage(String nlsKey) {
        String xlatedMsg = null;
        
        // Lazy initialization; the empty key maps to no message.
        if (this.messageMap == null) {
            this.messageMap = new HashMap<String,String>();
            this.messageMap.put(NO_MESSAGE, null);
        }
        
        // containsKey is used rather than a null test, so a key whose lookup returned null is also
        // cached and not looked up again.
        if (this.messageMap.containsKey(nlsKey)) {
            xlatedMsg = this.messageMap.get(nlsKey);
        } else {
            xlatedMsg = UiPlugin.getResourceString(nlsKey);
            this.messageMap.put(nlsKey, xlatedMsg);
        }

        return xlatedMsg;
    }    

    /**
     * @return current message key for error messages
     */
    protected String getCurrentErrorMessageKey() {
        // A null passed to the setter reads back as NO_MESSAGE.
        return this.currentErrorMessageKey == null ? NO_MESSAGE : this.currentErrorMessageKey;
    }

    /**
     * @param currentErrorMessage current message key for error messages
     */
    protected void setCurrentErrorMessageKey(String currentErrorMessage) {
        this.currentErrorMessageKey = currentErrorMessage;
    }    
    
    /**
     * @return current message key for informational messages
     */
    protected String getCurrentInfoMessageKey() {
        return this.currentInfoMessageKey == null ? NO_MESSAGE : this.currentInfoMessageKey;
    }

    /**
     * @param currentInfoMessage current message key for informational messages
     */
    protected void setCurrentInfoMessageKey(String currentInfoMessage) {
        this.currentInfoMessageKey = currentInfoMessage;
    }

    /**
     * Validates all cached decorated fields that are not exempt, and displays the
     * information and error message of the first invalid field.
     *
     * @return false if any of the fields in the cache are invalid, else true
     *
     * @see com.ibm.eec.fef.ui.decorated.DecoratedAbstractField#validate()
     */
    protected boolean checkDecoratedFields() {
        boolean pageOk = true;
        String pageError = null;
        String pageInfo = null;

        // LinkedHashMap keeps insertion order, so the first invalid field is the first one cached.
        Iterator<Map.Entry<DecoratedAbstractField, String>> it = getFieldMap().entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<DecoratedAbstractField, String> me = it.next();
            DecoratedAbstractField field = me.getKey();
            String fieldMsg = me.getValue();

            // Only process the field if it hasn't been marked as exempt
            if (!this.isFieldExempt(field)) {
                // Every non-exempt field is validated, even after an earlier one has failed.
                boolean fieldOk = field.validate();

                // Only the first invalid field sets the page messages;
                // the remaining fields are still validated
                if (pageOk && !fieldOk) {
                    pageInfo = fieldMsg;
                    pageError = field.getValidationErrorMessage();
                    pageOk = false;
                }
            }
        }

        // When all fields pass, both values are null and any earlier messages are cleared.
        setMessage(pageInfo);
        setErrorMessage(pageError);
        return pageOk;
    }

    /**
     * Allow subclasses to cache their decorated fields so they can be processed
     * for page completeness in a generic fashion.
     * @see #checkDecoratedFields()
     *
     * @param field
     * @param infoMessage
     */
    protected void cacheDecoratedField(DecoratedAbstractField field, String infoMessage) {
        // Caching the same field again replaces its message but keeps its original place in the
        // validation order.
        infoMessage = (infoMessage == null) ? NO_MESSAGE : infoMessage;
        field.setFieldInfoMessage(infoMessage);
        getFieldMap().put(field, infoMessage);
    }

    /**
     *
     * @return fieldMap
     */
    private LinkedHashMap<DecoratedAbstractField, String> getFieldMap() {
        if (fieldMap == null) {
            fieldMap = new LinkedHashMap<DecoratedAbstractField, String>();
        }
        return fieldMap;
    }


    /**
     * {@inheritDoc}
     */
    public boolean doIsPageComplete() {
        return checkDecoratedFields();
    }

    /**
     * {@inheritDoc}
     */
    public IWizardPage getPage(String pageName) {
        return (pageName == null) ? null : getWizard().getNameToPageMap().get(pageName);
    }

    /**
     * Allows fields to be temporarily exempted from field checking.
     * @see #doIsPageComplete()
     *
     * @param field
     * @param exempt tells whether to exempt the field
     */
    protected void changeFieldExemption(DecoratedAbstractField field, boolean exempt) {
        // Adding or removing the same field twice has no further effect. An exempt field is not
        // validated and cannot set the page messages.
        if ( exempt ) {
            getExemptFields().add(field);
        } else {
            getExemptFields().remove(field);
        }
    }

    /**
     * Determines if a field is marked as exempt
     * @param field
     * @return true if the field is exempt, else false
     */
    private boolean isFieldExempt(DecoratedAbstractField field) {
        return getExemptFields().contains(field);
    }

    /**
     *
     * @return exemptFields
     */
    private Set<DecoratedAbstractField> getExemptFields() {
        if (exemptFields == null) {
            exemptFields = new HashSet<DecoratedAbstractField>();
        }
        return exemptFields;
    }
}
