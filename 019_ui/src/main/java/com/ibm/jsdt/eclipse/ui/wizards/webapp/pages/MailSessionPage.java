/*
 * Builds a wizard page that edits a mail session resource through seven fields: mail-from address,
 * transport host, user and password, and store host, user and password. Each field is a variable
 * object bound to one entry of the resource's argument map through a WebAppArgumentValueWrapper.
 * The variable is given its labels and help text, has the page as its modify listener, builds its
 * widgets into the page, and is added to the page's variable list. The two password fields use
 * PasswordVariable; the other five use StringVariable.
 */
package com.ibm.jsdt.eclipse.ui.wizards.webapp.pages;

import com.ibm.jsdt.eclipse.main.images.ImageManager;
import com.ibm.jsdt.eclipse.ui.UiPlugin;
import com.ibm.jsdt.eclipse.ui.wizards.util.variables.AbstractVariable;
import com.ibm.jsdt.eclipse.ui.wizards.util.variables.PasswordVariable;
import com.ibm.jsdt.eclipse.ui.wizards.util.variables.StringVariable;
import com.ibm.jsdt.eclipse.ui.wizards.webapp.WebAppArgumentValueWrapper;
import com.ibm.jsdt.eclipse.webapp.args.ResourceArgument;
import com.ibm.jsdt.eclipse.webapp.resources.MailSession;

import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * Wizard page that prompts for the properties of this resource.
 */
public class MailSessionPage extends AbstractConfigurationPage<MailSession> {

    private static final String copyright = "(C) Copyright Example Vendor 2007."; //$NON-NLS-1$

    /**
     * Creates a new MailSessionPage for the given resource.
     *
     * @param config The resource.
     */
    public MailSessionPage(MailSession config) {
        // The page name gets the resource name appended so each mail session has its own page; a
        // resource named "mail1" gives "MailSessionPage_mail1".
        super("MailSessionPage_" + config.getName(), "webapp_wizard_mail_page", config); //$NON-NLS-1$ //$NON-NLS-2$
        setTitle(getConfigurationObject().getName());
        // The resource name is put into the localized description. This call uses the overload
        // without a locale, while the default-variable texts below pass getWrapperLocale().
        setDescription(UiPlugin.format("webapp_mailsession_description", new String[] {getConfigurationObject().getName()})); //$NON-NLS-1$
        // The banner image is looked up by its path relative to the plugin's image manager.
        setImageDescriptor(ImageManager.getImageDescriptor("banners/MailSession.gif")); //$NON-NLS-1$
    }

