package com.ibm.jsdt.eclipse.ui.wizards.webapp.pages;

import com.ibm.eec.fef.core.models.Validator;
import com.ibm.jsdt.eclipse.ui.UiPlugin;
import com.ibm.jsdt.eclipse.ui.wizards.util.variables.AbstractVariable;
import com.ibm.jsdt.eclipse.ui.wizards.util.variables.StringVariable;
import com.ibm.jsdt.eclipse.ui.wizards.webapp.WebAppArgumentValueWrapper;
import com.ibm.jsdt.eclipse.ui.wizards.webapp.WebApplicationProjectWizard;
import com.ibm.jsdt.eclipse.webapp.args.ArgumentValue;

import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Layout;

/**
 * Convenient base for configuration pages that can set particular name for a WebSphere artifact or
 * use a default or create one.
 */
public abstract class AbstractNamedTargetPage<T> extends AbstractConfigurationPage<T> {

   private static final String copyright = "(C) Copyright Example Corporation 2007.";

   /** The page. */
   private Composite page;

   /** The last user value. */
   private String lastUserValue = "";

   /** The name value. */
   private WebAppArgumentValueWrapper nameValue;

   /** The action value. */
   private WebAppArgumentValueWrapper actionValue;

   /** The use default button. */
   private Button useDefaultButton;

   /** The use named button. */
   private Button useNamedButton;

   /** The use deploy time button. */
   private Button useDeployTimeButton;

   /** The missing options group. */
   private Group missingOptionsGroup;

   /** The action fail button. */
   private Button actionFailButton;

   /** The action default button. */
   private Button actionDefaultButton;

   /** The action create button. */
   private Button actionCreateButton;

   /** The use named composite. */
   private Composite useNamedComposite;

   /** The use named variable. */
   private AbstractVariable useNamedVariable;

   /** The use deploy time composite. */
   private Composite useDeployTimeComposite;

   /** The use deploy time variable. */
   private AbstractVariable useDeployTimeVariable;

   /** The can create. */
   private boolean canCreate;

   /** The has creation options. */
   private boolean hasCreationOptions;

   /** The create composite. */
   private Composite createComposite;

   /** The validator. */
   private Validator validator;

   /** The fail string. */
   private String failString = "";

   /** The default string. */
   private String defaultString = "";

   /** The create string. */
   private String createString = "";

   /** The name label. */
   private String nameLabel = "";

   /** The name variable default label. */
   private String nameVariableDefaultLabel = "";

   /** The name variable default help. */
   private String nameVariableDefaultHelp = "";

   /** The use default label. */
   private String useDefaultLabel = "";

   /** The use named label. */
   private String useNamedLabel = "";

   /** The use deploy time label. */
   private String useDeployTimeLabel = "";

   /** The missing options group label. */
   private String missingOptionsGroupLabel = "";

   /** The default name. */
   private String defaultName = "";


   /**
    * Simple constructor that given a page name, help text and a configuration, will set up the dynamic page creation of a
    * {@link AbstractNamedTargetPage}.
    *
    * @param pageName name of the page
    * @param helpText help for this page
    * @param configuration configuration item
    * @param canCreate Should the create compsite be made avialable to a user.
    * @param hasCreationOptions Does the creation composite have options (null pointers can be passed if false)
    */
   public AbstractNamedTargetPage(String pageName, String helpText, T configuration, boolean canCreate, boolean hasCreationOptions) {
      super(pageName, helpText, configuration);
      // This must be set before doCreateControl, because createRadioButtons and updateWidgets read
      // it to decide which buttons exist.
      setCanCreate(canCreate);
      // When false, createCreateComposite is never called and createComposite stays null.
      this.hasCreationOptions = hasCreationOptions;
   }

