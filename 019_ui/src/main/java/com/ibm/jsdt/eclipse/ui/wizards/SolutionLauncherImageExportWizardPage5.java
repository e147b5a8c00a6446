package com.ibm.jsdt.eclipse.ui.wizards;

import com.ibm.jsdt.eclipse.main.models.export.SolutionLauncherExportModel;
import com.ibm.jsdt.eclipse.ui.UiPlugin;

import java.util.Vector;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.custom.CLabel;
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
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.PlatformUI;

/**
 * Fifth page of the SolutionLauncherImageExportWizard
 */
public class SolutionLauncherImageExportWizardPage5 extends AbstractSolutionLauncherImageExportWizardPage {

   private static final String copyright = "(C) Copyright Example Vendor 2005, 2009.";

//	If the user wants to include the license in the launchpad, they have to choose what type of
//	license file they have.  If it's text or HTML, they have to select the license files they want to use.

   /** Position of the LICR entry in the license types list, or -2 if it is not present. */
   private int LICR_FILES = 0;

   /** Position of the text entry in the license types list, or -2 if it is not present. */
   private int TEXT_FILES = 1;

   /** Position of the HTML entry in the license types list, or -2 if it is not present. */
   private int HTML_FILES = 2;

   /** Holds the name of the last solution project for which we initialized the UI. */
   private String lastInitializedProject;

   /** Holds the name of the last language needing license files for which we initialized the UI database. */
   private String lastInitializedLanguage;

   /** Boolean that says if there are any LICR files in the solution project */
   private boolean hasLICRFiles = false;

   /** Boolean that says if there are any HTML or Text license files in the solution project */
   private boolean hasTextAndHTMLFiles = false;

   /** Boolean that says if there are any text, HTML, or LICR files in the solution project */
   private boolean hasFiles = false;

   /** String array containing a list of potential license files to choose from. */
   private String[] filenames = new String[0];

   /** Button for including the license page in the launchpad. */
   private Button licenseCheckbox;

   /** Label for including the location of the license directory */
   private Label licenseLocationLabel;

   /** CLabel for including the location of the license directory */
   private CLabel licenseLocationField;

   /** Label for including the type of license you are using */
   private Label licenseTypeLabel;

   /** Combo for choosing what type of license you are including. */
   private Combo licenseTypeField;

   /** Label for including a list of HTML or text license files, if necessary. */
   private Label licenseFilesLabel;

   /** Table for choosing which HTML or Text files to include in the launchpad. */
   private TableViewer licenseFilesField;

   /**
    * Constructor for SolutionLauncherImageExportWizardPage5.
    */
   public SolutionLauncherImageExportWizardPage5(SolutionLauncherExportModel model) {
      super(model, "page5", UiPlugin.getResourceString("Export.SL.title"), UiPlugin.getResourceString("Export.SL.5.subtitle"));

   }

   /** Return the names of the options affected by this page. */
   protected String[] createOptions() {
      return new String[] { "includeLicense", "licenseType", "licenseFiles", "licenseEncodings", "splashScreenFile", "launchpadSplashScreen" };
   }

   /**
    * Decide if this page needs to be visited because something on the previous page
    * literally changed (we cleared whatever values this page uses).
    
    */
   @Override protected boolean doesPageNeedRevisiting() {
      // Both fields are set together when the page loads, so this is true after the first showing.
      boolean haveVisited = lastInitializedLanguage != null && lastInitializedProject != null;
      // Reads the widget, so the page's controls must already exist.
      boolean someSelected = licenseCheckbox.getSelection();

      if (haveVisited && someSelected &&
         (!getModel().getString("defaultLanguage").equals(lastInitializedLanguage) || !getModel().getString("solutionProject").equals(lastInitializedProject))) {
         return true;
      }

      return false;
   }

