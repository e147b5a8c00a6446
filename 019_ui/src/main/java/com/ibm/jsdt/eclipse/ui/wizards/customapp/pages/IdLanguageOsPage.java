package com.ibm.jsdt.eclipse.ui.wizards.customapp.pages;

import com.ibm.eec.fef.ui.decorated.DecoratedAbstractField;
import com.ibm.eec.fef.ui.decorated.DecoratedComboField;
import com.ibm.eec.fef.ui.decorated.DecoratedTextField;
import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.eclipse.main.ConstantStrings;
import com.ibm.jsdt.eclipse.ui.UiPlugin;
import com.ibm.jsdt.osaccess.OperatingSystemConstants;
import com.ibm.jsdt.osaccess.OperatingSystemIdentifier;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * Handles collection of application identification information.
 */
public class IdLanguageOsPage extends CustomWizardPage {
  public static final String copyright = "(C) Copyright IBM Corporation 2007, 2009.";

  // =================================================
  // Members
  // =================================================

  // decorated fields
  private DecoratedTextField versionField; // of type DecoratedAbstractField;
  private DecoratedComboField defaultLanguageCombo; // of type DecoratedAbstractField;

  // listeners
  private ModifyListener versionFieldListener;
  private SelectionListener languageComboListener;

  private CheckboxTableViewer osCheckBoxTableViewer;

  /**
   * Constructs the identification panel
   * 
   */
  public IdLanguageOsPage() {
    super(IdLanguageOsPage.class.getName(), "customapp_wizard_id_os_page");
    setTitle(UiPlugin.getResourceString("customapp_id_os_page_title"));
    setDescription(UiPlugin.getResourceString("customapp_id_os_page_description"));
  }

  /**
   * This method initializes the page.
   */
  @Override
  public void doCreateControl(Composite parent) {
    parent.setLayout(new GridLayout(1, false));
    GridData data = new GridData(GridData.FILL_BOTH);
    Composite group = new Composite(parent, SWT.NONE);
    group.setLayoutData(data);
    group.setLayout(new GridLayout(2, false));

    Label versionLabel = new Label(group, SWT.NONE);
    versionLabel.setText(UiPlugin.getResourceString("customapp_version_label"));
    versionField = new DecoratedTextField(group, SWT.BORDER);
    versionField.setRequired(true);
    // A stored null version is shown as an empty field.
    versionField
        .setText(getCustomAppInfo().getApplicationVersion() == null ? "" : getCustomAppInfo().getApplicationVersion());
    // Registers the field with the message shown when it is left empty.
    cacheDecoratedField(versionField, UiPlugin.getResourceString("customapp_need_version"));
    data = new GridData(GridData.FILL_HORIZONTAL);
    versionField.setLayoutData(data);
    // Added after setText, so filling in the stored version neither writes it back nor calls
    // updateButtons.
    getVersionField().addModifyListener(getVersionFieldListener());

    Label defaultLanguageLabel = new Label(group, SWT.NONE);
    defaultLanguageLabel.setText(UiPlugin.getResourceString("customapp_default_language_label"));
    defaultLanguageCombo = new DecoratedComboField(group, SWT.DROP_DOWN | SWT.READ_ONLY | SWT.BORDER);
    defaultLanguageCombo.setRequired(true);
    defaultLanguageCombo.setItems(ConstantStrings.LANGUAGE_LABELS);
    // A stored index of -1 means no language was chosen yet, so the locale match is shown instead.
    // Indexes follow LANGUAGE_LABELS order.
    defaultLanguageCombo.getCombo().select(getCustomAppInfo().getWrapperLanguageIndex() == -1 ? getDefaultLanguageIndex() : getCustomAppInfo()
        .getWrapperLanguageIndex());
    data = new GridData(GridData.FILL_HORIZONTAL);
    defaultLanguageCombo.setLayoutData(data);
    // Added after select, so the locale default shown is not stored; the wrapper index stays -1
    // until the user picks a language.
    getDefaultLanguageCombo().getCombo().addSelectionListener(getLanguageComboListener());

    createOperatingSystemCheckList(group);

    updateButtons();
  }

  /**
   * Set up the page for the user.
   */
  @Override
  public void doPreEnterPanelActions() {
    // disable the fields on a rerun
    getVersionField().setEnabled(!getWizard().isRerun());
    // On a rerun, version and language are locked; the operating system list stays editable.
    getDefaultLanguageCombo().setEnabled(!getWizard().isRerun());
  }

  /**
   * We want to initialize the language combo box to the locale of the running SDT. Loop through the list of labels until we get the correct language and
   * country. The first part of this method sets the default language to the first language in the list in case we run into an unknown locale. We also want
   * to initialize to the language in case we run into a country for which we do not have a specific language.
   * 
   * @return the index of the default language to display when the combo box first appears.
   * 
   */
  private int getDefaultLanguageIndex() {
    // Index 0 is the fallback when no locale entry matches.
    int def = 0;
    // Only language and country are kept, so toString gives a form such as "fr_CA". LOCALES must
    // be at least as long as LANGUAGE_LABELS.
    Locale locale = new Locale(Locale.getDefault().getLanguage(), Locale.getDefault().getCountry());
    for (int i = 0; i < ConstantStrings.LANGUAGE_LABELS.length; i++) {
      // An exact language_country match wins at once.
      if (ConstantStrings.LOCALES[i].equals(locale.toString())) {
        def = i;
        break;
      }
      // A language-only match, such as "fr" for fr_CA, is kept while the search goes on for an
      // exact match. A later language-only match replaces an earlier one.
      if (ConstantStrings.LOCALES[i].equals(locale.getLanguage())) {
        def = i;
      }
    }
    return def;
  }