   /**
    * Check state.
    *
    * @see com.ibm.jsdt.eclipse.ui.wizards.webapp.pages.AbstractConfigurationPage#doPreEnterPanelActions()
    */
   @Override
   public void doPreEnterPanelActions() {
      // Re-syncs the widgets each time the page is entered, in case the configuration changed
      // while the page was hidden.
      setFromConfig();
   }

   /**
    * Set up the widgets.
    *
    * @param parent the parent
    *
    * @see com.ibm.jsdt.eclipse.ui.wizards.webapp.pages.AbstractConfigurationPage#doCreateControl(org.eclipse.swt.widgets.Composite)
    */
   @Override
   public void doCreateControl(Composite parent) {
      // Only the first parent is remembered. Later calls keep the page that was already set.
      setPage(getPage() == null ? parent : getPage());

      // This copies the parent's current GridLayout and forces a single column. It assumes the
      // parent already uses a GridLayout, since the cast fails otherwise.
      setPageLayout(parent, GridLayoutFactory.createFrom((GridLayout)parent.getLayout()).numColumns(1).spacing(0, 5).create());

      this.useDefaultButton = new Button(parent, SWT.RADIO);
      this.useDefaultButton.setLayoutData(new GridData());
      this.useDefaultButton.setText(getUseDefaultLabel());
      this.useDefaultButton.addSelectionListener(new SelectionAdapter() {

         @Override
         public void widgetSelected(SelectionEvent e) {
            // A radio button fires on being deselected as well as on being selected, so only the
            // newly selected one acts.
            if (AbstractNamedTargetPage.this.useDefaultButton.getSelection())
               useDefault();
            }
         });

      this.useNamedButton = new Button(parent, SWT.RADIO);
      this.useNamedButton.setText(getUseNamedLabel());
      this.useNamedButton.addSelectionListener(new SelectionAdapter() {

         @Override
         public void widgetSelected(SelectionEvent e) {
            if (AbstractNamedTargetPage.this.useNamedButton.getSelection())
               useNamed();
            }

         });
      this.useNamedComposite = new Composite(parent, SWT.NONE);
      // The 30-pixel indent places the field under its radio button.
      GridDataFactory namedGDf = GridDataFactory.fillDefaults().grab(true, false).indent(30, 0);
      // This starts excluded to match setVisible(false), so the hidden composite takes up no space
      // until named mode is chosen.
      namedGDf.exclude(true);
      this.useNamedComposite.setLayoutData(namedGDf.create());
      this.useNamedComposite.setLayout(GridLayoutFactory.fillDefaults().numColumns(2).spacing(0, 0).create());
      this.useNamedComposite.setVisible(false);
      this.useNamedVariable = createTargetElementVariable();
      this.useNamedVariable.setLabelText(this.nameLabel);
      this.useNamedVariable.createControl(getPage(), this.useNamedComposite);

      this.useDeployTimeButton = new Button(parent, SWT.RADIO);
      this.useDeployTimeButton.setText(getUseDeployTimeLabel());
      this.useDeployTimeButton.addSelectionListener(new SelectionAdapter() {

         @Override
         public void widgetSelected(SelectionEvent e) {
            if (AbstractNamedTargetPage.this.useDeployTimeButton.getSelection())
               useDeployTime();
            }

         });
      this.useDeployTimeComposite = new Composite(parent, SWT.NONE);
      GridDataFactory deferredGDf = GridDataFactory.fillDefaults().grab(true, false).indent(30, 0);
      deferredGDf.exclude(true);
      this.useDeployTimeComposite.setLayoutData(deferredGDf.create());
      this.useDeployTimeComposite.setLayout(GridLayoutFactory.fillDefaults().numColumns(2).spacing(0, 0).create());
      this.useDeployTimeComposite.setVisible(false);
      this.useDeployTimeVariable = createTargetElementVariable();
      // This shares the name value with the named field but has its own label, since it shows the
      // default used at deploy time.
      this.useDeployTimeVariable.setLabelText(UiPlugin.getResourceString("webapp_target_default_label"));
      this.useDeployTimeVariable.createControl(getPage(), this.useDeployTimeComposite);

      createSpacer(parent);

      this.missingOptionsGroup = createOptionsGroup(parent);

      // This must run last, because updateWidgets reads every button and composite created above.
      setFromConfig();
   }

