package com.ibm.jsdt.eclipse.ui.wizards.customapp.pages;

import org.eclipse.swt.widgets.Composite;

/**
 * Page for specifying the invocation of a Java exit program.
 * 
 * @see com.ibm.eec.fef.ui.wizards.EasyWizardPage
 * 
 */
public class JavaExitInvocationPage extends JavaTypeInstallInvocationPage
{
    private static final String copyright = "(C) Copyright IBM Corporation 2007, 2008."; //$NON-NLS-1$

    /**
     * The zero-argument constructor
     */
    public JavaExitInvocationPage()
    {
        // Passing its own class name keeps this page under its own key, separate from the Java
        // install page it extends.
        super(JavaExitInvocationPage.class.getName());
        setHelpID("customapp_java_type_exit_page");
    }

    /**
     * @see com.ibm.jsdt.eclipse.ui.wizards.customapp.pages.JavaTypeInstallInvocationPage#getExecutionType()
     */
    @Override
    public String getExecutionType()
    {
        // This value sets the exit page apart from the entry page, which returns
        // entryExecutionType.
        return "exitExecutionType";
    }

    /**
     * Do nothing, we don't need the config combos
     * 
     * @see com.ibm.jsdt.eclipse.ui.wizards.customapp.pages.JavaTypeInstallInvocationPage#createConfigCombos(org.eclipse.swt.widgets.Composite)
     */
    @Override
    protected void createConfigCombos(Composite parentComposite)
    {
        // Do nothing
    }
}