   public void setVisible(boolean visible) {
      super.setVisible(visible);

      // Reloads on the first showing, or when the default language or project has changed since
      // the last load.
      if (visible &&
         (
            lastInitializedLanguage == null ||
            lastInitializedProject == null ||
            !getModel().getString("defaultLanguage").equals(lastInitializedLanguage) ||
            !getModel().getString("solutionProject").equals(lastInitializedProject)
         )
      ) {

         BusyIndicator.showWhile(Display.getDefault(), new Runnable() {
            public void run() {
               // Recorded first, so the page counts as initialized for this language and project
               // whatever the later steps find.
               lastInitializedLanguage = getModel().getString("defaultLanguage");
               lastInitializedProject = getModel().getString("solutionProject");
               filenames = getModel().getLicenseFilenames();
               hasLICRFiles = getModel().hasLICRFiles();
               // Text and HTML share one file list, so both types are offered together whenever
               // that list is non-empty.
               hasTextAndHTMLFiles = filenames.length > 0;
               hasFiles = hasLICRFiles || hasTextAndHTMLFiles;

               // if we don't have any files, toggle the checkbox off and disable it.
               if (hasFiles) {
                  licenseCheckbox.setEnabled(true);
               }
               else {
                  // Setting the selection in code raises no selection event. The
                  // updateLicenseWidgets call at the end of this run copies the cleared state into
                  // the model.
                  licenseCheckbox.setSelection(false);
                  licenseCheckbox.setEnabled(false);
               }

               // clear out the license type options and add the ones we need.
               // each type variable records its position in the combo, or -2 if it is not added.
               int oldIndex = licenseTypeField.getSelectionIndex();
               licenseTypeField.removeAll();
               // Reset to -2 rather than -1 so that a missing type can never equal the -1 that
               // getSelectionIndex returns when nothing is selected. For example, with only text
               // and HTML files, TEXT_FILES is 0, HTML_FILES is 1 and LICR_FILES stays -2.
               LICR_FILES = -2;
               TEXT_FILES = -2;
               HTML_FILES = -2;

               if (hasLICRFiles) {
                  // Each position is the item count just before its add. With LICR and text/HTML
                  // files the combo holds LICR at 0, text at 1 and HTML at 2.
                  LICR_FILES = licenseTypeField.getItemCount();
                  licenseTypeField.add(UiPlugin.getResourceString("Export.SL.5.licensetypelicr"));
               }

               if (hasTextAndHTMLFiles) {
                  TEXT_FILES = licenseTypeField.getItemCount();
                  licenseTypeField.add(UiPlugin.getResourceString("Export.SL.5.licensetypetext"));
                  HTML_FILES = licenseTypeField.getItemCount();
                  licenseTypeField.add(UiPlugin.getResourceString("Export.SL.5.licensetypehtml"));
               }

               // set it according to the checkbox state
               licenseTypeField.setEnabled(hasFiles && licenseCheckbox.getSelection());

               // try to keep the selected license type. if they had nothing it doesn't matter.
               licenseTypeField.deselectAll();
               // Only the position is restored, not the license type. If LICR files disappear, an
               // old index 1 (text) now selects HTML. An index past the new end is ignored, which
               // leaves no selection.
               licenseTypeField.select(oldIndex);

               // if we had nothing before and we have files now, let's select the first element in the combo box
               // so it looks decent. we don't want a selection otherwise.
               if (licenseTypeField.getSelectionIndex() == -1) {
                  // Falls back to the first type present, preferring LICR. No type is selected
                  // when the project has no license files.
                  if (hasLICRFiles) {
                     licenseTypeField.select(LICR_FILES);
                  }
                  else if (hasTextAndHTMLFiles) {
                     licenseTypeField.select(TEXT_FILES);
                  }
               }

               // set the input on the license files
               licenseFilesField.setInput(hasTextAndHTMLFiles ? filenames : new String[] { hasLICRFiles ? UiPlugin.getResourceString("Export.SL.5.notextfilesmessage") : UiPlugin.getResourceString("Export.SL.5.nofilesmessage") });

               // update the widgets to enable/disable items
               updateLicenseWidgets();

               // update buttons
               updateButtons();
            }
         });
      }
   }

   /**
    * @see org.eclipse.jface.dialogs.IDialogPage#createControl(Composite)
    */
   public void createControl(Composite parent) {
      Composite container = new Composite(parent, SWT.NULL);
      container.setLayout(new GridLayout(1, false));

      Group group = new Group(container, SWT.NULL);
      group.setLayoutData(new GridData(GridData.FILL_BOTH));
      group.setLayout(new GridLayout(2, false));
      createLicenseCheckbox(group);
      createLocationField(group);
      createLicenseTypeField(group);
      createLicenseFilesField(group);

      setControl(container);
      setFocusControl(licenseCheckbox);
      updateButtons();
      PlatformUI.getWorkbench().getHelpSystem().setHelp(container, "com.ibm.jsdt.eclipse.help.export_solution_launcher_image_wizard_page_context");
   }

   /** Create the license checkbox. */
   private void createLicenseCheckbox(Composite container) {
      GridData data = new GridData();
      data.horizontalSpan = 2;

      licenseCheckbox = new Button(container, SWT.CHECK);
      licenseCheckbox.setLayoutData(data);
      licenseCheckbox.setText(UiPlugin.getResourceString("Export.SL.5.license"));

      licenseCheckbox.addSelectionListener(new SelectionAdapter() {
         public void widgetSelected(SelectionEvent e) {
            updateLicenseWidgets();
         }
      });
   }

   /** Create the location displays */
   private void createLocationField(Composite container) {
      licenseLocationLabel = new Label(container, SWT.NULL);
      licenseLocationLabel.setText(UiPlugin.getResourceString("Export.SL.5.licenselocation"));
      // Location, type and file widgets start disabled and are enabled only through the license
      // checkbox.
      licenseLocationLabel.setEnabled(false);
      licenseLocationField = new CLabel(container, SWT.NULL);
      licenseLocationField.setEnabled(false);
      licenseLocationField.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
   }

