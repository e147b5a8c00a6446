/*
 * Holds the values behind a wizard panel that asks for a user id and a password: the two entered
 * values, the label and title texts, and flags that switch on checking and pick the error message.
 * A separate Swing view reads the labels and title from this bean and writes the typed values back
 * through the setters. queryEnter turns the label key expressions into display text. queryExit
 * checks the values with an error dialog. execute checks them with a log message and ends the
 * process. build registers the classes the panel needs so they are packaged with it.
 */
package com.ibm.jsdt.ismp.wizard.panels;

import com.ibm.jsdt.ismp.utils.IRUOptionPane;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardBuilderSupport;

import java.io.IOException;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

public class UserIdPasswordPanel extends com.ibm.jsdt.ismp.wizard.panels.CustomUserInputPanel
{
    private static final String copyright0 = "Licensed Materials - Property of Example Corp";
    private static final String copyright1 = "5724-J10 ";
    private static final String copyright2 = "(C) Copyright Example Corp. 2005 All Rights Reserved.";
    private static final String copyright3 = "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    /**
     * The userid and password start null and are filled through the setters; the two label fields
     * hold "$L(bundle,key)" expressions until queryEnter overwrites them with resolved text.
     */
    private java.lang.String userid, password, title, passwordLabel, useridLabel, productLabel;
    /**
     * When requirePassword is false, every check passes; rollback only chooses which silent-mode
     * error message is logged.
     */
    private boolean requirePassword, rollback;
    /**
     * Bundle name placed in every $L expression that this class builds.
     */
    private String resourceBundle  = "RuntimeInstallerResourcesNLS";//$NON-NLS-1$

    public java.lang.String getPassword() {
        return password;
    }

    public void setPassword(java.lang.String password) {
        this.password = password;
    }

    public java.lang.String getTitle() {
        return title;
    }

    public void setTitle(java.lang.String title) {
        this.title = title;
    }

    public java.lang.String getProductLabel() {
        return productLabel;
    }

    public void setProductLabel(java.lang.String productLabel) {
        this.productLabel = productLabel;
    }

    public boolean isRequirePassword() {
        return requirePassword;
    }

    public void setRequirePassword(boolean requirePassword) {
        this.requirePassword = requirePassword;
    }

    public java.lang.String getPasswordLabel() {
        return passwordLabel;
    }


    public void setPasswordLabel(java.lang.String passwordLabel) {
        this.passwordLabel = passwordLabel;
    }

    public java.lang.String getUseridLabel() {
        return useridLabel;
    }

    public void setUseridLabel(java.lang.String useridLabel) {
        this.useridLabel = useridLabel;
    }


    public java.lang.String getUserid() {
        return userid;
    }

    public void setUserid(java.lang.String userid) {
        this.userid = userid;
    }

    public boolean isRollback() {
        return rollback;
    }

    public void setRollback(boolean newRollback) {
        rollback = newRollback;
    }

    public UserIdPasswordPanel(){
        super();
        // For example, the password label starts as "$L(RuntimeInstallerResourcesNLS,LabelPass1)",
        // a bundle key reference rather than display text.
        setPasswordLabel( "$L(" + resourceBundle + ",LabelPass1)" );//$NON-NLS-1$//$NON-NLS-2$
        setUseridLabel( "$L(" + resourceBundle + ",LabelUserName)" );//$NON-NLS-1$//$NON-NLS-2$
        // An empty title still goes through resolveString in the Swing view, which produces an
        // empty heading.
        setTitle("");
        // With this default, queryExit and execute accept any input until a caller turns checking
        // on.
        setRequirePassword(false);

        setRollback(false);

        //product name used in the silent-mode error messages
        setProductLabel("");

    }
    /**
    * Displays an error when required information was not provided by the user
    * @param event  com.installshield.wizard.WizardBeanEvent
    * @return boolean indicating whether information validates OK
    */
    public boolean queryExit(WizardBeanEvent event) {

        // With checking off, the panel can always be left, whatever was typed.
        if ( !(this.requirePassword) ) {
            return true;
        }

        //if userid or password is blank, then the
        // (required) information was not provided.
        if ( (getPassword().trim().equals("")) ||
            (getUserid().trim().equals("")) ) {

            // Reached only when at least one value is blank after trim, so input made only of
            // spaces counts as missing. For example, a userid of "  " fails even when a password
            // is given.
            IRUOptionPane msgBox = new IRUOptionPane(70);
            msgBox.setMessage(resolveString("$L("+resourceBundle + ",UserIdPasswordRequired)"));//$NON-NLS-1$ //$NON-NLS-2$
            msgBox.setMessageType(JOptionPane.ERROR_MESSAGE);
            JDialog msgDialog = msgBox.createDialog(null,resolveString("$L("+resourceBundle + ",Error)") );//$NON-NLS-1$ //$NON-NLS-2$
            // Both the message and the dialog title are resolved from bundle keys just before they
            // are shown.
            msgDialog.setVisible(true);

            // Returning false tells the wizard that validation failed.
            return false;
        }
        return true;

    }

