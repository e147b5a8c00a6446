/*
 * Wizard page that offers radio choices for the kind of servlet property to add and routes to the
 * matching follow-up page. The choices are alias, init argument and extension mapping, plus load
 * on startup only when the configuration holds no load-on-startup property yet. getNextPage checks
 * the radios in a fixed order and falls through to the load-on-startup page when none of the first
 * three is selected. It creates each follow-up page once and caches it. The init-argument and
 * extension-mapping pages receive a list of servlet names built by getComboBoxItemsForType, which
 * leaves out servlets already used by that kind of property. This page always reports complete and
 * finishes without changing the configuration.
 */
package com.ibm.jsdt.eclipse.ui.wizards.dominoapp.pages.servletconfig;

import com.ibm.eec.fef.ui.wizards.EasyWizardPage;
import com.ibm.jsdt.eclipse.dominoapp.DominoConfiguration;
import com.ibm.jsdt.eclipse.dominoapp.servlets.ArgumentProperty;
import com.ibm.jsdt.eclipse.dominoapp.servlets.ExtensionMappingProperty;
import com.ibm.jsdt.eclipse.dominoapp.servlets.IServletProperty;
import com.ibm.jsdt.eclipse.dominoapp.servlets.LoadOnStartupProperty;
import com.ibm.jsdt.eclipse.dominoapp.servlets.Servlet;
import com.ibm.jsdt.eclipse.main.images.ImageManager;
import com.ibm.jsdt.eclipse.ui.UiPlugin;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

/**
 * {@link EasyWizardPage} for choosing which kind of servlet property to add
 */
public class NewServletPropertiesEntryRadioPage extends EasyWizardPage
{
    private static final String copyright = "(C) Copyright IBM Corporation 2009."; //$NON-NLS-1$

    private DominoConfiguration configuration;

    private Button addAliasRadio;
    private Button addArgsRadio;
    private Button addUrlMappingRadio;
    /**
     * Stays null when the configuration already has a load-on-startup property, because the button
     * is then never created.
     */
    private Button addOnStartupRadio;

    /**
     * Each follow-up page is created on first need and then reused on later visits.
     */
    private AliasServletPropertyPage aliasServletPropertyPage;
    private LoadOnStartupServletPropertyPage loadOnStartupServletPropertyPage;
    private InitArgsServletPropertyPage initArgsServletPropertyPage;
    private ExtensionMappingServletPropertyPage extensionMappingServletPropertyPage;
    /**
     * Holds whichever follow-up page getNextPage chose most recently.
     */
    private EasyWizardPage nextPage;

    /**
     * Creates a new {@link NewServletPropertiesEntryRadioPage}
     * 
     * @param configuration <tt>{@link DominoConfiguration}</tt>
     */
    public NewServletPropertiesEntryRadioPage( DominoConfiguration configuration )
    {
        super( "NewServletPropertiesEntryRadioPage", "com.ibm.jsdt.eclipse.help.dominoapp_wizard_servlets_new_servlet_properties_entry_radio" ); //$NON-NLS-1$ //$NON-NLS-2$

        setTitle( UiPlugin.getResourceString("dominoapp_wizard_servlet_properties_radio_title" ) ); //$NON-NLS-1$
        setDescription( UiPlugin.getResourceString("dominoapp_wizard_servlet_properties_radio_description" ) ); //$NON-NLS-1$
        setImageDescriptor( ImageManager.getImageDescriptor( "domino/server.gif" ) ); //$NON-NLS-1$

        this.configuration = configuration;
    }

