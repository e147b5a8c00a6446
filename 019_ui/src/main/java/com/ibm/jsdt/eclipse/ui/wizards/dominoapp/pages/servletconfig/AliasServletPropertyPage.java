/*
 * Wizard page that creates or edits a servlet alias, made of an alias name, a class name and a
 * load-on-startup checkbox. A null ServletAlias means a new alias. Otherwise the fields are
 * prefilled from that alias, and performFinish edits it in place. doIsPageComplete validates the
 * two text fields. performFinish writes to the DominoConfiguration: it reuses or creates a
 * Servlet, adds it to or removes it from the load-on-startup property, and drops that property
 * once its servlet list is empty.
 */
package com.ibm.jsdt.eclipse.ui.wizards.dominoapp.pages.servletconfig;

import com.ibm.eec.fef.ui.decorated.DecoratedAbstractField;
import com.ibm.eec.fef.ui.decorated.DecoratedTextField;
import com.ibm.eec.fef.ui.wizards.EasyWizardPage;
import com.ibm.jsdt.eclipse.dominoapp.DominoConfiguration;
import com.ibm.jsdt.eclipse.dominoapp.servlets.LoadOnStartupProperty;
import com.ibm.jsdt.eclipse.dominoapp.servlets.Servlet;
import com.ibm.jsdt.eclipse.dominoapp.servlets.ServletAlias;
import com.ibm.jsdt.eclipse.main.images.ImageManager;
import com.ibm.jsdt.eclipse.ui.UiPlugin;

