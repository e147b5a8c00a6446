package com.ibm.jsdt.eclipse.ui.wizards.customapp.pages;

import org.eclipse.swt.widgets.Composite;

/**
 * This class represents the IBMi Command Exit Install Invocation Page. It is very similar to the entry page.
 */
public class IbmiCommandExitInvocationPage extends IbmiCommandTypeInstallInvocationPage {

    private static final String copyright = "(C) Copyright IBM Corporation 2008.";

    /**
     * Constructor.
     */
    public IbmiCommandExitInvocationPage() {
        // The page name is the class name, because pages are looked up by class name.
        super(IbmiCommandExitInvocationPage.class.getName());
        this.setHelpID("customapp_ibmi_command_type_exit_page");
    }

    @Override
    public String getExecutionType() {
        // Execution type reported for this page; the entry page reports "entryExecutionType".
        return "exitExecutionType";
    }

    @Override
    protected void createConfigCombos(Composite parentComposite) {
        // do nothing...
    }

}
