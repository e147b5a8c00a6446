/*
 * Sets up the inherited IBM i command invocation page for the entry step, giving it this class's
 * name and its own help ID, reporting the entry execution type and building no configuration
 * combos.
 */
package com.ibm.jsdt.eclipse.ui.wizards.customapp.pages;

import org.eclipse.swt.widgets.Composite;

/**
 * This class represents the IBMi Command Entry Install Invocation Page.
 */
public class IbmiCommandEntryInvocationPage extends IbmiCommandTypeInstallInvocationPage {

    private static final String copyright = "(C) Copyright IBM Corporation 2008.";

    /**
     * Constructor.
     */
    public IbmiCommandEntryInvocationPage() {
        super(IbmiCommandEntryInvocationPage.class.getName());
        this.setHelpID("customapp_ibmi_command_type_entry_page");
    }

    @Override
    public String getExecutionType() {
        return "entryExecutionType";
    }

    @Override
    protected void createConfigCombos(Composite parentComposite) {
        // do nothing...
    }

}
