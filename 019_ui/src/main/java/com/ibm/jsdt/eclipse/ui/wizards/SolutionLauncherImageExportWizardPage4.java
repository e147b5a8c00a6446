/*
 * Lets the user choose a default language and a set of languages, and writes them into the shared
 * export model under "defaultLanguage" and "languages". When the page is shown, it loads the
 * solution project's wrapper model and preselects the combo and checklist from it. It remembers
 * the project it loaded for, so the load is skipped until the project name changes. The combo,
 * checklist, LANGUAGES, LANGUAGE_LABELS and LOCALES are all matched by position, so entry i in
 * each must describe the same language.
 */
package com.ibm.jsdt.eclipse.ui.wizards;

import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.eec.fef.core.models.ModelRegistry;
import com.ibm.jsdt.eclipse.main.ConstantStrings;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.models.export.SolutionLauncherExportModel;
import com.ibm.jsdt.eclipse.main.models.solution.SolutionModel;
import com.ibm.jsdt.eclipse.ui.UiPlugin;

import java.util.Arrays;
import java.util.Vector;

import org.eclipse.core.resources.IFile;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.PlatformUI;

/**
 * Fourth page of the SolutionLauncherImageExportWizard
 */
public class SolutionLauncherImageExportWizardPage4 extends AbstractSolutionLauncherImageExportWizardPage {

   private static final String copyright = "(C) Copyright Example Vendor 2005, 2007.";

//	This page has two sections:  the default languages, and the languages list.

   /** Widget for changing the default selected language. */
   private Combo defaultLanguage;

   /** Widget for changing the selected languages */
   private CheckboxTableViewer languages;

   /**
    * String containing the name of the solution project for which this page last initialized it's data from the file
    * system. This is used to prevent reinitializing if the user changes pages but hasn't changed the project. It is
    * also used to avoid reinitializing when the user returns to this page from the last page.
    */
   private String lastInitializedProject;

   /**
    * Constructor for SolutionLauncherImageExportWizardPage4.
    */
   public SolutionLauncherImageExportWizardPage4(SolutionLauncherExportModel model) {
      super(model, "page4", UiPlugin.getResourceString("Export.SL.title"), UiPlugin.getResourceString("Export.SL.4.subtitle"));

   }

   /** Return the names of the options affected by this page. */
   protected String[] createOptions() {
      // Model keys written by this page; the base class works with this list.
      return new String[] { "defaultLanguage", "languages" };
   }

   /**
    * Decide if this page needs to be visited because something on the previous page
    * literally changed (we cleared whatever values this page uses).
    
    */
   @Override protected boolean doesPageNeedRevisiting() {
      // A non-null project name means setVisible has completed at least one successful load.
      boolean haveVisited = lastInitializedProject != null;
      // The page is treated as in use only when at least one of these export options is switched
      // on.
      boolean someSelected = getModel().getBoolean("includeLicense") || getModel().getBoolean("readmeFile") || getModel().getBoolean("docFile") ||
         getModel().shouldExportBuiltinLaunchpad() || getModel().shouldExportProjectLaunchpad();

      // Example: the page loaded for project "A", the user went back and chose "B", and
      // includeLicense is on, so this returns true; with every option off it returns false even
      // after the project change.
      if (haveVisited && someSelected && !getModel().getString("solutionProject").equals(lastInitializedProject)) {
         return true;
      }

      return false;
   }

   /** Update the data from the project if the project has changed since we last initialized the page. */
   public void setVisible(boolean visible) {
      super.setVisible(visible);
      // Reload on the first showing or after a project change; returning with the same project
      // keeps the user's edits.
      if (visible &&
         (lastInitializedProject == null || !getModel().getString("solutionProject").equals(lastInitializedProject))) {
         BusyIndicator.showWhile(Display.getDefault(), new Runnable() {
            public void run() {
               // If the wrapper under "src" is missing or inaccessible, nothing is loaded and
               // lastInitializedProject stays as it was, so the next showing tries again.
               IFile wrapper = MainPlugin.getDefault().getSolutionWrapperFile(getModel().getSolutionProject().getFolder("src"));

               if (wrapper != null && wrapper.isAccessible()) {
                  try {
                     SolutionModel sm = (SolutionModel) ModelRegistry.getPopulatedModel(wrapper);

                     String def = sm.getChild("translationLanguages").getChild("default").getValue().toString();
                     // indexOf gives -1 when the stored default is not in LANGUAGES; SWT ignores
                     // an out-of-range select, so the combo keeps its current choice.
                     defaultLanguage.select(Arrays.asList(ConstantStrings.LANGUAGES).indexOf(def));

                     Vector languageModels = sm.getChild("translationLanguages").getChild("languages").getChildren("list");
                     for (int i = 0; i < languageModels.size(); i++) {
                        // Check state is copied by position, so entry i of the wrapper's language
                        // list must match row i of the table; isAttached decides whether the row
                        // is checked.
                        languages.setChecked(languages.getElementAt(i), ((AbstractModel) languageModels.elementAt(i)).isAttached());
                     }

                     // Setting checks in code fires no check-state listener, so the model must be
                     // refreshed explicitly here.
                     updateLanguagesModel();
                     // Recorded only after a successful load; an exception above skips this, so
                     // the page reloads when it is next shown.
                     lastInitializedProject = getModel().getString("solutionProject");
                  }
                  catch (Exception e) {
                     // A failed load is only logged; the widgets keep whatever state they already
                     // had.
                     MainPlugin.logException(e, MainPlugin.getDefault().getPluginId());
                  }
               }
            }
         });
      }
   }