   /**
    * Make the name field use a deferred value.
    */
   protected void useDeployTime() {
      // An empty remembered value falls back to getDefaultName(). If that is also empty, the name
      // stays empty.
      this.nameValue.setUserValue(this.lastUserValue.length() == 0 ? getDefaultName() : this.lastUserValue);
      this.nameValue.setDefer(true);
      this.nameValue.setRequired(false);
      updateWidgets();
   }

   /**
    * Make the name field a user provided value.
    */
   protected void useNamed() {
      this.nameValue.setUserValue(this.lastUserValue.length() == 0 ? getDefaultName() : this.lastUserValue);
      this.nameValue.setDefer(false);
      this.nameValue.setRequired(true);
      updateWidgets();
   }

   /**
    * Make the name field not a deferred value and with no value.
    */
   protected void useDefault() {
      this.nameValue.setDefer(false);
      // Default mode stores no name, but lastUserValue is left untouched so a later switch can
      // restore it.
      this.nameValue.setUserValue("");
      this.nameValue.setRequired(false);
      updateWidgets();
   }

   /**
    * Perform checks on the data to update widget states.
    */
   protected void updateWidgets() {
      // The three modes are kept only in nameValue's flags, and the radio buttons mirror them:
      // default is neither deferred nor required, named is required but not deferred, and deploy
      // time is deferred, whatever the required flag says.
      boolean useDefault = (!this.nameValue.getDefer() && !this.nameValue.getRequired());
      boolean useNamed = (!this.nameValue.getDefer() && this.nameValue.getRequired());
      boolean useDeferred = this.nameValue.getDefer();

      // A programmatic setSelection does not fire selection events in SWT, so mirroring the state
      // here cannot re-enter the listeners.
      if (this.useDefaultButton.getSelection() != useDefault)
         this.useDefaultButton.setSelection(useDefault);

      if (this.useNamedButton.getSelection() != useNamed)
         this.useNamedButton.setSelection(useNamed);

      if (useNamed) {
         this.useNamedVariable.populateWidgets();
         this.useNamedComposite.setVisible(true);
         ((GridData)this.useNamedComposite.getLayoutData()).exclude = false;
      } else {
         this.useNamedComposite.setVisible(false);
         ((GridData)this.useNamedComposite.getLayoutData()).exclude = true;
      }

      if (this.useDeployTimeButton.getSelection() != useDeferred)
         this.useDeployTimeButton.setSelection(useDeferred);

      if (useDeferred) {
         this.useDeployTimeVariable.populateWidgets();
         this.useDeployTimeComposite.setVisible(true);
         ((GridData)this.useDeployTimeComposite.getLayoutData()).exclude = false;
      } else {
         this.useDeployTimeComposite.setVisible(false);
         ((GridData)this.useDeployTimeComposite.getLayoutData()).exclude = true;
      }

      // With creation allowed, the group stays visible because the create option still applies,
      // and only the default action is hidden. Without creation, the group holds just fail and
      // default, so the whole group is hidden.
      if (getCanCreate()) {
         this.actionDefaultButton.setVisible(!useDefault);
         ((GridData)this.actionDefaultButton.getLayoutData()).exclude = useDefault;
      } else {
         this.missingOptionsGroup.setVisible(!useDefault);
         ((GridData)this.missingOptionsGroup.getLayoutData()).exclude = useDefault;
      }

      // A default target has nothing to fall back to, so a "default" missing-target action is
      // reset to fail. The fail path also clears the stored action value.
      if (useDefault && this.actionValue.getValue().equals("default")) {
         this.actionFailButton.setSelection(true);
         this.actionDefaultButton.setSelection(false);
         actionFail();
      }

      // Changing exclude has no effect until the parent lays out again. These are the controls
      // whose visibility or exclude flag may have changed.
      getPage().layout(new Control[] { this.useNamedComposite, this.useDeployTimeComposite, this.missingOptionsGroup, this.actionDefaultButton });
      updateButtons();
   }

