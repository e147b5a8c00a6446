package com.ibm.jsdt.eclipse.editors.parts.common;

import com.ibm.eec.fef.core.models.events.ContentChangeEvent;
import com.ibm.eec.fef.core.models.events.IContentChangeListener;
import com.ibm.eec.fef.ui.UiPlugin;
import com.ibm.eec.fef.ui.fields.BooleanField;
import com.ibm.eec.fef.ui.fields.ComboField;
import com.ibm.eec.fef.ui.fields.FileField;
import com.ibm.eec.fef.ui.fields.ListField;
import com.ibm.eec.fef.ui.fields.SpinField;
import com.ibm.eec.fef.ui.pages.AbstractPage;
import com.ibm.eec.fef.ui.parts.AbstractPart;
import com.ibm.eec.fef.ui.wizards.EasyWizard;
import com.ibm.eec.fef.ui.wizards.EasyWizardPage;
import com.ibm.jsdt.eclipse.editors.EditorPlugin;
import com.ibm.jsdt.eclipse.editors.wizards.common.AddDropDownListOption;
import com.ibm.jsdt.eclipse.editors.wizards.common.AddNumericModelValidation;
import com.ibm.jsdt.eclipse.editors.wizards.common.AddValidation;
import com.ibm.jsdt.eclipse.main.models.application.VariableBooleanModel;
import com.ibm.jsdt.eclipse.main.models.application.VariableDropDownListModel;
import com.ibm.jsdt.eclipse.main.models.application.VariableFilePathModel;
import com.ibm.jsdt.eclipse.main.models.application.VariableNumericModel;
import com.ibm.jsdt.eclipse.main.models.common.ValidationsModel;
import com.ibm.jsdt.eclipse.main.models.common.VariableModel;
import com.ibm.jsdt.productdef.CustomValidationInformationProvider;
import com.ibm.jsdt.productdef.CustomValidator;

import java.util.ArrayList;
import java.util.Vector;
import java.util.WeakHashMap;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.Path;
import org.eclipse.jdt.core.IJavaElement;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.IPackageFragment;
import org.eclipse.jdt.core.IPackageFragmentRoot;
import org.eclipse.jdt.core.IType;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.jdt.core.search.IJavaSearchScope;
import org.eclipse.jdt.core.search.SearchEngine;
import org.eclipse.jdt.internal.ui.JavaPlugin;
import org.eclipse.jdt.internal.ui.wizards.NewClassCreationWizard;
import org.eclipse.jdt.ui.IJavaElementSearchConstants;
import org.eclipse.jdt.ui.JavaUI;
import org.eclipse.jdt.ui.wizards.NewClassWizardPage;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.text.templates.Template;
import org.eclipse.jface.text.templates.TemplateContext;
import org.eclipse.jface.text.templates.TemplateVariableResolver;
import org.eclipse.jface.text.templates.persistence.TemplatePersistenceData;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.SelectionDialog;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.events.IHyperlinkListener;
import org.eclipse.ui.forms.widgets.Section;

