/*
 * Builds a wizard page for one JAAS authentication alias with two required inputs, a user ID and a
 * password, bound to the resource's "@userId" and "@password" argument values. Each input is a
 * variable object that gets localized default label and help text naming the alias, and the page
 * itself receives their modify events. In a fix pack project, an input whose variable id did not
 * exist in the previous configuration is set to not deferred and its deferred state is locked.
 * Each variable is created on the page and then added to the page's variable list.
 */
package com.ibm.jsdt.eclipse.ui.wizards.webapp.pages;

import com.ibm.jsdt.eclipse.main.bbp.BBPApplicationContext;
import com.ibm.jsdt.eclipse.main.images.ImageManager;
import com.ibm.jsdt.eclipse.ui.UiPlugin;
import com.ibm.jsdt.eclipse.ui.wizards.util.variables.AbstractVariable;
import com.ibm.jsdt.eclipse.ui.wizards.util.variables.PasswordVariable;
import com.ibm.jsdt.eclipse.ui.wizards.util.variables.StringVariable;
import com.ibm.jsdt.eclipse.ui.wizards.webapp.WebAppArgumentValueWrapper;
import com.ibm.jsdt.eclipse.ui.wizards.webapp.WebApplicationProjectWizard;
import com.ibm.jsdt.eclipse.webapp.args.ResourceArgument;
import com.ibm.jsdt.eclipse.webapp.configuration.Configuration;
import com.ibm.jsdt.eclipse.webapp.resources.JAASAuthData;

import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

public class JAASAuthDataPage extends AbstractConfigurationPage<JAASAuthData>
{
    
    /**
     * Set in doCreateControl when the wizard's BBP context reports a fix pack project; false
     * otherwise.
     */
    private boolean isFixPack = false;
    
    public JAASAuthDataPage( JAASAuthData config )
    {
        // The alias name is part of the page name, so one page per alias can coexist in the
        // wizard.
        super( "JAASAuthDataPage_" + config.getName(),  "webapp_wizard_authalias_page", config );
        setTitle( getConfigurationObject().getName() );
        setDescription(UiPlugin.format(
                "webapp_jaasauthdata_description",
                new String[] { getConfigurationObject().getName() }
                ));
        
        setImageDescriptor( ImageManager.getImageDescriptor("banners/JAASAuthData.gif"));
        
    }

    @Override
    public void doCreateControl( Composite page )
    {

        // Two columns, one for each variable's label and one for its input.
        page.setLayout( new GridLayout( 2, false ) );
        
        AbstractVariable variable;

        // Assumes the resource's arguments contain "@userId"; the wrapper binds the variable to
        // that argument's value.
        variable = new StringVariable( UiPlugin.getResourceString("webapp_jaasauthdata_userid_label"), new WebAppArgumentValueWrapper(getConfigurationObject().getArguments().get("@userId").getArgumentValue()), getWrapperMapper() );
        // Default label and help text are formatted in the wrapper's locale and name the alias.
        variable.setDefaultVariableLabelText(UiPlugin.format("webapp_jaasauthdata_userid_defaultlabel", getWrapperLocale(), new String[] { getConfigurationObject().getName() }));
        variable.setDefaultVariableHelpText(UiPlugin.format("webapp_jaasauthdata_userid_defaulthelp", getWrapperLocale(), new String[] { getConfigurationObject().getName() }));
        variable.setLabelText(UiPlugin.getResourceString("webapp_jaasauthdata_userid_label"));
        variable.setRequired( true );
        variable.addModifyListener( this );


        // Assumes the wizard is a WebApplicationProjectWizard; its output configuration supplies
        // the variable names from the previous configuration.
        Configuration config =  ((WebApplicationProjectWizard)getWizard()).getOutputConfiguration();
        BBPApplicationContext appContext = ((WebApplicationProjectWizard)getWizard()).getBbpAppContext();
        // A missing BBP context means the project is not treated as a fix pack.
        isFixPack =  appContext != null && appContext.isFixPackProject();

        //In a fix pack project, a variable that did not exist in the
        //previous configuration is not deferred and its deferred state
        //is locked
        if(isFixPack && !config.getPreviouslyExistingVariableNamesList().contains(variable.getConfigurableValue().getData().get("variable_id"))){
            variable.setDeferredStateLocked( true );
            variable.getConfigurableValue().setDefer( false );
        }
        variable.createControl( page );
        // Registers the variable with the page's variable list after its control exists.
        getVariables().add( variable);

        // Password input built the same way, bound to the "@password" argument.
        variable = new PasswordVariable( UiPlugin.getResourceString("webapp_jaasauthdata_password_label"), new WebAppArgumentValueWrapper(getConfigurationObject().getArguments().get("@password").getArgumentValue()), getWrapperMapper() );
        variable.setDefaultVariableLabelText(UiPlugin.format("webapp_jaasauthdata_password_defaultlabel", getWrapperLocale(), new String[] { getConfigurationObject().getName() }));
        variable.setDefaultVariableHelpText(UiPlugin.format("webapp_jaasauthdata_password_defaulthelp", getWrapperLocale(), new String[] { getConfigurationObject().getName() }));
        variable.setLabelText(UiPlugin.getResourceString("webapp_jaasauthdata_password_label"));
        variable.setRequired( true );
        variable.addModifyListener( this );
        
        //Same handling for the password variable
        if(isFixPack && !config.getPreviouslyExistingVariableNamesList().contains(variable.getConfigurableValue().getData().get("variable_id"))){
            variable.setDeferredStateLocked( true );
            variable.getConfigurableValue().setDefer( false );
        }
        
        variable.createControl( page );       
        getVariables().add( variable);
    }

}
