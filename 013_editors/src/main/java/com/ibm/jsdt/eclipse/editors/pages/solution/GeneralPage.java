/*
 * Lays out the solution editor's general settings as five parts in column 0 and a translation
 * languages part in column 1. doCreateParts must run before doSetModel, because doSetModel calls
 * every part field. The five column-0 parts bind to the model's "solutionInformation" child, and
 * the languages part binds to "translationLanguages". doGetRelevantModels returns those same two
 * children.
 */
package com.ibm.jsdt.eclipse.editors.pages.solution;

import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.eec.fef.ui.pages.AbstractPage;
import com.ibm.jsdt.eclipse.editors.EditorPlugin;
import com.ibm.jsdt.eclipse.editors.parts.common.TranslationLanguagesPart;
import com.ibm.jsdt.eclipse.editors.parts.solution.AdvancedSolutionConfigurationPart;
import com.ibm.jsdt.eclipse.editors.parts.solution.BasicSolutionConfigurationPart;
import com.ibm.jsdt.eclipse.editors.parts.solution.SolutionAboutScreenConfigurationPart;
import com.ibm.jsdt.eclipse.editors.parts.solution.SolutionLicenseConfigurationPart;
import com.ibm.jsdt.eclipse.editors.parts.solution.SolutionWelcomeScreenConfigurationPart;
import com.ibm.jsdt.eclipse.main.models.solution.SolutionModel;

import org.eclipse.core.runtime.Assert;
import org.eclipse.ui.forms.IManagedForm;

/**
 * This displays the general configuration for a solution.
 */
public class GeneralPage extends AbstractPage {

  private static final String copyright = "(C) Copyright IBM Corporation 2005, 2006."; //$NON-NLS-1$

  // References
  private BasicSolutionConfigurationPart        general;
  /**
   * Each part field is null until doCreateParts assigns it.
   */
  private SolutionLicenseConfigurationPart      license;
  private SolutionWelcomeScreenConfigurationPart welcome;
  private SolutionAboutScreenConfigurationPart  about;
  private AdvancedSolutionConfigurationPart     advanced;
  private TranslationLanguagesPart              languages;

  /**
   * Constructor
   */
  public GeneralPage() {
    // The id ending in .General is the one the solution welcome page's "pageId?" overview link
    // targets. The 2 matches the two columns used below.
    super(EditorPlugin.getResourceString("solution_general_page_title"), //$NON-NLS-1$
          2, "SolutionEditor_General_context", //$NON-NLS-1$
          "com.ibm.jsdt.eclipse.editors.pages.General"); //$NON-NLS-1$
  }

  /**
   * @see com.ibm.eec.fef.ui.pages.AbstractPage#doCreateParts(org.eclipse.ui.forms.IManagedForm)
   */
  protected void doCreateParts(IManagedForm managedForm) {
    general = new BasicSolutionConfigurationPart(this, getColumn(0));
    license = new SolutionLicenseConfigurationPart(this, getColumn(0));
    // Only the basic and languages parts start expanded; the license, welcome screen, about screen
    // and advanced parts start collapsed.
    license.setExpanded(false);
    welcome = new SolutionWelcomeScreenConfigurationPart(this, getColumn(0));
    welcome.setExpanded(false);
    about = new SolutionAboutScreenConfigurationPart(this, getColumn(0));
    about.setExpanded(false);
    advanced = new AdvancedSolutionConfigurationPart(this, getColumn(0));
    advanced.setExpanded(false);
    languages = new TranslationLanguagesPart(this, getColumn(1), "SolutionEditor_General_Languages_context"); //$NON-NLS-1$
  }

  /**
   * @see com.ibm.eec.fef.ui.pages.AbstractPage#doSetModel()
   */
  public void doSetModel() {
    // A null model hands every part null rather than leaving it bound to the previous model's
    // children.
    if(getModel() != null) {
      
      // Assert.isTrue throws an AssertionFailedException when the page is given a model of another
      // type.
      Assert.isTrue(getModel() instanceof SolutionModel);
      general.setModel(getModel().getChild("solutionInformation")); //$NON-NLS-1$
      license.setModel(getModel().getChild("solutionInformation")); //$NON-NLS-1$
      welcome.setModel(getModel().getChild("solutionInformation")); //$NON-NLS-1$
      about.setModel(getModel().getChild("solutionInformation")); //$NON-NLS-1$
      advanced.setModel(getModel().getChild("solutionInformation")); //$NON-NLS-1$
      languages.setModel(getModel().getChild("translationLanguages")); //$NON-NLS-1$
      
    }
    else {
      
      general.setModel(null);
      license.setModel(null);
      about.setModel(null);
      welcome.setModel(null);
      advanced.setModel(null);
      languages.setModel(null);
      
    }
  }

  /**
   * @see com.ibm.eec.fef.ui.pages.AbstractPage#doGetRelevantModels()
   */
  protected AbstractModel[] doGetRelevantModels() {
    // There is no null check, so calling this without a model set throws a NullPointerException.
    return new AbstractModel[] { getModel().getChild("solutionInformation"), //$NON-NLS-1$
                                getModel().getChild("translationLanguages") }; //$NON-NLS-1$
  }


}