   /**
    * Generates a group to put the radio buttons into.
    *
    * @param parent the parent Composite
    *
    * @return the new Group
    */
   private Group createOptionsGroup(Composite parent) {

      Group group = new Group(parent, SWT.NONE);
      group.setLayoutData(GridDataFactory.swtDefaults().grab(true, false).align(SWT.FILL, SWT.TOP).span(2, 1).create());
      group.setText(getMissingOptionsGroupLabel());
      group.setLayout(new GridLayout(1, false));

      createRadioButtons(group);

      return group;
   }

   /**
    * Adds radio buttons to the parent.
    *
    * @param parent the parent Group
    */
   private void createRadioButtons(Group parent) {
      this.actionFailButton = createFailButton(parent);
      this.actionDefaultButton = createDefaultButton(parent);
      if (getCanCreate()) {
         this.actionCreateButton = createCreateButton(parent);
         if (this.hasCreationOptions)
            this.createComposite = createCreateComposite(parent);
      }
   }

   /**
    * Create the fail button.
    *
    * @param parent the parent
    *
    * @return the new button created.
    */
   private Button createFailButton(Group parent) {
      final Button button = new Button(parent, SWT.RADIO);
      button.setText(this.failString);
      // Fail starts selected so the group always has one choice selected before setFromConfig
      // runs.
      button.setSelection(true);
      button.setLayoutData(new GridData());
      button.addSelectionListener(new SelectionAdapter() {

         @Override
         public void widgetSelected(SelectionEvent e) {
            if (button.getSelection())
               actionFail();

            }

         });
      return button;
   }

   /**
    * Sets up the app to error out if the specified server/cluster is missing.
    */
   protected void actionFail() {
      // The empty string is the stored value that stands for fail.
      this.actionValue.setUserValue("");
      updateCreateCompositeVisibility();
      updateButtons();
   }

   /**
    * Added to the {@link #missingOptionsGroup}.<br>
    * Will create and layout the radio button and its listener.
    *
    * @param parent the {@link #missingOptionsGroup}
    *
    * @return the new Button
    */
   private Button createDefaultButton(Group parent) {
      final Button button = new Button(parent, SWT.RADIO);
      button.setText(this.defaultString);
      button.setLayoutData(new GridData());
      button.addSelectionListener(new SelectionAdapter() {

         @Override
         public void widgetSelected(SelectionEvent e) {
            if (button.getSelection())
               actionDefault();
            }
         });
      return button;
   }

   /**
    * Sets up for using the default target.
    */
   protected void actionDefault() {
      this.actionValue.setUserValue("default");
      updateCreateCompositeVisibility();
      updateButtons();
   }

   /**
    * Added to the {@link #missingOptionsGroup} when {@link #canCreate} is true.<br>
    * Will create and layout the radio button and its listener.
    *
    * @param parent the {@link #missingOptionsGroup}
    *
    * @return the new Button
    */
   private Button createCreateButton(Composite parent) {
      final Button button = new Button(parent, SWT.RADIO);
      button.setText(this.createString);
      button.setLayoutData(new GridData());
      button.addSelectionListener(new SelectionAdapter() {

         @Override
         public void widgetSelected(SelectionEvent e) {
            if (button.getSelection())
               actionCreate();
            }

         });
      return button;
   }

   /**
    * Sets up creating a new target.
    */
   protected void actionCreate() {
      this.actionValue.setUserValue("create");
      updateCreateCompositeVisibility();
      updateButtons();
   }

