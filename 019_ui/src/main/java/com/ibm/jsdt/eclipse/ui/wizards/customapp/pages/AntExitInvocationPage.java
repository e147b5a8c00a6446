package com.ibm.jsdt.eclipse.ui.wizards.customapp.pages;

import org.eclipse.swt.widgets.Composite;

/**
 * Page to gather all information needed to invoke an ant program from an exit of the CustomApp. It extends AntTypeInstallInvocationPage to get access to the targets and program.
 */
public class AntExitInvocationPage extends AntTypeInstallInvocationPage {

    private static final String copyright = "(C) Copyright Acme Software 2007, 2008."; //$NON-NLS-1$

    /** Default constructor. */
    public AntExitInvocationPage() {
        super( AntExitInvocationPage.class.getName() );
        setHelpID( "customapp_ant_type_exit_page" ); //$NON-NLS-1$
    }

    /** {@inheritDoc} */
    @Override
    public String getExecutionType() {
        // Marks this page's program as run from an exit. The entry page returns the entry value
        // instead.
        return "exitExecutionType"; //$NON-NLS-1$
    }

    /** {@inheritDoc} */
    @Override
    protected void createConfigCombos(Composite parentComposite) {
        // do nothing because we don't provide installation time options
    }
}