    @Override
    public void doCreateControl( Composite parent )
    {
        parent.setLayout( GridLayoutFactory.fillDefaults().numColumns( 1 ).create() );

        addAliasRadio = new Button( parent, SWT.RADIO );
        // Alias is selected by default, and SWT keeps only one radio in this parent selected.
        addAliasRadio.setSelection( true );
        addAliasRadio.setText( UiPlugin.getResourceString( "dominoapp_wizard_servlet_properties_radio_alias" ) ); //$NON-NLS-1$

        addArgsRadio = new Button( parent, SWT.RADIO );
        addArgsRadio.setText( UiPlugin.getResourceString( "dominoapp_wizard_servlet_properties_radio_arg" ) ); //$NON-NLS-1$

        addUrlMappingRadio = new Button( parent, SWT.RADIO );
        addUrlMappingRadio.setText( UiPlugin.getResourceString( "dominoapp_wizard_servlet_properties_radio_extension" ) ); //$NON-NLS-1$

        // The scan stops at the first LoadOnStartupProperty it finds, and one such property is
        // enough to hide the load-on-startup choice.
        boolean addOnStartupRadioButton = true;
        for( IServletProperty servletProperty : configuration.getServletProperties() )
        {
            if( servletProperty instanceof LoadOnStartupProperty )
            {
                addOnStartupRadioButton = false;
                break;
            }
        }

        // When this button is skipped, getNextPage never reads it; the load-on-startup page is
        // reached only through the final else branch.
        if( addOnStartupRadioButton )
        {
            addOnStartupRadio = new Button( parent, SWT.RADIO );
            addOnStartupRadio.setText( UiPlugin.getResourceString( "dominoapp_wizard_servlet_properties_radio_startup" ) ); //$NON-NLS-1$
        }

        updateButtons();
    }

    @Override
    public boolean doIsPageComplete()
    {
        return true;
    }

    @Override
    public boolean performFinish()
    {
        return true;
    }

    /**
     * Method for building a {@link List}<{@link String}> for the combo option of the servlet init args or extension mapping pages  
     * 
     * @param isInitArgsServletProperty boolean
     * @return <tt>List&lt;String&gt;</tt>
     */
    private List<String> getComboBoxItemsForType( boolean isInitArgsServletProperty )
    {
        // Starts from every servlet name in the configuration's order, then removes the names
        // already taken.
        List<String> comboBoxItems = new ArrayList<String>();
        for( Servlet servlet : configuration.getServlets() )
        {
            comboBoxItems.add( servlet.getName() );
        }

        // Remove any servlets already used by an init arg or extension mapping
        if( isInitArgsServletProperty )
        {
            for( ArgumentProperty argProp : configuration.getServletInitArgs() )
            {
                // List.remove(Object) removes only the first equal name. For example, with
                // servlets A, B and C and an init argument on B, the list becomes A and C. If two
                // servlets share a name, one copy of that name remains.
                comboBoxItems.remove( argProp.getServlet().getName() );
            }
        }
        else
        {
            for( ExtensionMappingProperty extMapProp : configuration.getServletExtensionMappings() )
            {
                comboBoxItems.remove( extMapProp.getServlet().getName() );
            }
        }
        return comboBoxItems;
    }

    @Override
    public IWizardPage getNextPage()
    {
        if( addAliasRadio.getSelection() )
        {
            if( null == aliasServletPropertyPage )
            {
                aliasServletPropertyPage = new AliasServletPropertyPage( configuration, null );
            }

            nextPage = aliasServletPropertyPage;
        }
        else if( addArgsRadio.getSelection() )
        {
            if( null == initArgsServletPropertyPage )
            {
                // The combo list is computed only when the page is first created, so later visits
                // reuse the cached page with that same list.
                initArgsServletPropertyPage = new InitArgsServletPropertyPage( configuration, getComboBoxItemsForType( true ), null );
            }

            nextPage = initArgsServletPropertyPage;
        }
        else if( addUrlMappingRadio.getSelection() )
        {
            if( null == extensionMappingServletPropertyPage )
            {
                extensionMappingServletPropertyPage = new ExtensionMappingServletPropertyPage( configuration, getComboBoxItemsForType( false ), null );
            }

            nextPage = extensionMappingServletPropertyPage;
        }
        else
        {
            // Reached only when none of the first three radios is selected, which can happen only
            // if the load-on-startup radio exists and is selected.
            if( null == loadOnStartupServletPropertyPage )
            {
                loadOnStartupServletPropertyPage = new LoadOnStartupServletPropertyPage( configuration );
            }

            nextPage = loadOnStartupServletPropertyPage;
        }

        // The cached page is attached to this page's wizard before it is returned, as in the other
        // branches.
        nextPage.setWizard( getWizard() );
        return nextPage;
    }
}