   /**
    * Creates a composite by calling {@link #createCreateCompositeContents(Composite)}.
    *
    * @param parent the {@link #missingOptionsGroup}
    *
    * @return the new Composite
    */
   private Composite createCreateComposite(Group parent) {
      Composite composite = new Composite(parent, SWT.NONE);
      composite.setLayout(GridLayoutFactory.fillDefaults().spacing(0, 3).create());
      // The 20-pixel indent nests the options under the create button. It stays excluded until
      // create is selected.
      GridDataFactory gdf = GridDataFactory.swtDefaults().grab(true, false).align(SWT.FILL, SWT.TOP).exclude(true).indent(20, 0);

      composite.setLayoutData(gdf.create());
      composite.setVisible(false);

      createCreateCompositeContents(composite);

      return composite;
   }

   /**
    * Delegates the creation/layout of the widgets in the create dialogue group.
    *
    * @param composite the created composite.
    */
   protected void createCreateCompositeContents(Composite composite) {
      // deliberately empty
   }

   /**
    * Creates a spacer Label to separate groups of controls.
    *
    * @param parent the parent
    */
   private void createSpacer(Composite parent) {
      new Label(parent, SWT.NONE).setLayoutData(GridDataFactory.swtDefaults().span(2, 1).create());
   }

   /**
    * Sets the layout manager for the page.
    *
    * @param page the page
    * @param defaultLayout the default layout
    */
   private void setPageLayout(Composite page, Layout defaultLayout) {
      page.setLayout(defaultLayout);
   }

   /**
    * Creates a StringVariable bound to the name value.
    *
    * @return the custom StringVariable
    */
   protected AbstractVariable createTargetElementVariable() {
      // Both name variables bind to the same nameValue, so nameValue must exist before
      // doCreateControl runs. Editing either variable edits the same value.
      StringVariable variable = new StringVariable(null, this.nameValue, ((WebApplicationProjectWizard)getWizard()).getWrapperMapper());
      // Deferral is chosen with the page's radio buttons, so the variable is not allowed to toggle
      // it itself.
      variable.setDeferredStateLocked(true);
      variable.setDefaultVariableLabelText(this.nameVariableDefaultLabel);
      variable.setDefaultVariableHelpText(this.nameVariableDefaultHelp);

      variable.addModifyListener(new ModifyListener() {

         /**
          * When the text is modifed, record the value for subsequent calls.
          *
          * @param e the e
          *
          * @see org.eclipse.swt.events.ModifyListener#modifyText(org.eclipse.swt.events.ModifyEvent)
          */
         @Override
         public void modifyText(ModifyEvent e) {
            // Remembers the last typed name, so switching away to default and back restores it.
            AbstractNamedTargetPage.this.lastUserValue = AbstractNamedTargetPage.this.nameValue.getValue();
            updateButtons();
         }
      });

      return variable;
   }

   /**
    * Nothing to save; always succeeds.
    *
    * @return true
    *
    * @see com.ibm.jsdt.eclipse.ui.wizards.webapp.pages.AbstractConfigurationPage#performFinish()
    */
   @Override
   public boolean performFinish() {
      return true;
   }

   /**
    * Checks the internal state the of the page and any sub-widgets to determine the completion state.
    *
    * @return true if the page has completed, false otherwise.
    *
    * @see com.ibm.jsdt.eclipse.ui.wizards.webapp.pages.AbstractConfigurationPage#doIsPageComplete()
    */
   @Override
   public boolean doIsPageComplete() {
      boolean complete = true;
      String error = null;
      // When default is selected, or no mode button is selected at all, the page counts as
      // complete with no error.
      if (!this.useDefaultButton.getSelection()) {
         if (this.useNamedButton.getSelection()) {
            complete = this.useNamedVariable.isValid();
            if (!complete) {
               error = this.useNamedVariable.getLastError();
            }
         } else if (this.useDeployTimeButton.getSelection()) {
            complete = this.useDeployTimeVariable.isValid();
            if (!complete) {
               error = this.useDeployTimeVariable.getLastError();
            }
         }
      }

      // A null error clears any message left from an earlier check.
      setErrorMessage(error);
      return complete;

   }

