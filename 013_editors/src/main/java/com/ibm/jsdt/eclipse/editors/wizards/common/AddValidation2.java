package com.ibm.jsdt.eclipse.editors.wizards.common;

import com.ibm.eec.fef.ui.wizards.EasyWizardPage;
import com.ibm.jsdt.eclipse.editors.EditorPlugin;
import com.ibm.jsdt.eclipse.main.models.common.ValidationsModel;

import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * 
 * This is the root wizard page for adding a new Validation Rule to a
 * particular field.  
 * 
 * This wizard page contains buttons for adding a <code>value</code>, 
 * <code>substring</code>, <code>prefix</code>, <code>suffix</code>, 
 * <code>characters</code>, or <code>range</code> to a field's 
 * validation list.  When this wizard page is launched the wizard variable
 * specifies if the wizard is for the Valid or Invalid category.
 *
 */
public class AddValidation2 extends EasyWizardPage
{
  private static final String copyright = "(C) Copyright IBM Corporation 2005, 2009.";
  
  /**
   * Starts as true but is always overwritten by the constructor argument.
   */
  private boolean valid = true;
  
  private EasyWizardPage valuePage, substringPage, prefixPage, suffixPage, charactersPage, rangePage;
  private Button valueButton, substringButton, prefixButton, suffixButton, charactersButton, rangeButton;
  
  /**
   * All six follow-up pages are built here, before this page shows anything. Each of them reads
   * the existing rules from validationList in its own constructor. Their duplicate checks
   * therefore reflect the list as it was when this wizard was opened.
   */
  public AddValidation2(ValidationsModel validationList, String helpId, boolean valid)
  {
    super("AddValidationTypePage", helpId);
    setValid(valid);
    
    valuePage = new AddValidationValue(validationList, helpId, valid);
    substringPage = new AddValidationSubstring(validationList, helpId, valid);
    prefixPage = new AddValidationPrefix(validationList, helpId, valid);
    suffixPage = new AddValidationSuffix(validationList, helpId, valid);
    charactersPage = new AddValidationCharacters(validationList, helpId, valid);
    rangePage = new AddValidationRange(validationList, helpId, valid);
  }
  
  public void doCreateControl(Composite parent)
  {
    // The follow-up pages are reached only through getNextPage, so they get the wizard here. This
    // page's own wizard must already be set before its controls are created.
    valuePage.setWizard(getWizard());
    substringPage.setWizard(getWizard());
    prefixPage.setWizard(getWizard());
    suffixPage.setWizard(getWizard());
    charactersPage.setWizard(getWizard());
    rangePage.setWizard(getWizard());
    
    ///////////// COMPOSITE 
    parent.setLayout(new GridLayout(1, false));
    
    ///////////// Selection Listeners
    SelectionListener selectionListener = new SelectionAdapter()
    {
      public void widgetSelected(SelectionEvent event)
      {
        // Makes the wizard check doIsPageComplete and getNextPage again after the radio choice
        // changes.
        updateButtons();
      }        
    };
    
    Label ruleTypeLabel = new Label(parent, SWT.NULL);
    if (isValid())
      ruleTypeLabel.setText(EditorPlugin.getResourceString("validation_type_wizard_valid_type_label"));
    else
      ruleTypeLabel.setText(EditorPlugin.getResourceString("validation_type_wizard_invalid_type_label"));
    
    ///////////// value CONTROLS
    GridData data = new GridData();
    data.horizontalIndent = 50;
    valueButton = new Button(parent, SWT.RADIO | SWT.FLAT);
    valueButton.setLayoutData(data);
    valueButton.setText(EditorPlugin.getResourceString("validation_type_wizard_string_label"));
    valueButton.forceFocus();
    // The page opens with "value" selected, so it is complete at once and Next leads to the value
    // page.
    valueButton.setSelection(true);
    valueButton.addSelectionListener(selectionListener); 

    ///////////// substring CONTROLS
    data = new GridData();
    data.horizontalIndent = 50;
    substringButton = new Button(parent, SWT.RADIO | SWT.FLAT);
    substringButton.setLayoutData(data);
    substringButton.setText(EditorPlugin.getResourceString("validation_type_wizard_substring_label"));
    substringButton.addSelectionListener(selectionListener); 
    
    ///////////// prefix CONTROLS
    data = new GridData();
    data.horizontalIndent = 50;
    prefixButton = new Button(parent, SWT.RADIO | SWT.FLAT);
    prefixButton.setLayoutData(data);
    prefixButton.setText(EditorPlugin.getResourceString("validation_type_wizard_prefix_label"));
    prefixButton.addSelectionListener(selectionListener); 
    
    ///////////// suffix CONTROLS
    data = new GridData();
    data.horizontalIndent = 50;
    suffixButton = new Button(parent, SWT.RADIO | SWT.FLAT);
    suffixButton.setLayoutData(data);
    suffixButton.setText(EditorPlugin.getResourceString("validation_type_wizard_suffix_label"));
    suffixButton.addSelectionListener(selectionListener); 
    
    ///////////// characters CONTROLS
    data = new GridData();
    data.horizontalIndent = 50;
    charactersButton = new Button(parent, SWT.RADIO | SWT.FLAT);
    charactersButton.setLayoutData(data);
    charactersButton.setText(EditorPlugin.getResourceString("validation_type_wizard_characters_label"));
    charactersButton.addSelectionListener(selectionListener); 

    ///////////// range CONTROLS
    data = new GridData();
    data.horizontalIndent = 50;
    rangeButton = new Button(parent, SWT.RADIO | SWT.FLAT);
    rangeButton.setLayoutData(data);
    rangeButton.setText(EditorPlugin.getResourceString("validation_type_wizard_range_label"));
    rangeButton.addSelectionListener(selectionListener); 
  }
   