    /** {@inheritDoc} */
    @Override public void doCreateControl(final Composite page) {
        // A two-column grid holds all the fields. The order of the blocks below sets the order in
        // which the fields appear on the page.
        page.setLayout(new GridLayout(2, false));

        // Mail From
        AbstractVariable from = new StringVariable(
            UiPlugin.getResourceString("webapp_mailsession_mailfrom_label"), //$NON-NLS-1$
            new WebAppArgumentValueWrapper(getConfigurationObject().getArguments().get("@mailFrom").getArgumentValue()), //$NON-NLS-1$
            getWrapperMapper());

        // The default label and help texts are formatted in the wrapper's locale with the resource
        // name as the only argument. Every field on this page repeats this same pattern.
        from.setDefaultVariableLabelText(UiPlugin.format("webapp_mailsession_mailfrom_defaultlabel", //$NON-NLS-1$
            getWrapperLocale(), new String[] {getConfigurationObject().getName()}));

        from.setDefaultVariableHelpText(UiPlugin.format("webapp_mailsession_mailfrom_defaulthelp", //$NON-NLS-1$
            getWrapperLocale(), new String[] {getConfigurationObject().getName()}));

        // The visible label uses the same resource key as the name passed to the constructor.
        from.setLabelText(UiPlugin.getResourceString("webapp_mailsession_mailfrom_label")); //$NON-NLS-1$
        // The page listens for edits, so a change in any field reaches the page.
        from.addModifyListener(this);
        // The widgets are built only after the texts and the listener are set, and they are placed
        // into the page's two-column grid.
        from.createControl(page);
        // Adding the variable to the page's list is the last step for each field.
        getVariables().add(from);

        // Mail Transport Host
        AbstractVariable transportHost = new StringVariable(
            UiPlugin.getResourceString("webapp_mailsession_mailtransporthost_label"), //$NON-NLS-1$
            new WebAppArgumentValueWrapper(getConfigurationObject().getArguments().get("@mailTransportHost").getArgumentValue()), //$NON-NLS-1$
            getWrapperMapper());

        // The transport host's texts use the same key prefix as its label, with "defaultlabel" and
        // "defaulthelp" suffixes.
        transportHost.setDefaultVariableLabelText(UiPlugin.format("webapp_mailsession_mailtransporthost_defaultlabel", //$NON-NLS-1$
            getWrapperLocale(), new String[] {getConfigurationObject().getName()}));

        transportHost.setDefaultVariableHelpText(UiPlugin.format("webapp_mailsession_mailtransporthost_defaulthelp", //$NON-NLS-1$
            getWrapperLocale(), new String[] {getConfigurationObject().getName()}));

        transportHost.setLabelText(UiPlugin.getResourceString("webapp_mailsession_mailtransporthost_label")); //$NON-NLS-1$
        // As with every field here, setRequired is never called, so this page does not mark any
        // mail field as mandatory.
        transportHost.addModifyListener(this);
        transportHost.createControl(page);
        getVariables().add(transportHost);

        // Mail Transport User
        AbstractVariable transportUser = new StringVariable(
            UiPlugin.getResourceString("webapp_mailsession_mailtransportuser_label"), //$NON-NLS-1$
            new WebAppArgumentValueWrapper(getConfigurationObject().getArguments().get("@mailTransportUser").getArgumentValue()), //$NON-NLS-1$
            getWrapperMapper());

        // The transport user follows the same steps as the host above. It is bound to the
        // "@mailTransportUser" argument.
        transportUser.setDefaultVariableLabelText(UiPlugin.format("webapp_mailsession_mailtransportuser_defaultlabel", //$NON-NLS-1$
            getWrapperLocale(), new String[] {getConfigurationObject().getName()}));

        transportUser.setDefaultVariableHelpText(UiPlugin.format("webapp_mailsession_mailtransportuser_defaulthelp", //$NON-NLS-1$
            getWrapperLocale(), new String[] {getConfigurationObject().getName()}));

        transportUser.setLabelText(UiPlugin.getResourceString("webapp_mailsession_mailtransportuser_label")); //$NON-NLS-1$
        transportUser.addModifyListener(this);
        transportUser.createControl(page);
        getVariables().add(transportUser);

        // Mail Transport Password
        AbstractVariable transportPassword = new PasswordVariable(
            UiPlugin.getResourceString("webapp_mailsession_mailtransportpassword_label"), //$NON-NLS-1$
            new WebAppArgumentValueWrapper(getConfigurationObject().getArguments().get("@mailTransportPassword").getArgumentValue()), //$NON-NLS-1$
            getWrapperMapper());

        // The transport password is built as a PasswordVariable, so its value is entered in a
        // password field. It is otherwise configured exactly like the string fields.
        transportPassword.setDefaultVariableLabelText(UiPlugin.format("webapp_mailsession_mailtransportpassword_defaultlabel", //$NON-NLS-1$
            getWrapperLocale(), new String[] {getConfigurationObject().getName()}));

        transportPassword.setDefaultVariableHelpText(UiPlugin.format("webapp_mailsession_mailtransportpassword_defaulthelp", //$NON-NLS-1$
            getWrapperLocale(), new String[] {getConfigurationObject().getName()}));

        transportPassword.setLabelText(UiPlugin.getResourceString("webapp_mailsession_mailtransportpassword_label")); //$NON-NLS-1$
        transportPassword.addModifyListener(this);
        // The control is created in the same two-column grid, so the password field lines up with
        // the other rows.
        transportPassword.createControl(page);
        getVariables().add(transportPassword);

        // Mail Store Host
        AbstractVariable storeHost = new StringVariable(
            UiPlugin.getResourceString("webapp_mailsession_mailstorehost_label"), //$NON-NLS-1$
            new WebAppArgumentValueWrapper(getConfigurationObject().getArguments().get("@mailStoreHost").getArgumentValue()), //$NON-NLS-1$
            getWrapperMapper());

        // The store fields begin here and mirror the three transport fields, bound to the
        // "@mailStore..." arguments.
        storeHost.setDefaultVariableLabelText(UiPlugin.format("webapp_mailsession_mailstorehost_defaultlabel", //$NON-NLS-1$
            getWrapperLocale(), new String[] {getConfigurationObject().getName()}));

        storeHost.setDefaultVariableHelpText(UiPlugin.format("webapp_mailsession_mailstorehost_defaulthelp", //$NON-NLS-1$
            getWrapperLocale(), new String[] {getConfigurationObject().getName()}));

        storeHost.setLabelText(UiPlugin.getResourceString("webapp_mailsession_mailstorehost_label")); //$NON-NLS-1$
        storeHost.addModifyListener(this);
        // The store host's row comes after all four transport rows because its block runs after
        // theirs.
        storeHost.createControl(page);
        getVariables().add(storeHost);

        // Mail Store User
        AbstractVariable storeUser = new StringVariable(
            UiPlugin.getResourceString("webapp_mailsession_mailstoreuser_label"), //$NON-NLS-1$
            new WebAppArgumentValueWrapper(getConfigurationObject().getArguments().get("@mailStoreUser").getArgumentValue()), //$NON-NLS-1$
            getWrapperMapper());

        // The store user's default texts, like every other field's, take only the resource name as
        // their argument.
        storeUser.setDefaultVariableLabelText(UiPlugin.format("webapp_mailsession_mailstoreuser_defaultlabel", //$NON-NLS-1$
            getWrapperLocale(), new String[] {getConfigurationObject().getName()}));

        storeUser.setDefaultVariableHelpText(UiPlugin.format("webapp_mailsession_mailstoreuser_defaulthelp", //$NON-NLS-1$
            getWrapperLocale(), new String[] {getConfigurationObject().getName()}));

        storeUser.setLabelText(UiPlugin.getResourceString("webapp_mailsession_mailstoreuser_label")); //$NON-NLS-1$
        storeUser.addModifyListener(this);
        storeUser.createControl(page);
        getVariables().add(storeUser);

        // Mail Store Password
        AbstractVariable storePassword = new PasswordVariable(
            UiPlugin.getResourceString("webapp_mailsession_mailstorepassword_label"), //$NON-NLS-1$
            new WebAppArgumentValueWrapper(getConfigurationObject().getArguments().get("@mailStorePassword").getArgumentValue()), //$NON-NLS-1$
            getWrapperMapper());

        // The store password is a PasswordVariable, matching the transport password.
        storePassword.setDefaultVariableLabelText(UiPlugin.format("webapp_mailsession_mailstorepassword_defaultlabel", //$NON-NLS-1$
            getWrapperLocale(), new String[] {getConfigurationObject().getName()}));

        storePassword.setDefaultVariableHelpText(UiPlugin.format("webapp_mailsession_mailstorepassword_defaulthelp", //$NON-NLS-1$
            getWrapperLocale(), new String[] {getConfigurationObject().getName()}));

        storePassword.setLabelText(UiPlugin.getResourceString("webapp_mailsession_mailstorepassword_label")); //$NON-NLS-1$
        storePassword.addModifyListener(this);
        storePassword.createControl(page);
        // This is the last variable added, so it is the final entry in the page's variable list
        // for this page.
        getVariables().add(storePassword);
    }

} // end class MailSessionPage
