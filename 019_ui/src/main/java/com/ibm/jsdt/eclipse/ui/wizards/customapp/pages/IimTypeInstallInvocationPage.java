package com.ibm.jsdt.eclipse.ui.wizards.customapp.pages;

import com.ibm.jsdt.eclipse.ui.UiPlugin;

import java.util.Vector;

import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

/**
 * Install invocation page for IIM type programs.
 */
public class IimTypeInstallInvocationPage extends AbstractInstallInvocationPage {
  public static final String copyright = "(C) Copyright IBM Corporation 2009.";

  // widgets
  private Button adminInstallCheckbox;


  /**
   * Constructor for page
   */
  public IimTypeInstallInvocationPage() {
    super(IimTypeInstallInvocationPage.class.getName(), "customapp_iim_type_install_invocation_page"); //$NON-NLS-1$
  }


  /**
   * @see com.ibm.eec.fef.ui.wizards.pages.AbstractCustomWizardPage#doCreateControl(org.eclipse.swt.widgets.Composite)
   */
  public void doCreateControl(Composite parent) {
    parent.setLayout(GridLayoutFactory.swtDefaults().numColumns(3).margins(10, 10).create());
    createProgramWidget(parent, UiPlugin.getResourceString("customapp_iim_type_page_label"), false); //$NON-NLS-1$
    // Placed right after the program row; it spans all three columns, so it takes a row of its
    // own.
    createAdminInstallWidget(parent);
    createDetermineSuccessTypeWidgets(parent);
    createInstallationTimeWidgets(parent);
    createConfigCombos(parent);

    updateButtons();
  }


  /**
   * Create the Admin Install check box
   * 
   * @param parent
   *        composite on which to create the widgets
   */
  private void createAdminInstallWidget(final Composite parent) {
    adminInstallCheckbox = new Button(parent, SWT.CHECK);
    adminInstallCheckbox.setText(UiPlugin.getResourceString("customapp_iim_type_admin_install_label"));
    // Starts from the stored admin-install flag.
    adminInstallCheckbox.setSelection(getUserProgram().isIimAdminInstall());
    GridData data = new GridData(GridData.FILL_HORIZONTAL);
    data.horizontalSpan = 3;
    adminInstallCheckbox.setLayoutData(data);
    adminInstallCheckbox.addSelectionListener(new SelectionAdapter() {
      @Override
      public void widgetSelected(SelectionEvent event) {
        // Written through on every toggle; updateButtons is not called here.
        getUserProgram().setIimAdminInstall(adminInstallCheckbox.getSelection());
      }
    });
  }


  /**
   * @see com.ibm.eec.fef.ui.wizards.pages.IWizardPageActions#doPreEnterPanelActions()
   */
  @Override
  public void doPreEnterPanelActions() {
    // Only delegates to the inherited behaviour.
    super.doPreEnterPanelActions();
  }


  /**
   * Browses for a local file.
   * 
   * @return the first selected file, or <code>null</code> if none was selected
   */
  @Override
  public String setProgramButtonOutput() {
    Vector<String> browsedFiles = doLocalBrowse(UiPlugin.getResourceString("customapp_multiple_type_page_browse_title_bar_text"),
        UiPlugin.getResourceString("customapp_multiple_type_page_browse_dialog_label"), null, false, false); //$NON-NLS-1$
    // Only the first returned path is used; a null browse result gives null.
    return browsedFiles != null ? browsedFiles.get(0) : null;
  }


  /**
   * Get the error message to be displayed when the program field is empty.
   * 
   * @return the error message
   */
  @Override
  public String getProgramFieldEmptyMessage() {
    // Message is specific to IIM type programs.
    return UiPlugin.getResourceString("customapp_iim_type_page_program_name_required"); //$NON-NLS-1$
  }
}