   /**
    * @see org.eclipse.jface.dialogs.IDialogPage#createControl(Composite)
    */
   public void createControl(Composite parent) {
      Composite container = new Composite(parent, SWT.NULL);
      // Three columns: label, table and button bar in the language row; the combo spans the last
      // two in the first row.
      container.setLayout(new GridLayout(3, false));

      createDefaultLanguageField(container);
      createLanguageField(container);

      setControl(container);
      setFocusControl(defaultLanguage);
      updateButtons();

      PlatformUI.getWorkbench().getHelpSystem().setHelp(container, "com.ibm.jsdt.eclipse.help.export_solution_launcher_image_wizard_page_context");
   }

   /** Create the field for choosing the default language. */
   private void createDefaultLanguageField(Composite container) {
      Label label = new Label(container, SWT.NULL);
      label.setText(UiPlugin.getResourceString("Export.SL.4.defaultlanguage"));

      GridData data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
      // Spanning two columns lets the label and combo fill the three-column row.
      data.horizontalSpan = 2;

      defaultLanguage = new Combo(container, SWT.READ_ONLY | SWT.DROP_DOWN);
      defaultLanguage.setLayoutData(data);

      for (int i = 0; i < ConstantStrings.LANGUAGES.length; i++) {
         // The loop is bounded by LANGUAGES but adds LANGUAGE_LABELS, so combo index i also
         // indexes LOCALES in the listener below.
         defaultLanguage.add(ConstantStrings.LANGUAGE_LABELS[i]);
      }

      defaultLanguage.addModifyListener(new ModifyListener() {
         public void modifyText(ModifyEvent e) {
            int index = defaultLanguage.getSelectionIndex();
            // An index of -1 means nothing is selected; the model is then left unchanged.
            if (index != -1) {
               // The model stores the locale string for the chosen position, not the displayed
               // label.
               getModel().setData("defaultLanguage", ConstantStrings.LOCALES[index].toString());
               updateButtons();
            }
         }
      });
   }

   /** Create the field to select which languages to display in the launchpad. */
   private void createLanguageField(Composite container) {
      Label label = new Label(container, SWT.NULL);
      label.setText(UiPlugin.getResourceString("Export.SL.4.languages"));
      label.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING));

      GridData data = new GridData(GridData.FILL_BOTH);
      // Size hints keep the table from growing to fit every language and stretching the page.
      data.widthHint = 100;
      data.heightHint = 100;

      languages = CheckboxTableViewer.newCheckList(container, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
      languages.getTable().setLayoutData(data);

      languages.setContentProvider(new ArrayContentProvider());
      // Each table element is the label string itself, so getElementAt(i) returns
      // LANGUAGE_LABELS[i].
      languages.setInput(ConstantStrings.LANGUAGE_LABELS);

      languages.addCheckStateListener(new ICheckStateListener() {
         public void checkStateChanged(CheckStateChangedEvent event) {
            // Any single toggle rebuilds the whole stored list rather than adding or removing one
            // entry.
            updateLanguagesModel();
         }
      });

      GridLayout layout = new GridLayout(1, true);
      layout.verticalSpacing = 2;
      layout.horizontalSpacing = 0;
      layout.marginWidth = 0;
      layout.marginHeight = 0;
      Composite buttonBar = new Composite(container, SWT.NONE);

      buttonBar.setLayout(layout);
      buttonBar.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_BEGINNING));

      Button selectButton = new Button(buttonBar, SWT.FLAT);
      selectButton.setText(UiPlugin.getResourceString("selectall"));
      selectButton.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
      selectButton.addSelectionListener(new SelectionAdapter() {
         public void widgetSelected(SelectionEvent event) {
            // setAllChecked does not notify check-state listeners, so the model is updated by
            // hand.
            languages.setAllChecked(true);
            updateLanguagesModel();
         }
      });

      Button deselectButton = new Button(buttonBar, SWT.FLAT);
      deselectButton.setText(UiPlugin.getResourceString("deselectall"));
      deselectButton.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
      deselectButton.addSelectionListener(new SelectionAdapter() {
         public void widgetSelected(SelectionEvent event) {
            languages.setAllChecked(false);
            updateLanguagesModel();
         }
      });
   }

   /** Save the selected languages into the model. */
   private void updateLanguagesModel() {
      Vector selectedLanguages = new Vector();
      // Rows are read by index against LOCALES; for example, with rows 0 and 2 checked the result
      // is LOCALES[0] and LOCALES[2] as strings.
      for (int i = 0; i < ConstantStrings.LOCALES.length; i++) {
         if (languages.getChecked(languages.getElementAt(i))) {
            selectedLanguages.add(ConstantStrings.LOCALES[i].toString());
         }
      }

      // Stored as a String array; when no row is checked, it is zero-length rather than null.
      getModel().setData("languages", (String[]) selectedLanguages.toArray(new String[0]));
      updateButtons();
   }
}