   /** Create the license type combo box field. */
   private void createLicenseTypeField(Composite container) {
      licenseTypeLabel = new Label(container, SWT.NULL);
      licenseTypeLabel.setText(UiPlugin.getResourceString("Export.SL.5.licensetype"));
      licenseTypeLabel.setEnabled(false);
      licenseTypeField = new Combo(container, SWT.READ_ONLY | SWT.DROP_DOWN);
      licenseTypeField.setEnabled(false);
      licenseTypeField.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
      licenseTypeField.addModifyListener(new ModifyListener() {
         public void modifyText(ModifyEvent e) {
            // Changing the type decides whether the file table is enabled and which files are
            // stored.
            updateLicenseWidgets();
         }
      });
   }

   /** Create list of text/HTML license files. */
   private void createLicenseFilesField(Composite container) {
      licenseFilesLabel = new Label(container, SWT.NULL);
      licenseFilesLabel.setText(UiPlugin.getResourceString("Export.SL.5.licensefiles"));
      licenseFilesLabel.setEnabled(false);
      licenseFilesLabel.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING));

      GridData data = new GridData(GridData.FILL_BOTH);
      data.widthHint = 100;
      data.heightHint = 100;

      licenseFilesField = new TableViewer(container, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL | SWT.MULTI);
      licenseFilesField.getTable().setLayoutData(data);
      licenseFilesField.getTable().setEnabled(false);
      licenseFilesField.setContentProvider(new ArrayContentProvider());
      licenseFilesField.getTable().addSelectionListener(new SelectionAdapter() {
         public void widgetSelected(SelectionEvent e) {
            // The table allows several rows, so every selected file is stored.
            updateLicenseFiles();
            updateButtons();
         }
      });
   }

   /** @see org.eclipse.jface.wizard.IWizard#performFinish() */
   public boolean performFinish() {
      return super.performFinish();
   }

   /** Update all of the widgets. */
   private void updateLicenseWidgets() {
      int index = licenseTypeField.getSelectionIndex();
      // True for text as well as HTML. Absent types are -2, so no selection (-1) never matches.
      boolean htmlSelected = index == HTML_FILES || index == TEXT_FILES;
      boolean selected = licenseCheckbox.getSelection();

      licenseLocationLabel.setEnabled(selected);
      licenseLocationField.setEnabled(selected);
      licenseTypeLabel.setEnabled(selected);
      licenseTypeField.setEnabled(selected);
      licenseFilesLabel.setEnabled(selected && htmlSelected);
      licenseFilesField.getTable().setEnabled(selected && htmlSelected);

      updateLicenseTypeData();
      updateLicenseFiles();

      // The checkbox alone decides includeLicense; type and files were written just above.
      getModel().setData("includeLicense", selected);
      updateButtons();
   }

   /** Get all of the user-specified license file info from the dialog. */
   private void updateLicenseFiles() {
      int index = licenseTypeField.getSelectionIndex();

      if (licenseCheckbox.getSelection() && (index == HTML_FILES || index == TEXT_FILES)) {
         int[] items = licenseFilesField.getTable().getSelectionIndices();
         Vector selected = new Vector();
         for (int i = 0; i < items.length; i++) {
            // Row indexes point into filenames. This branch runs only when a text or HTML type
            // exists, and then the table holds filenames rather than the placeholder message.
            selected.add(filenames[items[i]]);
         }

         // Files are looked up under license/<language>, using the default language recorded at
         // the last initialization rather than the current one.
         licenseLocationField.setText(getModel().getSolutionProject().getFolder("license").getFolder(lastInitializedLanguage).getLocation().toOSString());
         getModel().setData("licenseFiles", (String[]) selected.toArray(new String[0]));
      }
      else {
         licenseLocationField.setText(getModel().getSolutionProject().getFolder("license").getLocation().toOSString());
         // null, not an empty array, marks that no file list applies.
         getModel().setData("licenseFiles", (String[]) null);
      }
   }

   /** Get all of the user-specified license info from the dialog. */
   private void updateLicenseTypeData() {
      if (licenseCheckbox.getSelection()) {
         int index = licenseTypeField.getSelectionIndex();

         String data = "";
         // No chosen type stores null. Every other index matches one of the three positions
         // because the combo holds only those items.
         if (index == -1) {
            data = null;
         }
         else if (index == LICR_FILES) {
            data = "LICR";
         }
         else if (index == TEXT_FILES) {
            data = "TEXT";
         }
         else if (index == HTML_FILES) {
            data = "HTML";
         }

         getModel().setData("licenseType", data);
      }
      else {
         getModel().setData("licenseType", (String) null);
      }
   }

   /** Create an empty label used as a spacer. */
   private void createSeparator(Composite container) {
      new Label(container, SWT.NULL);
   }
}
