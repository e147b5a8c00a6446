package com.ibm.jsdt.eclipse.ui.wizards.customapp.pages;

import org.eclipse.swt.widgets.Composite;

/**
 * Entry invocation page for IBM i program type programs.
 */
public class IbmiProgramEntryInvocationPage extends IbmiProgramTypeInstallInvocationPage {
  private static final String copyright = "(C) Copyright IBM Corporation 2008."; //$NON-NLS-1$

  /**
   * Creates instance of page.
   */
  public IbmiProgramEntryInvocationPage() {
    // Uses its own class name as page id and inherits the program-type layout.
    super(IbmiProgramEntryInvocationPage.class.getName());

    // Set after super() so this entry help id is the last one set.
    setHelpID("customapp_ibmi_program_type_entry_page");
  }


  /**
   * @return <code>String </code> entryExecutionType
   */
  @Override
  public String getExecutionType() {
    // Tells entry invocations apart from exit ones.
    return "entryExecutionType";
  }


  /**
   * @see com.ibm.jsdt.eclipse.ui.wizards.customapp.pages.IbmiProgramTypeInstallInvocationPage#createConfigCombos(org.eclipse.swt.widgets.Composite)
   */
  @Override
  protected void createConfigCombos(final Composite parentComposite) {
    // do nothing
  }
}