/**
 * The VariableValidationPart is used to configure validation rules for
 * variables. It provides the user with several form fields to configure
 * variable validation rules: required, upper/lower case, the minimum length,
 * the maximum length, the default value, a custom validator class and the
 * input validation rules.
 */
 public class VariableValidationPart extends AbstractPart {
   private static final String copyright = "(C) Copyright Example Corporation 2005, 2007.";

   // Java Editor Template Constants
   private static final String OVERRIDE_COMMENT = "overridecomment"; //$NON-NLS-1$
   private static final String OVERRIDE_COMMENT_CONTEXT = "overridecomment_context"; //$NON-NLS-1$
   private static final String ENCLOSING_METHOD_VARIABLE = "enclosing_method" ; //$NON-NLS-1$
   private static final String METHOD_DESCRIPTION_VARIABLE = "method_description" ; //$NON-NLS-1$

   private BooleanField makeEditableOnce;
   private BooleanField required;
   private BooleanField upperCase;
   private BooleanField lowerCase;
   private ComboField defaultValueComboField;
   private SpinField minimumLength;
   private SpinField maximumLength;
   private FileField validator;
   private ListField rules;
   private WeakHashMap listenedModels = new WeakHashMap();

   /**
    * <p>
    * Template variable resolver that supplies descriptive comments for the
    * methods generated in a new custom validator class.
    * </p>
    */
   class MethodDescriptionResolver extends TemplateVariableResolver {
     /**
      * <p>
      * Creates a MethodDescriptionResolver with the given details.
      * </p>
      *
      * @param type
      *          Name of the type described by this resolver, as given in
      *          <code>getType()</code>.
      * @param description
      *          user-readable description of the resolver, as given in
      *          <code>getDescription()</code>.
      */
     public MethodDescriptionResolver(String type, String description) {
       super(type, description);
     }

     /**
      * <p>
      * This method will get the method name of the new method being added and
      * return some text describing it. If the method name is not one of the
      * expected methods, the default superclass implementation of this method
      * will be called.
      * </p>
      *
      * @param context
      *          context being processed
      *
      * @return Description of the method.
      */
     protected String resolve(TemplateContext context) {
       String method = context.getVariable(ENCLOSING_METHOD_VARIABLE);

       if (method != null) {
         if (method.equals( "validate" )) { //$NON-NLS-1$
           return "Determines if a variable's value is valid or not.\n" +
                  " * The value must not be modified by this method.\n" +
                  " *\n" +
                  " * @param arg0 The value to validate (typically an instance of java.lang.String)\n" +
                  " * @return An error message if validation failed, null if validation succeeded"; //$NON-NLS-1$
         }
         if (method.equals( "getValidationRulesMessage" )) { //$NON-NLS-1$
           return "Provides html-formatted text describing the validation rules this\n" +
                  " * validator uses. If a validator fails to validate a value, the messages\n"  +
                  " * from all the variable's validators are displayed to the user to assist\n" +
                  " * them in correcting the variable's value. If this validator does not wish\n" +
                  " * to contribute text, this method may return null.\n" +
                  " *\n" +
                  " * @param arg0 The current value of the variable\n" +
                  " * @return HTML-formatted text to display to the user if the validation fails,\n" +
                  " *         or null if this validator does not wish to contribute text."; //$NON-NLS-1$
         }
       }

       // Methods other than the two validator methods fall back to the superclass's resolution.
       return super.resolve(context);
     }
   }

   private String wizardHelpId = null;

   /**
    * <p>Constructs a VariableValidationPart.</p>
    *
    * @param page parent page.
    *
    * @param parent composite owning this part.
    *
    * @param isSharedVariable boolean true indicates that the part will be
    * used for a shared variable
    */
   public VariableValidationPart(AbstractPage page, Composite parent, boolean isSharedVariable) {
      super(page, parent, Section.TITLE_BAR | Section.DESCRIPTION | Section.TWISTIE);

      // Fields are created after super() has built the section. initialize also sets wizardHelpId,
      // which the rules wizard uses later.
      initialize(page, parent, isSharedVariable);
   }

   /**
    * <p>
    * Constructs a part with no twistie.
    * </p>
    *
    * @param page
    *          parent page.
    *
    * @param parent
    *          composite owning this part.
    *
    * @param isSharedVariable
    *          boolean true indicates that the part will be used for a shared
    *          variable
    * @param noTwistie
    *          dummy argument.
    */
   public VariableValidationPart(AbstractPage page, Composite parent, boolean isSharedVariable, boolean noTwistie) {
     // The noTwistie argument is never read. Only the choice of this constructor drops
     // Section.TWISTIE.
     super(page, parent, Section.TITLE_BAR | Section.DESCRIPTION);

     initialize(page, parent, isSharedVariable);
   }

   /**
    * <p>Initializes the VariableValidationPart.</p>
    *
    * @param page parent page.
    *
    * @param parent composite owning this part.
    *
    * @param isSharedVariable boolean true indicates that the part will be
    * used for a shared variable
    */
   public void initialize(AbstractPage page, Composite parent, boolean isSharedVariable) {
     String title = null;
     String description = null;
     String helpId = null;

     // Determine which label we need to use for the title and description of
     // this part, depending on whether the part is going to be used for tasks
     // (SharedVariableModels) or data (VariableModels) in the Application and
     // Solution Editors
     if(isSharedVariable == true) {
       title = EditorPlugin.getResourceString("solution_tasks_validation_part_title");
       description = EditorPlugin.getResourceString("solution_tasks_validation_part_description");
       helpId = "SolutionEditor_Tasks_Validation_context";
       wizardHelpId = "com.ibm.jsdt.eclipse.help.SolutionEditor_Tasks_Validation_Wizard_context";
     } else {
       title = EditorPlugin.getResourceString("variable_validation_part_title");
       description = EditorPlugin.getResourceString("variable_validation_part_description");
       helpId = "ApplicationEditor_Variables_Validation_context";
       wizardHelpId = "com.ibm.jsdt.eclipse.help.ApplicationEditor_Variables_Validation_Wizard_context";
     }

     setGrabVertical(true);

     setHelpId(helpId);

     getSection().setText(title);
     getSection().setDescription(description);

     required = new BooleanField(this, EditorPlugin.getResourceString("variable_validation_part_required_label"), null);

    upperCase = new BooleanField(this, EditorPlugin.getResourceString("variable_validation_part_uppercase_label"), null) {
       // Mutual exclusivity between upper and lower case.
       public boolean doCheck(boolean selected) {
         // Checking upper case writes "false" into the model's lowerCase child, so the two flags
         // are never both true. Unchecking leaves the other flag alone.
         selected = super.doCheck(selected);

         if (selected) {
           VariableValidationPart.this.getModel().getChild("lowerCase").setValue(new Boolean(false).toString());
         }

         return selected;
       }
     };

     lowerCase = new BooleanField(this, EditorPlugin.getResourceString("variable_validation_part_lowercase_label"), null) {
       // Mutual exclusivity between upper and lower case.
       public boolean doCheck(boolean selected) {
         // Mirror of the upper-case rule: checking lower case clears the model's upperCase child.
         selected = super.doCheck(selected);

         if (selected) {
           VariableValidationPart.this.getModel().getChild("upperCase").setValue(new Boolean(false).toString());
         }

         return selected;
      }
    };

    // Only add the field to allow the user to control the makeEditableOnce attribute if the
    // part is being used for a shared variable (task)
    if (isSharedVariable) {
      makeEditableOnce = new BooleanField(this, EditorPlugin.getResourceString("variable_validation_part_make_editable_once_label"), null);
    }

    defaultValueComboField = new ComboField(this, EditorPlugin.getResourceString("variable_validation_part_default_label"), null) {
      /**
       * <p>
       * Verifies the provided text against the model's Validator, if so
       * returns the text value stored in the validator object. Otherwise, the
       * text value of the ComboField is returned.
       * </p>
       *
       * @see com.ibm.eec.fef.ui.fields.ComboField#doGetValueToStore(int,
       *      java.lang.String)
       */
      public String doGetValueToStore(int index, String text) {
        String match = text;

        // With no model or no validator, or a null list of valid values, the typed text is stored
        // unchanged.
        if(this.getModel() != null && this.getModel().getValidator() != null) {
          String[] validValues = this.getModel().getValidator().getValidValues();

          if(validValues != null) {
            // An exact match wins at once. A case-insensitive match is remembered, but the search
            // goes on in case an exact one follows. With valid values {"Yes", "YES"} and text
            // "yes", "YES" is stored (the last case-insensitive match). With text "Yes", "Yes" is
            // stored.
            for (int i = 0; i < validValues.length; i++) {
              if (text.equals(validValues[i])) {
                match = text;
                break;
              }
              else if (text.equalsIgnoreCase(validValues[i])) {
                match = validValues[i];
              }
            }
          }
        }

        return match;
      }
    };

    minimumLength = new SpinField(this, EditorPlugin.getResourceString("variable_validation_part_minimum_length_label"), null);
    maximumLength = new SpinField(this, EditorPlugin.getResourceString("variable_validation_part_maximum_length_label"), null);

    validator = new FileField(this, EditorPlugin.getResourceString("variable_validation_part_validator_label"), null ) {
      public String doBrowse() {
        IJavaProject    jProject = JavaCore.create(VariableValidationPart.this.getPage().getFile().getProject());
        IJavaSearchScope scope   = SearchEngine.createJavaSearchScope(getDirectRoots(jProject));

        try {
          String className = getModel().getValue().toString();

          // An empty field is replaced by "*" so that the type dialog starts by listing all
          // classes.
          if (className.length() == 0) {
            className = "*"; //$NON-NLS-1$
          }

          SelectionDialog dialog = JavaUI.createTypeDialog(Display.getDefault().getActiveShell(),
                                                           PlatformUI.getWorkbench().getProgressService(),
                                                           scope,
                                                           IJavaElementSearchConstants.CONSIDER_CLASSES,
                                                           false,
                                                           className);
          dialog.setTitle(EditorPlugin.getResourceString("variable_validation_part_validator_wizard_title"));

          if (dialog.open() != Dialog.OK) {
            return null;
          }

          // Single selection was requested, so only the first result is used. Cancelling returns
          // null; an exception is logged and shown before null is returned.
          IType type = (IType)dialog.getResult()[0];

          return type.getFullyQualifiedName();
        }
        catch (Exception e) {
          EditorPlugin.logException(e);
          MessageDialog.openError(getComposite().getShell(), EditorPlugin.getResourceString("variable_validation_part_validator_wizard_title"), String.valueOf(e.getLocalizedMessage()));
          return null;
        }
      }

      private IPackageFragmentRoot[] getDirectRoots(IJavaProject project) {
        ArrayList result = new ArrayList();

        try {
          IPackageFragmentRoot[] roots = project.getPackageFragmentRoots();

          for (int i = 0; i < roots.length; i++) {
            // Only the project's own source folders and workspace archives are searched. External
            // archives, such as the JRE, are left out so the type dialog lists project classes. A
            // JavaModelException yields whatever roots were collected so far.
            if (roots[i].getKind() == IPackageFragmentRoot.K_SOURCE ||
                (roots[i].isArchive() && !roots[i].isExternal())) {
              result.add(roots[i]);
            }
          }
        }
        catch (JavaModelException e) {

        }

        return (IPackageFragmentRoot[])result.toArray(new IPackageFragmentRoot[result.size()]);
      }

      protected IHyperlinkListener getHyperlinkListener() {
        return new HyperlinkAdapter() {
          public void linkActivated(HyperlinkEvent e) {
            String name = getModel().getValue().toString().trim();

            // Opens the named class if it can be found. When the field is empty or the class
            // cannot be opened, the user is offered the New Class wizard, prefilled from the name.
            if (name.length() == 0 || !openClass(name)) {
              String className = name;
              String packageName = ""; //$NON-NLS-1$
              String packagePath = ""; //$NON-NLS-1$

              // Splits a dotted name for the wizard. "pkg.sub.MyCheck" gives package "pkg.sub",
              // folder path "/pkg/sub" and type name "MyCheck". A name with no dot keeps empty
              // package fields.
              int index = className.lastIndexOf('.');

              if (index != -1) {
                packageName = className.substring(0, index);

                packagePath = '/' + packageName.replace('.', '/');

                className = className.substring(index + 1);
              }

              NewClassCreationWizard wizard = new NewClassCreationWizard();
              wizard.init(PlatformUI.getWorkbench(), StructuredSelection.EMPTY);

              WizardDialog dialog = new WizardDialog(Display.getDefault().getActiveShell(), wizard);
              dialog.create();

              NewClassWizardPage page = (NewClassWizardPage)wizard.getPages()[0];
              page.setTypeName(className, true);

              // New validator classes go into a "userPrograms" folder beside the edited file. When
              // that folder is not accessible, they go into the project's "src" folder instead.
              IFolder srcFolder = VariableValidationPart.this.getPage().getFile().getParent().getFolder(new Path("userPrograms"));

              if (!srcFolder.isAccessible()) {
                srcFolder = VariableValidationPart.this.getPage().getFile().getProject().getFolder("src");
              }

              if (packagePath.length() > 0) {
                page.setPackageFragment((IPackageFragment)JavaCore.create(srcFolder.getFolder(new Path(packagePath))), true);
              }

              // The source folder is set but not editable, so the class is always created under
              // the folder chosen above.
              page.setPackageFragmentRoot((IPackageFragmentRoot) JavaCore.create(srcFolder), false);

              Vector interfaces = new Vector();
              interfaces.add(CustomValidator.class.getName());
              interfaces.add(CustomValidationInformationProvider.class.getName());

              page.setSuperInterfaces(interfaces, true);

              // Comments are always generated and cannot be switched off, so the swapped template
              // text reaches the new class.
              page.setAddComments(true, false);

              // Only stubs for inherited abstract methods are generated (no main, no
              // constructors), and the user cannot change that choice. The new class thus gets
              // stubs for the two validator interfaces' methods.
              page.setMethodStubSelection(false, false, true, false);

              // Register a resolver for the method description template variable
              MethodDescriptionResolver resolver =
                  new MethodDescriptionResolver(METHOD_DESCRIPTION_VARIABLE, METHOD_DESCRIPTION_VARIABLE);
              // The resolver has to be registered on the override-comment context before the
              // wizard opens. Without it, ${method_description} in the swapped pattern would not
              // get the texts from MethodDescriptionResolver.
              JavaPlugin.getDefault()
                  .getCodeTemplateContextRegistry()
                  .getContextType(OVERRIDE_COMMENT_CONTEXT)
                  .addResolver(resolver);

              // Temporarily overwrite key elements of the template before the Class Wizard is displayed, and then restore
              // the original values after the Class Wizard is closed.
              Template template =
                  JavaPlugin.getDefault().getCodeTemplateStore().findTemplate(OVERRIDE_COMMENT);

              TemplatePersistenceData templateData = null;
              String oldPattern = null;
              String newPattern = "/**\n * ${method_description}\n */"; //$NON-NLS-1$

              // The wizard builds its method comments from the override-comment template, so that
              // template's pattern is swapped for one that only shows ${method_description} while
              // the dialog is open. If the template exists, its old pattern is kept for restoring.
              // If it is absent, a temporary one is added and later deleted.
              if (template != null) {
                oldPattern = template.getPattern();
                template.setPattern(newPattern);
              } else {
                template = new Template(OVERRIDE_COMMENT, "", OVERRIDE_COMMENT_CONTEXT, newPattern, true);
                templateData = new TemplatePersistenceData(template, true);

                JavaPlugin.getDefault().getCodeTemplateStore().add(templateData);
              }

              // Display the Java Class Creation Wizard
              int result = dialog.open();

              // Only on OK is the field set to "package.Type", or just "Type" for the default
              // package. It is written only when it differs, to avoid a needless model change.
              if (result == Window.OK) {
                name = page.getPackageText();

                if (name.length() > 0) {
                  name += "."; //$NON-NLS-1$
                }

                name += page.getTypeName();

                if (!getModel().getValue().equals(name)) {
                  getModel().setValue(name);
                }
              }

              // Restore the templates to their original settings, so that we don't persistently change any settings.
              JavaPlugin.getDefault().getCodeTemplateContextRegistry()
                  .getContextType(OVERRIDE_COMMENT_CONTEXT)
                  .removeResolver(resolver);
              if (oldPattern != null) {
                template.setPattern(oldPattern);
              } else if (templateData != null) {
                JavaPlugin.getDefault().getCodeTemplateStore().delete(templateData);
              }
            }
          }

          private boolean openClass(String name) {
            boolean retval = false;

            IProject project = VariableValidationPart.this.getPage().getFile().getProject();

            // A dotted name becomes a relative source path: "pkg.sub.MyCheck" gives
            // "pkg/sub/MyCheck.java". findElement looks it up relative to the project's package
            // fragment roots.
            String path = name.replace('.', '/') + ".java"; //$NON-NLS-1$

            try {
              IJavaProject javaProject = JavaCore.create(project);
              IJavaElement result = javaProject.findElement(new Path(path));

              if (result != null && JavaUI.openInEditor(result) != null) {
                retval = true;
              }
            }
            catch (Exception e) {

            }

            return retval;
          }
        };
      }
    };

    rules = new ListField(this, EditorPlugin.getResourceString("variable_validation_part_rules_label"), null, true) {
      public boolean doAdd() {
        EasyWizard easyWizard = null;
        EasyWizardPage easyWizardPage = null;

        // The add wizard depends on the variable type: option entry for drop-down lists, numeric
        // rules for numeric variables, general rules otherwise. Only the general one is resizable.
        // Returns true only when the wizard ends with OK.
        if(VariableValidationPart.this.getModel() instanceof VariableDropDownListModel) {
          easyWizardPage = new AddDropDownListOption((ValidationsModel)getModel(), wizardHelpId);
          easyWizard = new EasyWizard(easyWizardPage, EditorPlugin.getResourceString("variable_validation_part_drop_down_dialog_title"), null, true);
        } else if(VariableValidationPart.this.getModel() instanceof VariableNumericModel) {
          VariableNumericModel model = (VariableNumericModel) VariableValidationPart.this.getModel();
          easyWizardPage = new AddNumericModelValidation((ValidationsModel)getModel(), wizardHelpId, model);
          easyWizard = new EasyWizard(easyWizardPage, EditorPlugin.getResourceString("variable_validation_part_rules_wizard_title"), null, true);
        } else {
          easyWizardPage = new AddValidation((ValidationsModel)getModel(), wizardHelpId);
          easyWizard = new EasyWizard(easyWizardPage, EditorPlugin.getResourceString("variable_validation_part_rules_wizard_title"), null, true);
          easyWizard.setResizable(true);
        }
        if(easyWizard.open() == Window.OK) {
          return true;
        }

        return false;
      }
    };
  }

  protected void doSetModel() {
     if (getModel() != null) {
      // Every model bound to this part must be a VariableModel. The child names used below
      // ("required", "validator", "inputValidation", etc.) are looked up on it.
      Assert.isTrue(getModel() instanceof VariableModel);

      getDefaultValueComboField().setModel(getModel().getChild("defaultData"));

      // Boolean variables have no model behind "required". The box is shown checked, and all
      // length, case and input validation fields are disconnected.
      if (getModel() instanceof VariableBooleanModel) {
        required.setModel(null);
        required.getButton().setSelection(true);

        // Validation applies only to TEXT_FIELD variable types
        enablePreValidationSettings(false);
        enableInputValidationSettings(false);
      } else if (getModel() instanceof VariableDropDownListModel) {
        required.setModel(getModel().getChild("required"));

        // Validation applies only to TEXT_FIELD variable types
        enablePreValidationSettings(false);
        enableInputValidationSettings(true);

      } else if (getModel() instanceof VariableNumericModel) {
          if (makeEditableOnce != null) {
        	  makeEditableOnce.setModel(getModel().getChild("makeEditableOnce"));
          }

        required.setModel(getModel().getChild("required"));

        // Validation applies only to TEXT_FIELD variable types
        enablePreValidationSettings(false);

        // Validation applies to all other variable types
        enableInputValidationSettings(true);

      } else {
          if (makeEditableOnce != null) {
        	  makeEditableOnce.setModel(getModel().getChild("makeEditableOnce"));
          }

        required.setModel(getModel().getChild("required"));

        // File path models do not have a casing attribute.
        enablePreValidationCaseSettings(!(getModel() instanceof VariableFilePathModel));

        // Validation applies only to TEXT_FIELD variable types
        enablePreValidationLengthSettings(true);

        // Validation applies to all other variable types
        enableInputValidationSettings(true);
      }
    } else {
        if (makeEditableOnce != null) {
          makeEditableOnce.setModel(null);
        }

        required.setModel(null);
      getDefaultValueComboField().setModel(null);

      enablePreValidationSettings(false);

      enableInputValidationSettings(false);
    }
  }

  /**
   * Connects/disconnects the pre-validation field(s) for the current model.
   *
   * @param enable boolean being true enables the existing pre-validation field(s),
   * being false disconnects the field(s).
   */
  private void enablePreValidationSettings(boolean enable) {
    enablePreValidationCaseSettings(enable);
    enablePreValidationLengthSettings(enable);
  }

  /**
   * Connects/disconnects the capital/lowercase field(s) for the current model.
   *
   * @param enable boolean being true enables the existing case field(s),
   * being false disconnects the field(s).
   */
  private void enablePreValidationCaseSettings(boolean enable) {
    // Disabling means setting the field's model to null. Enabling requires a current model with
    // the named children.
    if (enable) {
      upperCase.setModel(getModel().getChild("upperCase"));
      lowerCase.setModel(getModel().getChild("lowerCase"));
    } else {
      upperCase.setModel(null);
      lowerCase.setModel(null);
    }
   }

  /**
   * Connects/disconnects the length field(s) for the current model.
   *
   * @param enable boolean being true enables the existing length field(s),
   * being false disconnects the field(s).
   */
  private void enablePreValidationLengthSettings(boolean enable) {
    if (enable) {
      minimumLength.setModel(getModel().getChild("minimumLength"));
      maximumLength.setModel(getModel().getChild("maximumLength"));
    } else {
      minimumLength.setModel(null);
      maximumLength.setModel(null);
    }
   }

  /**
   * Connects/disconnects the input validation fields for the current model.
   *
   * @param enable boolean being true enables the existing input validation fields,
   * being false disconnects the fields.
   */
  private void enableInputValidationSettings(boolean enable) {
    if (enable) {
      validator.setModel(getModel().getChild("validator"));
      rules.setModel(getModel().getChild("inputValidation"));

      // Keeps minimum no greater than maximum. Raising the minimum above the maximum pulls the
      // maximum up to it, so minimum 8 with maximum 5 sets maximum to 8. The run is skipped once
      // the part's composite is disposed.
      final Object listenedModel = getModel();
      if (!listenedModels.containsKey(listenedModel)) {
        listenedModels.put(listenedModel, null);
      getModel().getChild("minimumLength").addContentChangeListener(new IContentChangeListener() {
        public void handleContentChange(ContentChangeEvent event) {
          UiPlugin.syncExec( new Runnable() {
            public void run() {
              if (!getComposite().isDisposed() && listenedModel == getModel()) {
              //        only modify maxlength if minlength is greater than maxlength
                if(minimumGreaterThanMaximum()) {
                  getModel().getChild("maximumLength").setValue(getModel().getChild("minimumLength").getValue());
                }
              }
            }
          });
        }
      });

      // The mirror of the listener above. Lowering the maximum below the minimum pulls the minimum
      // down to it, so maximum 3 with minimum 6 sets minimum to 3.
      getModel().getChild("maximumLength").addContentChangeListener(new IContentChangeListener() {
        public void handleContentChange(ContentChangeEvent event) {
          UiPlugin.syncExec(new Runnable() {
            public void run() {
              if (!getComposite().isDisposed() && listenedModel == getModel()) {
              //        only modify minlength if minlength is greater than maxlength
                if(minimumGreaterThanMaximum()) {
                  getModel().getChild("minimumLength").setValue(getModel().getChild("maximumLength").getValue());
                }
              }
            }
          });
        }
      });
      }
    } else {
      validator.setModel(null);
      rules.setModel(null);
    }
  }

  /**
  * Tests to see if the current minimum is greater than the current maximum. Returns
  * true if min is greater than max, false otherwise.
  *
  * @return A boolean result of the comparison (does not imply a validity check).
  */
  private boolean minimumGreaterThanMaximum() {
      boolean retval = false;

      if (this.getModel() != null && this.getModel().isActive()) {
          try {
              String minimum = this.getModel().getChild("minimumLength").getValue().toString();
              String maximum = this.getModel().getChild("maximumLength").getValue().toString();

              // Either value empty means "not set", so no comparison is made. A non-numeric value
              // throws NumberFormatException, which is caught, and the result stays false.
              // Example: minimum "10" and maximum "5" give true.
              if(!(minimum.equals("") || maximum.equals("")) && new Integer(minimum).intValue() > new Integer(maximum).intValue()) {
                  retval = true;
              }
          } catch (Exception e) {

          }
      }

      return retval;
  }

  private ComboField getDefaultValueComboField() {
    return this.defaultValueComboField;
  }
}
