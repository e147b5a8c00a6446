/*
 * Wizard page that offers two radio choices for how a new servlet classpath entry is added, then
 * routes to the matching follow-up page. Each call to getNextPage reads which radio is selected,
 * creates the matching follow-up page once and caches it, and attaches it to this page's wizard.
 * The configuration and candidate entry list given to the constructor are passed on unchanged to
 * the follow-up pages. This page always reports complete, and finishing it adds nothing to the
 * configuration.
 */
package com.ibm.jsdt.eclipse.ui.wizards.dominoapp.pages.servletconfig;

import com.ibm.eec.fef.ui.wizards.EasyWizardPage;
import com.ibm.jsdt.eclipse.dominoapp.DominoConfiguration;
import com.ibm.jsdt.eclipse.main.images.ImageManager;
import com.ibm.jsdt.eclipse.ui.UiPlugin;

import java.util.List;

import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

/**
 * {@link EasyWizardPage} for choosing how a new servlet classpath entry is added
 */
public class NewClasspathEntryRadioPage extends EasyWizardPage
{
    private static final String copyright = "(C) Copyright IBM Corporation 2009."; //$NON-NLS-1$

    private DominoConfiguration configuration;
    private List<String>        potentialClassPathEntries;

    private Button addFromFileRadio;
    private Button addFreeFormEntryRadio;

    /**
     * Holds whichever follow-up page getNextPage chose most recently; it is reassigned on every
     * call.
     */
    private EasyWizardPage nextPage;

    /**
     * Each follow-up page is built on first need and then reused, so going Back and Next again
     * returns the same instance with whatever the user entered.
     */
    private NewClasspathEntrySelectionPage newClasspathEntrySelectionPage;
    private ClasspathEntryFreeFormPage classpathEntryFreeFormPage;

    /**
     * Creates a new {@link NewClasspathEntryRadioPage}
     * 
     * @param configuration <tt>{@link DominoConfiguration}</tt>
     * @param potentialClassPathEntries <tt>List&lt;String&gt;</tt>
     */
    public NewClasspathEntryRadioPage( DominoConfiguration configuration, List<String> potentialClassPathEntries )
    {
        super( "NewClasspathEntryRadioPage", "com.ibm.jsdt.eclipse.help.dominoapp_wizard_servlets_new_classpath_entry_radio" ); //$NON-NLS-1$ //$NON-NLS-2$

        setTitle( UiPlugin.getResourceString("dominoapp_wizard_servlet_classpath_title" ) ); //$NON-NLS-1$
        setDescription( UiPlugin.getResourceString("dominoapp_wizard_servlet_classpath_description" ) ); //$NON-NLS-1$
        setImageDescriptor( ImageManager.getImageDescriptor( "domino/server.gif" ) ); //$NON-NLS-1$

        this.configuration = configuration;
        this.potentialClassPathEntries = potentialClassPathEntries;
    }

    @Override
    public void doCreateControl( Composite parent )
    {
        parent.setLayout( GridLayoutFactory.fillDefaults().numColumns( 1 ).create() );

        addFromFileRadio = new Button( parent, SWT.RADIO );
        // SWT radio buttons in one parent are mutually exclusive, so starting with this one
        // selected means getNextPage goes to the selection page unless the user switches.
        addFromFileRadio.setSelection( true );
        addFromFileRadio.setText( UiPlugin.getResourceString( "dominoapp_wizard_servlet_classpath_choose_from_file" ) ); //$NON-NLS-1$

        addFreeFormEntryRadio = new Button( parent, SWT.RADIO );
        addFreeFormEntryRadio.setText( UiPlugin.getResourceString( "dominoapp_wizard_servlet_classpath_enter_classpath_entry" ) ); //$NON-NLS-1$

        updateButtons();
    }

    @Override
    public boolean doIsPageComplete()
    {
        // One radio is always selected, so there is nothing to validate here.
        return true;
    }

    @Override
    public boolean performFinish()
    {
        // Returns true without touching the configuration.
        return true;
    }

    @Override
    public IWizardPage getNextPage()
    {
        // Reads the radio button created in doCreateControl, so the controls must exist before the
        // wizard asks for the next page.
        if( addFromFileRadio.getSelection() )
        {
            if( null == newClasspathEntrySelectionPage )
            {
                newClasspathEntrySelectionPage = new NewClasspathEntrySelectionPage( configuration, potentialClassPathEntries );
            }

            nextPage = newClasspathEntrySelectionPage;
        }
        else
        {
            if( null == classpathEntryFreeFormPage )
            {
                // The free-form page receives the shared configuration and null as its second
                // constructor argument.
                classpathEntryFreeFormPage = new ClasspathEntryFreeFormPage( configuration, null );
            }

            nextPage = classpathEntryFreeFormPage;
        }

        // A lazily built page is not attached to a wizard anywhere else in this class, so it is
        // given this page's wizard before it is returned.
        nextPage.setWizard( getWizard() );
        return nextPage;
    }
}