   /**
    * Handles the visibility of the createComposite.
    */
   protected void updateCreateCompositeVisibility() {
      // Both are null when creation is not allowed. createComposite is also null when there are no
      // creation options.
      if ((this.actionCreateButton != null) && (this.createComposite != null)) {
         boolean visible = this.actionCreateButton.getSelection();
         this.createComposite.setVisible(visible);
         ((GridData)this.createComposite.getLayoutData()).exclude = !visible;
         getPage().layout(new Control[] { this.createComposite });
      }
   }

   /**
    * Gets the element name.
    *
    * @param configuration the configuration
    *
    * @return the element name
    */
   protected abstract ArgumentValue getElementName(T configuration);

   /**
    * Gets the missing option.
    *
    * @param configuration the configuration
    *
    * @return the missing option
    */
   protected abstract ArgumentValue getMissingOption(T configuration);

   /**
    * When the configuration changes, update the various member variables to match.
    *
    * @param config the configuration to use
    *
    */
   @Override
   public void setConfigurationObject(T config) {
      super.setConfigurationObject(config);

      // The existing wrapper is kept and only its argument value is replaced. The variables built
      // in createTargetElementVariable hold this wrapper, so a new wrapper would leave their
      // widgets bound to the old value.
      if (this.nameValue == null) {
         this.nameValue = new WebAppArgumentValueWrapper(getElementName(config));
      } else
         this.nameValue.setArgumentValue(getElementName(config));

      // A new configuration replaces any name remembered from earlier typing.
      this.lastUserValue = this.nameValue.getValue();

      if (this.actionValue == null) {
         this.actionValue = new WebAppArgumentValueWrapper(getMissingOption(config));
      } else
         this.actionValue.setArgumentValue(getMissingOption(config));

      // SWT widgets may only be touched from the UI thread, and this setter may be reached from
      // another thread.
      com.ibm.eec.fef.ui.UiPlugin.syncExec(new Runnable() {

         @Override
         public void run() {
            setFromConfig();
         }
      });

   }

   /**
    * Sync widget settings to the value of the Argument Value Wrappers.
    */
   protected void setFromConfig() {
      // Before the controls exist, or after the page is disposed, this does nothing. The wrapper
      // values are still stored and get applied by the setFromConfig call at the end of
      // doCreateControl, or on page entry.
      if ((getConfigurationObject() != null) && (getPage() != null) && !getPage().isDisposed()) {

         updateWidgets();

         // set validator for deferred parameters
         this.useDeployTimeVariable.setValidator(this.validator);

         // Relies on the wrapper never returning null here. A null value would throw on equals.
         String missingOption = this.actionValue.getValue();
         // "default" and "create" are the only stored action values recognised; anything else,
         // including the empty string, selects fail. "create" only counts when the create button
         // exists. Otherwise the fail button is selected, but the stored value is left as
         // "create".
         if (missingOption.equals("default")) {
            this.actionDefaultButton.setSelection(true);
            this.actionFailButton.setSelection(false);
            if (this.actionCreateButton != null) {
               this.actionCreateButton.setSelection(false);
            }
         } else if (missingOption.equals("create") && (this.actionCreateButton != null)) {
            this.actionCreateButton.setSelection(true);
            this.actionDefaultButton.setSelection(false);
            this.actionFailButton.setSelection(false);
         } else {
            this.actionFailButton.setSelection(true);
            this.actionDefaultButton.setSelection(false);
            if (this.actionCreateButton != null) {
               this.actionCreateButton.setSelection(false);
            }
         }
         updateCreateCompositeVisibility();

      }

   }

