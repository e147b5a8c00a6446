package com.ibm.jsdt.eclipse.ui.wizards.customapp.pages;

import com.ibm.jsdt.eclipse.ui.UiPlugin;

import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.swt.widgets.Composite;

/**
 * Install invocation page for IBM i command type programs.
 */
public class IbmiCommandTypeInstallInvocationPage extends AbstractInstallInvocationPage {

  private static final String copyright = "(C) Copyright IBM Corporation 2008, 2009."; //$NON-NLS-1$

  /**
   * Creates instance of page.
   */
  public IbmiCommandTypeInstallInvocationPage() {
    // The class name is used as the page id.
    super(IbmiCommandTypeInstallInvocationPage.class.getName(), "customapp_ibmi_command_type_install_invocation_page"); //$NON-NLS-1$
  }


  /**
   * Constructor with id.
   * 
   * @param id
   *        the page id
   */
  protected IbmiCommandTypeInstallInvocationPage(final String id) {
    // Lets a subclass register under its own id while keeping this page's layout and resource key.
    super(id, "customapp_ibmi_command_type_install_invocation_page"); //$NON-NLS-1$
  }


  /**
   * @see com.ibm.eec.fef.ui.wizards.pages.AbstractCustomWizardPage#doCreateControl(org.eclipse.swt.widgets.Composite)
   */
  public void doCreateControl(Composite parent) {
    // Each widget helper below adds to this three-column grid, so the order of the calls is the
    // order on screen.
    parent.setLayout(GridLayoutFactory.swtDefaults().numColumns(3).margins(10, 10).create());
    createProgramWidget(parent, UiPlugin.getResourceString("customapp_ibmi_command_type_page_label"), true); //$NON-NLS-1$
    createProgramArgumentsWidget(parent);
    createDetermineSuccessTypeWidgets(parent);
    createInstallationTimeWidgets(parent);
    // Subclasses may override this to add nothing.
    createConfigCombos(parent);

    // disable the browse button
    getProgramBrowseButton().setEnabled(false);

    // Runs once every widget exists, so the first completion check sees the whole page.
    updateButtons();
  }


  /**
   * Browsing is not supported for this page.
   * 
   * @return always <code>null</code>
   */
  @Override
  public String setProgramButtonOutput() {
    // Pairs with the browse button disabled in doCreateControl; no path is ever produced here.
    return null;
  }


  /**
   * Get the error message to be displayed when the program field is empty.
   * 
   * @return the error message
   */
  @Override
  public String getProgramFieldEmptyMessage() {
    return UiPlugin.getResourceString("customapp_ibmi_command_type_page_program_name_required"); //$NON-NLS-1$
  }


  /**
   * No filechecking is done.
   * 
   * @return always <code>true</code>
   * @see com.ibm.jsdt.eclipse.ui.wizards.customapp.pages.AbstractInstallInvocationPage#checkProgramFile()
   */
  @Override
  protected boolean checkProgramFile() {
    // Skips the inherited file check, so the program field is never rejected on file grounds.
    return true;
  }
}