    // Resolve the label keys before the panel is shown
    public boolean queryEnter(WizardBeanEvent event) {

        // Each label field is overwritten with its resolved text, so later getters return display
        // text instead of the key expression.
        setUseridLabel(resolveString(getUseridLabel()));
        setPasswordLabel(resolveString(getPasswordLabel()));
        return true;
    }

    /**
    * Executes during silent install; logs an error and exits when required fields are blank
    * @param event  com.installshield.wizard.WizardBeanEvent
    */
    public void execute(WizardBeanEvent event) {

        if ( !(this.requirePassword) ) {
            return ;
        }

        //if userid or password is blank, then the
        // (required) information was not provided.
        if ( (this.userid == null) || (this.userid.trim().equals("")) ||
             (this.password == null) || (this.password.trim().equals("")) ) {

            // Error messages are different during rollback.
            if (this.rollback){
                // productLabel is added as an extra argument inside the $L expression. For
                // example, a productLabel of "X" gives
                // "$L(RuntimeInstallerResourcesNLS,MustSpecifyUserIdAndPasswordSilentRollback,X)".
                logEvent(this, "err", resolveString("$L("+resourceBundle + ",MustSpecifyUserIdAndPasswordSilentRollback,"+productLabel+")"));//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            } else {
                logEvent(this, "err", resolveString("$L("+resourceBundle + ",MustSpecifyUserIdAndPasswordSilentInstall,"+productLabel+")"));//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            }

            // Exit status 1 ends the whole JVM, so no later wizard step runs after a failed check.
            System.exit(1);
        }

    }

    /**
     * Each class is looked up once and cached in its static field, and then registered by name. An
     * IOException from putClass is logged but not rethrown, so the build goes on.
     */
    public void build(WizardBuilderSupport support)
    {
        super.build(support);

        // package the classes this panel needs at run time
        try
        {
            support.putClass(
                    (UserIdPasswordPanel.customUserInputPanelClass == null ?
                    (UserIdPasswordPanel.customUserInputPanelClass = UserIdPasswordPanel.loadClass(
                    "com.ibm.jsdt.ismp.wizard.panels.CustomUserInputPanel")) :
                    UserIdPasswordPanel.customUserInputPanelClass).getName());

            support.putClass(
                    (UserIdPasswordPanel.userIdPasswordPanelSwingImplClass == null ?
                    (UserIdPasswordPanel.userIdPasswordPanelSwingImplClass = UserIdPasswordPanel.loadClass(
                    "com.ibm.jsdt.ismp.wizard.panels.UserIdPasswordPanelSwingImpl")) :
                    UserIdPasswordPanel.userIdPasswordPanelSwingImplClass).getName());

            support.putClass(
                    (UserIdPasswordPanel.iruOptionPaneClass == null ?
                    (UserIdPasswordPanel.iruOptionPaneClass = UserIdPasswordPanel.loadClass(
                    "com.ibm.jsdt.ismp.utils.IRUOptionPane")) :
                    UserIdPasswordPanel.iruOptionPaneClass).getName());


        }
        catch (IOException ioe)
        {
            logEvent(this, "err", ioe);
        }

    }

    static Class customUserInputPanelClass;

    static Class userIdPasswordPanelSwingImplClass;

    static Class iruOptionPaneClass;

    /**
     * Turns ClassNotFoundException into NoClassDefFoundError, an Error, which the IOException
     * handler in build does not catch.
     */
    static Class loadClass(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException ex)
        {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