  /**
   * @return the <code>SelectionListener</code> for the language <code>Combo</code>.
   */
  private SelectionListener getLanguageComboListener() {
    if (languageComboListener == null) {
      languageComboListener = new SelectionAdapter() {

        @Override
        public void widgetSelected(SelectionEvent e) {
          // The index is found by label text and is -1 if the text is not in LANGUAGE_LABELS. With
          // duplicate labels, the first one wins.
          getCustomAppInfo().setWrapperLanguageIndex(Arrays.asList(ConstantStrings.LANGUAGE_LABELS).indexOf(defaultLanguageCombo.getText()));
          updateButtons();
        }
      };
    }
    return languageComboListener;
  }

  /**
   * The viewer holds display labels while CustomAppInfo holds schema names, so every exchange goes
   * through the label/name maps.
   */
  protected void createOperatingSystemCheckList(Composite container) {
    GridData data = new GridData(GridData.FILL_BOTH);
    data.widthHint = 100;
    // Indented by the decoration width so the table lines up with the decorated fields above.
    data.horizontalIndent = DecoratedAbstractField.decorationWidth;

    Label label = new Label(container, SWT.NONE);
    label.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING));
    label.setText(UiPlugin.getResourceString("ApplicationDefinitionWizard.operatingSystem"));

    osCheckBoxTableViewer = CheckboxTableViewer.newCheckList(container, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
    osCheckBoxTableViewer.setContentProvider(new ArrayContentProvider());

    // Gives the viewer its own list rather than the shared constant.
    List<String> osNames = new ArrayList<String>(ConstantStrings.OPERATING_SYSTEM_LABEL_LIST);

    osCheckBoxTableViewer.setInput(osNames);

    osCheckBoxTableViewer.getTable().setLayoutData(data);

    // set checkbox for OS if passed
    if (!getCustomAppInfo().getOperatingSystems().isEmpty()) {
      for (Iterator<String> it = getCustomAppInfo().getOperatingSystems().iterator(); it.hasNext();) {
        // Stored entries are schema names and must be mapped to the labels the viewer holds.
        osCheckBoxTableViewer.setChecked(ConstantStrings.OPERATING_SYSTEM_NAME_TO_LABEL.get(it.next()), true);
      }
    } else { // otherwise default to the current operating system
      // With nothing stored, the current system is both checked and recorded, so the operating
      // system rule passes at once.
      // The running system's schema name may be the older one that covers several systems
      // ("Linux"); the list holds the newer names, so the one of this processor (x86-64) or else
      // the first equivalent one is taken.
      String schemaName = BeanUtils.isLinuxX86_64() ? OperatingSystemConstants.LINUX_X86_64 : BeanUtils.getOperatingSystemSchemaName();
      String labelName = ConstantStrings.OPERATING_SYSTEM_NAME_TO_LABEL.get(OperatingSystemIdentifier.getCompatibleSchemaName(schemaName, ConstantStrings.OPERATING_SYSTEM_NAME_TO_LABEL.keySet()));
      osCheckBoxTableViewer.setChecked(labelName, true);
      getCustomAppInfo().updateSelectedOperatingSystems(ConstantStrings.OPERATING_SYSTEM_LABEL_TO_NAME.get(labelName), true);
    }

    // add listener for checking/unchecking
    osCheckBoxTableViewer.addCheckStateListener(new ICheckStateListener() {
      public void checkStateChanged(CheckStateChangedEvent event) {
        // Maps the label back to a schema name before storing.
        getCustomAppInfo().updateSelectedOperatingSystems(ConstantStrings.OPERATING_SYSTEM_LABEL_TO_NAME.get(event.getElement()), event.getChecked());
        updateButtons();
      }
    });
  }

  /**
   * @return the <code>ModifyListener</code> for the versionField <code>DecoratedTextField</code>.
   */
  protected ModifyListener getVersionFieldListener() {
    // Built once, so every lookup returns the same listener instance.
    if (versionFieldListener == null) {
      versionFieldListener = new ModifyListener() {

        @Override
        public void modifyText(ModifyEvent e) {
          getCustomAppInfo().setApplicationVersion(getVersionField().getText());
          updateButtons();
        }
      };
    }
    return versionFieldListener;
  }

  /**
   * @return the <code>DecoratedTextField</code> for the versionField.
   */
  private DecoratedTextField getVersionField() {
    return versionField;
  }

  /**
   * @return the <code>DecoratedComboField</code> for the defaultLanguageCombo.
   */
  private DecoratedComboField getDefaultLanguageCombo() {
    return defaultLanguageCombo;
  }

  @Override
  public IWizardPage getNextPage() {
    // Always leads to ApplicationInformationPage, whatever was entered.
    return getPage(ApplicationInformationPage.class.getName());
  }

  /**
   * Page is complete if all fields are set correctly.
   * 
   * @see org.eclipse.jface.wizard.WizardPage#isPageComplete()
   */
  public boolean doIsPageComplete() {
    // Operating systems are checked only after the decorated fields pass, so their message is not
    // replaced.
    boolean ok = checkDecoratedFields();

    if (ok && (getCustomAppInfo().getOperatingSystems().size() == 0)) {
      ok = false;
      setMessage(UiPlugin.getResourceString("customapp_need_operating_system"));
    }

    if (ok) {
      // Clears any earlier message once every check passes.
      setMessage(null);
    }

    return ok;
  }

}