  /**
   * Determine if this page is complete.
   * 
   * Select a radio button to specify the validation type.
   */
  public boolean doIsPageComplete()
  {
    setTitle(EditorPlugin.getResourceString("validation_wizard_title"));
    setMessage(null);
    boolean isComplete = true;
    // The radio buttons share one parent and so act as one group. This check fails only if none of
    // them is selected.
    if (!valueButton.getSelection() && !substringButton.getSelection() && !prefixButton.getSelection() && 
        !suffixButton.getSelection() && !charactersButton.getSelection() && !rangeButton.getSelection())
    {
      isComplete = false;
      setMessage(EditorPlugin.getResourceString("validation_type_wizard_type_error"));     
    }
    return isComplete;
  }
  
  /**
   * Nothing to process here; the selected follow-up page does the work.
   */
  public boolean performFinish()
  {
    // Nothing is written from this page; the follow-up page chosen in getNextPage writes the rule.
    return true;
  }
  
  /**
   * Overrides the getNextPage method from the EasyWizardPage.  Returns the next
   * Validation Rule wizard page based on the selected radio button in
   * this wizard page.
   */
  public IWizardPage getNextPage()
  {
    // The buttons are null until doCreateControl runs. If getNextPage is called before that, every
    // test fails and null is returned.
    if (valueButton != null && valueButton.getSelection())
      return valuePage;
    else if (substringButton != null && substringButton.getSelection())
      return substringPage;
    else if (prefixButton != null && prefixButton.getSelection())
      return prefixPage;
    else if (suffixButton != null && suffixButton.getSelection())
      return suffixPage;
    else if (charactersButton != null && charactersButton.getSelection())
      return charactersPage;
    else if (rangeButton != null && rangeButton.getSelection())
      return rangePage;
    else
      return null;
  }
   
  /**
   * Used to set whether or not the page should be in valid or invalid mode.
   * @param isValid - true if it is valid mode.
   */
  private void setValid(boolean isValid)
  {
    valid = isValid;
  }
  
  /**
   * Used to determine if we are in valid mode or invalid mode.
   * @return - true if we are in valid mode.
   */
  private boolean isValid()
  {
    return valid;
  }
  
}