import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class AliasServletPropertyPage extends EasyWizardPage {

    private static final String copyright = "(C) Copyright Example Vendor 2009."; //$NON-NLS-1$

    private DominoConfiguration configuration;
    private ServletAlias servletProperty;
    private DecoratedTextField aliasName;
    private DecoratedTextField className;
    private Button loadOnStartup;
    
    public AliasServletPropertyPage(DominoConfiguration configuration, ServletAlias servletProperty) {
        super("AliasServletPropertyPage", "com.ibm.jsdt.eclipse.help.dominoapp_wizard_servlets_alias_property"); //$NON-NLS-1$ //$NON-NLS-2$
        setTitle(UiPlugin.getResourceString("dominoapp_wizard_servlet_properties_alias_title")); //$NON-NLS-1$
        setDescription(UiPlugin.getResourceString("dominoapp_wizard_servlet_properties_alias_description")); //$NON-NLS-1$
        setImageDescriptor(ImageManager.getImageDescriptor("domino/server.gif")); //$NON-NLS-1$
        
        this.configuration = configuration;
        this.servletProperty = servletProperty;
    }
    
    public void doCreateControl(Composite parent) {
        parent.setLayout(GridLayoutFactory.fillDefaults().numColumns(2).create());
        
        Label aliasLabel = new Label(parent, SWT.NONE);
        aliasLabel.setText(UiPlugin.getResourceString("dominoapp_wizard_servlet_properties_alias_name")); //$NON-NLS-1$

        aliasName = new DecoratedTextField(parent, SWT.BORDER);
        aliasName.setLayoutData(GridDataFactory.fillDefaults().grab(true, false).hint(100, SWT.DEFAULT).create());
        aliasName.setRequired(true);
        // Each edit calls updateButtons, so the page's completion state and messages follow the
        // user's typing.
        aliasName.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent e) {
                updateButtons();
            }
        });

        Label classNameLabel = new Label(parent, SWT.NONE);
        classNameLabel.setText(UiPlugin.getResourceString("dominoapp_wizard_servlet_properties_alias_class_name")); //$NON-NLS-1$

        className = new DecoratedTextField(parent, SWT.BORDER);
        className.setLayoutData(GridDataFactory.fillDefaults().grab(true, false).hint(100, SWT.DEFAULT).create());
        className.setRequired(true);
        className.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent e) {
                updateButtons();
            }
        });

        // An empty label fills the first grid column so the checkbox lines up under the text
        // fields in the second column.
        new Label(parent, SWT.NONE);
        loadOnStartup = new Button(parent, SWT.CHECK);
        loadOnStartup.setText(UiPlugin.getResourceString("dominoapp_wizard_servlet_properties_alias_startup")); //$NON-NLS-1$
        // Indenting by the decoration width aligns the checkbox with the text fields, which start
        // after their decoration area.
        loadOnStartup.setLayoutData(GridDataFactory.fillDefaults().indent(DecoratedAbstractField.decorationWidth, 0).create());
        // New aliases default to loading on startup; the edit branch below may uncheck it.
        loadOnStartup.setSelection(true);
        
        if (servletProperty != null) {
            aliasName.setText(servletProperty.getServlet().getName());
            className.setText(servletProperty.getClassName());
            // Called with false where the property may be absent, which is why the result is
            // checked for null before use.
            LoadOnStartupProperty loadOnStartupProperty = configuration.getLoadOnStartupProperty(false);
            // The box stays checked only if the property exists and already lists this alias's
            // servlet.
            if (loadOnStartupProperty == null || !loadOnStartupProperty.getServlets().contains(servletProperty.getServlet())) {
                loadOnStartup.setSelection(false);
            }
        }
        
        updateButtons();
    }
    
    /**
     * Checks run in priority order: a dot in the name is an error, then a name that another alias
     * already uses is an error, then a blank name or blank class name gives a prompt message. When
     * editing alias "foo", keeping "foo" passes the duplicate check because it matches the alias's
     * own current name.
     */
    public boolean doIsPageComplete() {
        String error = null;
        String message = null;
        
        if (aliasName.getText().indexOf(".") != -1) { //$NON-NLS-1$
            error = UiPlugin.getResourceString("dominoapp_wizard_servlet_properties_alias_cant_contain_dot"); //$NON-NLS-1$
        } else if (configuration.doesAliasExist(aliasName.getText())
                && (servletProperty == null || !servletProperty.getServlet().getName().equals(aliasName.getText()))) {
            error = UiPlugin.getResourceString("dominoapp_wizard_servlet_properties_alias_already_exists"); //$NON-NLS-1$
        } else if (aliasName.getText().equals("")) { //$NON-NLS-1$
            message = UiPlugin.getResourceString("dominoapp_wizard_servlet_properties_alias_provide_alias_name"); //$NON-NLS-1$
        } else if (className.getText().equals("")) { //$NON-NLS-1$
            message = UiPlugin.getResourceString("dominoapp_wizard_servlet_properties_alias_provide_class_name"); //$NON-NLS-1$
        }
        
        // Both values are set on every call, so a null clears a message left by an earlier check.
        setErrorMessage(error);
        setMessage(message);
        
        // The page is complete only when neither an error nor a prompt is showing, so blank fields
        // block completion without showing an error.
        if (getErrorMessage() == null && getMessage() == null) {
            return true;
        } else {
            return false;
        }
    }

    public boolean performFinish() {
        ServletAlias alias = null;
        //if we're creating a new servlet, make sure to add it
        if (servletProperty == null) {
            // Looks for an existing servlet whose name matches the alias case-insensitively; with
            // no break, the last match wins.
            Servlet servlet = null;
            for (Servlet knownServlet : configuration.getServlets()) {
                if (knownServlet.getName().equalsIgnoreCase(aliasName.getText())) {
                    servlet = knownServlet;
                }
            }
            
            if (servlet == null) {
                // No servlet has this name yet, so a new one is created under the alias name.
                servlet = new Servlet(aliasName.getText());
    
            }
            
            alias = new ServletAlias(servlet, className.getText());
            configuration.getServletProperties().add(alias);
            configuration.getServlets().add(servlet);
        } else {
            alias = servletProperty;
            // Editing renames the Servlet object the alias points to, rather than creating a new
            // servlet.
            servletProperty.getServlet().setName(aliasName.getText());
            servletProperty.setClassName(className.getText());
        }
        
        //add/remove the servlet from the load on startup list if it needs it
        if (loadOnStartup.getSelection() && !configuration.getLoadOnStartupProperty(true).getServlets().contains(alias.getServlet())) {
            configuration.getLoadOnStartupProperty(true).addServlet(alias.getServlet());
        }
        // Removal uses false, so a missing property is tolerated and nothing is created just to
        // remove from it.
        if (!loadOnStartup.getSelection() && configuration.getLoadOnStartupProperty(false) != null 
                && configuration.getLoadOnStartupProperty(false).getServlets().contains(alias.getServlet())) {
            configuration.getLoadOnStartupProperty(false).getServlets().remove(alias.getServlet());
        }
        
        //if we have no servlets here...just remove it from the config...we know it's been instantiated
        if (configuration.getLoadOnStartupProperty(false) != null 
                && configuration.getLoadOnStartupProperty(false).getServlets().isEmpty()) {
            configuration.removeLoadOnStartupProperty();
        }
        
        return true;
    }
    
}
