package com.ibm.jsdt.eclipse.ui.wizards.customapp.pages;

import org.eclipse.swt.widgets.Composite;

/**
 * Exit invocation page for IBM i program type programs.
 */
public class IbmiProgramExitInvocationPage extends IbmiProgramTypeInstallInvocationPage {
  private static final String copyright = "(C) Copyright IBM Corporation 2008."; //$NON-NLS-1$

  /**
   * Creates instance of page.
   */
  public IbmiProgramExitInvocationPage() {
    // Uses its own class name as page id and inherits the program-type layout.
    super(IbmiProgramExitInvocationPage.class.getName());

    // Set after super() so this exit help id is the last one set.
    setHelpID("customapp_ibmi_program_type_exit_page");
  }


  /**
   * @return <code>String </code> exitExecutionType
   */
  @Override
  public String getExecutionType() {
    // Tells exit invocations apart from entry ones.
    return "exitExecutionType";
  }


  /**
   * @see com.ibm.jsdt.eclipse.ui.wizards.customapp.pages.IbmiProgramTypeInstallInvocationPage#createConfigCombos(org.eclipse.swt.widgets.Composite)
   */
  @Override
  protected void createConfigCombos(final Composite parentComposite) {
    // do nothing
  }
}