   /**
    * Setter for the page.
    *
    * @param page
    */
   protected void setPage(Composite page) {
      this.page = page;
   }

   /**
    * Getter for the page.
    *
    * @return
    */
   protected Composite getPage() {
      return this.page;
   }

   /**
    * Setter for the can create option.
    *
    * @param canCreate
    */
   protected void setCanCreate(boolean canCreate) {
      this.canCreate = canCreate;
   }

   /**
    * Getter for the can create option.
    *
    * @return
    */
   protected boolean getCanCreate() {
      return this.canCreate;
   }

   /**
    * Setter for the use default label.
    *
    * @param useDefaultLabel
    */
   protected void setUseDefaultLabel(String useDefaultLabel) {
      this.useDefaultLabel = useDefaultLabel;
   }

   /**
    * Getter for the use default label.
    *
    * @return
    */
   protected String getUseDefaultLabel() {
      return this.useDefaultLabel;
   }

   /**
    * Setter for the use named label.
    *
    * @param useNamedLabel
    */
   protected void setUseNamedLabel(String useNamedLabel) {
      this.useNamedLabel = useNamedLabel;
   }

   /**
    * Getter for the use named label.
    *
    * @return
    */
   protected String getUseNamedLabel() {
      return this.useNamedLabel;
   }

   /**
    * Setter for the use deploy time label.
    *
    * @param useDeployTimeLabel the new use deploy time label
    */
   protected void setUseDeployTimeLabel(String useDeployTimeLabel) {
      this.useDeployTimeLabel = useDeployTimeLabel;
   }

   /**
    * Getter for the use deploy time label.
    *
    * @return the use deploy time label
    */
   protected String getUseDeployTimeLabel() {
      return this.useDeployTimeLabel;
   }

   /**
    * Setter for the missing options group label.
    *
    * @param missingOptionsLabel the new missing options group label
    */
   protected void setMissingOptionsGroupLabel(String missingOptionsLabel) {
      this.missingOptionsGroupLabel = missingOptionsLabel;
   }

   /**
    * Getter for the missing options group label.
    *
    * @return the missing options group label
    */
   protected String getMissingOptionsGroupLabel() {
      return this.missingOptionsGroupLabel;
   }

   /**
    * Setter for the default name.
    *
    * @param defaultName
    */
   protected void setDefaultName(String defaultName) {
      this.defaultName = defaultName;
   }

   /**
    * Getter for the default name.
    *
    * @return
    */
   protected String getDefaultName() {
      return this.defaultName;
   }

   /**
    * Setter for the fail button label.
    *
    * @param label
    */
   protected void setFailButtonLabel(String label) {
      // Null becomes empty because SWT Button.setText rejects null. The same rule applies to the
      // other label setters below.
      this.failString = label == null ? "" : label;
   }

   /**
    * Setter for the default button label.
    *
    * @param label
    */
   protected void setDefaultButtonLabel(String label) {
      this.defaultString = label == null ? "" : label;
   }

   /**
    * Setter for the create button label.
    *
    * @param label
    */
   protected void setCreateButtonLabel(String label) {
      this.createString = label == null ? "" : label;
   }

   /**
    * Setter for the name label.
    *
    * @param label
    */
   protected void setNameLabel(String label) {
      // This is read only when doCreateControl builds the named variable, so it must be set before
      // then.
      this.nameLabel = label == null ? "" : label;
   }

   /**
    * Setter for the Name default label.
    *
    * @param label
    */
   protected void setNameVariableDefaultLabel(String label) {
      this.nameVariableDefaultLabel = label == null ? "" : label;
   }

   /**
    * Setter for the Name default help.
    *
    * @param label
    */
   protected void setNameVariableDefaultHelp(String label) {
      this.nameVariableDefaultHelp = label == null ? "" : label;
   }

   /**
    * Setter for the validator.
    *
    * @param validator
    */
   protected void setValidator(Validator validator) {
      this.validator = validator;
   }
}
