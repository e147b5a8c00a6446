package com.ibm.jsdt.eclipse.ui.wizards.customapp.pages;

import org.eclipse.swt.widgets.Composite;

/**
 * Page to gather all information needed to invoke an ant program from an entry of the CustomApp. It extends AntTypeInstallInvocationPage to get access to the targets and program.
 */
public class AntEntryInvocationPage extends AntTypeInstallInvocationPage {

    private static final String copyright = "(C) Copyright Acme Software 2007, 2008."; //$NON-NLS-1$

    /** Default constructor. */
    public AntEntryInvocationPage() {
        super( AntEntryInvocationPage.class.getName() );
        setHelpID( "customapp_ant_type_entry_page" ); //$NON-NLS-1$
    }

    /** {@inheritDoc} */
    @Override
    public String getExecutionType() {
        // Marks this page's program as run from an entry. The exit page returns the exit value
        // instead.
        return "entryExecutionType"; //$NON-NLS-1$
    }

    /** {@inheritDoc} */
    @Override
    protected void createConfigCombos(Composite parentComposite) {
        // do nothing because we don't provide installation time options
    }
}
